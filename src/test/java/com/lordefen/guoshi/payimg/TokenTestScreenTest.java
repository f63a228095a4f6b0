/*
 * Drives the token test screen against a local API server: asking for an SMS code, logging in with
 * it, and jumping to a typed URL. Each step is a button click whose outcome shows in the result
 * text. Tests therefore wait on that text before reading what the screen stored in PrefsCache.
 * Routing, the store and the server are set up fresh for each test in open, and the server is
 * stopped in stop.
 */
package com.lordefen.guoshi.payimg;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.guoshi.R;
import com.lordefen.guoshi.main.view.activity.TokenTestActivity;
import com.lordefen.guoshi.view.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsCache;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TokenTestScreenTest {
    private static final String PHONE = "13800138000";
    private ApiServer server;
    private TokenTestActivity screen;

    @Before public void open() {
        // ARouter's debug mode is switched on before init, and the previous instance is destroyed
        // before being rebuilt on this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        ImTestSupport.freshStore();
        server = ApiServer.startForApp();
        // The screen is built last, once routing, the store and the server are ready.
        screen = Robolectric.buildActivity(TokenTestActivity.class).setup().get();
    }

    @After public void stop() {
        server.stop();
    }

    private void enter(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test public void codeThenLoginKeepsTokenAndImSignature() throws Exception {
        String account = server.createUser(PHONE, "pw123456", "pear");
        enter(R.id.ed_phone, PHONE);
        screen.findViewById(R.id.btn_code).performClick();
        // The code request counts as done once the result text ends with 成功.
        waitFor(() -> result().endsWith("成功"));

        // The code typed is the one the server recorded for this phone.
        enter(R.id.ed_code, server.lastSmsCode(PHONE));
        screen.findViewById(R.id.btn_login).performClick();
        // The wait runs until the exact signature message appears; only then are the token, the
        // login flag of 1, the account and the signature read back.
        waitFor(() -> result().equals("获取UserSig成功"));
        assertFalse(PrefsCache.INSTANCE.getString("mellabex-auth-token", "").isEmpty());
        assertEquals(1, PrefsCache.INSTANCE.getInt("is_logining", 0));
        assertEquals(account, PrefsCache.INSTANCE.getString("account", ""));
        assertFalse(PrefsCache.INSTANCE.getString("userSig", "").isEmpty());
    }

    @Test public void codeRefusedByTheServerShowsFailure() throws Exception {
        enter(R.id.ed_phone, "123");
        screen.findViewById(R.id.btn_code).performClick();
        // A three-digit phone is sent to the server, which refuses it, so the result ends with 失败.
        waitFor(() -> result().endsWith("失败"));
    }

    @Test public void emptyPhoneAsksForOne() {
        screen.findViewById(R.id.btn_code).performClick();
        // With no phone typed, the toast is already shown when the click returns, so nothing is
        // waited for.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test public void typedUrlOpensTheWebScreenAndIsKept() {
        enter(R.id.ed_phone, PHONE);
        enter(R.id.ed_url, "https://main.example/page");
        screen.findViewById(R.id.btn_jump).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://main.example/page", web.getStringExtra("url"));
        // Besides opening the web screen from the application context, the click stores both typed
        // fields.
        assertEquals("https://main.example/page", PrefsCache.INSTANCE.getString("test_api", ""));
        assertEquals(PHONE, PrefsCache.INSTANCE.getString("test_phone", ""));
    }
}
