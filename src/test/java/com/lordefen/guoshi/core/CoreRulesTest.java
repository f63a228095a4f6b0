/*
 * Robolectric tests of the app's core helpers. They check that the network logger writes to logcat
 * and to the shared log model, that TokenStore keeps tokens in PrefsCache out of plain text and
 * reads them back on init, and that PrefsCache removal works. They also check that parseJSON turns
 * a non-JSON body into a result with code "-1", and that getFirstLetter picks a contact's index
 * letter. Every test relies on setUp binding PrefsCache to the Robolectric application first.
 */
package com.lordefen.guoshi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lordefen.commonsdk.net.bean.BaseResult;
import com.lordefen.commonsdk.net.bean.UrlBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

import app.common.JsonUtilsKt;
import app.common.StringUtilsKt;
import app.log.LogItem;
import app.log.LogModel;
import app.log.LogTag;
import app.net.NetLogger;
import app.net.TokenStore;
import app.prefs.PrefsCache;

/**
 * The rules the network and storage code rests on: loggers print and feed the log viewer, tokens
 * are stored encrypted and come back after a restart, unreadable replies become code "-1", and
 * contacts get their index letter.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void setUp() {
        // Runs before every test, so PrefsCache is bound to the application of the test about to
        // run before any prefs or token call.
        PrefsCache.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggersPrintAndFillTheLogViewer() {
        // LogModel is a singleton shared by all tests, so clearing it makes index 0 the entry
        // written by the next line.
        LogModel.INSTANCE.getCurrentLogs().clear();
        NetLogger.INSTANCE.e("refresh failed", "403.12");
        // ShadowLog records android.util.Log calls; the logger is expected to join message and
        // detail as "message -> detail" under the tag "mbc_net".
        assertTrue(ShadowLog.getLogsForTag("mbc_net").stream().anyMatch(l -> l.msg.contains("refresh failed -> 403.12")));
        LogItem item = LogModel.INSTANCE.getCurrentLogs().get(0);
        assertEquals("NET", item.getModuleName());
        assertEquals("ERROR", item.getTag().getType());
        // Filtering by tag keeps the error and drops an info line.
        NetLogger.INSTANCE.i("ok", "");
        // onTagChange takes the selected tag type names; with only "ERROR" selected, the shown
        // list keeps the error and drops the info line "ok", giving size 1.
        LogModel.INSTANCE.onTagChange(new ArrayList<>(Collections.singletonList("ERROR")));
        assertEquals(1, LogModel.INSTANCE.getCurrentShowLog().size());
    }

    @Test
    public void tokensAreStoredEncryptedAndRestoredAtStart() {
        TokenStore.init();
        TokenStore.updateAuthToken("auth-123");
        // String.valueOf turns a missing entry into the string "null", which the next assert rules
        // out before checking that the plain token is absent.
        String raw = String.valueOf(PrefsCache.INSTANCE.getObject("mellabex-auth-token"));
        assertNotEquals("null", raw);
        assertTrue(!raw.contains("auth-123"));
        // Clearing the in-memory token forces the next init to restore it from prefs, the way a
        // restart would.
        TokenStore.setAuthToken("");
        TokenStore.init();
        assertEquals("auth-123", TokenStore.getAuthToken());
    }

    @Test
    public void aRemovedValueIsNotReadBack() {
        PrefsCache.INSTANCE.putString("pushExtra", "{}");
        assertEquals("{}", PrefsCache.INSTANCE.getString("pushExtra", ""));
        PrefsCache.INSTANCE.remove("pushExtra");
        assertEquals("", PrefsCache.INSTANCE.getString("pushExtra", ""));
    }

    @Test
    public void unreadableReplyBecomesCodeMinusOne() {
        // The body is HTML, not JSON, so parsing cannot produce a UrlBean; the expected fallback
        // is a BaseResult with code "-1" rather than an exception.
        BaseResult result = JsonUtilsKt.parseJSON("<html>502</html>", UrlBean.class);
        assertEquals("-1", result.getCode());
    }

    @Test
    public void indexLetterOfContacts() {
        // A Han-character name maps to a Latin capital, a Latin name has its first letter
        // upper-cased, and a leading digit falls into the "#" group.
        assertEquals("Z", StringUtilsKt.getFirstLetter("张三"));
        assertEquals("L", StringUtilsKt.getFirstLetter("lucy"));
        assertEquals("#", StringUtilsKt.getFirstLetter("3号"));
    }
}
