/*
 * Drives the splash screen, AdActivity, under Robolectric against a fresh test API server and
 * checks two later-start paths. Each test begins from LoginSupport.freshApp, and tearDown stops
 * the server. Both tests set the first-open and first-use flags to false so the splash behaves as
 * on a later start. They then poll with waitFor until a started activity appears, because the
 * splash's work completes after setup returns. The ad test starts the splash twice: the first
 * start only fetches the ad and stores its path, and the second one renders it.
 */
package com.lordefen.guoshi.login;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.content.Intent;
import android.webkit.WebView;

import com.lordefen.guoshi.R;
import com.lordefen.loginmodule.view.AdActivity;
import com.lordefen.loginmodule.view.AdJsInterface;
import com.lordefen.webrouter.js.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;


import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import standin.ApiServer;

/** The splash on a later start: the stored auth token signs in to IM again, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A new server is started in setUp and stopped in tearDown for every test, so users and ads
     * never carry over between tests.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = LoginSupport.freshApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storedTokenSignsInAgainThenTheMainScreenOpens() {
        String account = server.createUser("13800000008", "secret12", "Fay");
        // Logging in with the password leaves a stored auth token, which is what the splash relies
        // on to sign in to IM again.
        ImTestSupport.passwordLogin(account, "secret12");
        PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
        PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
        // reLoginSuccess is static, so it is reset here; a true left over from an earlier run
        // would let the later assertion pass without a new re-login.
        AdActivity.reLoginSuccess = false;

        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // MainActivity is started only after the re-login finishes, so the test polls instead of
        // checking right after setup.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent main = app.getNextStartedActivity();
        assertEquals("com.lordefen.guoshi.main.view.activity.MainActivity", main.getComponent().getClassName());
        assertTrue(AdActivity.reLoginSuccess);
        // The IM session must belong to the same account that createUser returned.
        assertEquals(account, TencentIMManager.INSTANCE.getLoginUser());
        assertTrue(splash.isFinishing());
    }

    /** An ad on the server is fetched at one start and shown at the next; its page counts down to the main screen. */
    @Test
    public void theServersAdShowsAtTheNextStartThenLeavesForTheMainScreen() {
        // Registers an ad with its link and a duration of 3 seconds; that 3 must come back as
        // data-duration in the rendered page.
        server.addAd("https://main.example/ad.html", 3);
        PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
        PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // First start: no ad is stored yet, so this run only fetches it. The test waits until
        // adPath holds the downloaded image's path and the splash has moved on, then clears that
        // start so the later checks see only the second start's intents.
        Robolectric.buildActivity(AdActivity.class).setup();
        waitFor(() -> !PrefsCache.INSTANCE.getString("adPath", "").isEmpty());
        waitFor(() -> app.peekNextStartedActivity() != null);
        app.clearNextStartedActivities();

        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The ad page is the first child of the BridgeWebView at ad_fragment; its shadow records
        // what was loaded into it.
        WebView page = (WebView) ((BridgeWebView) splash.findViewById(R.id.ad_fragment)).getChildAt(0);
        ShadowWebView engine = shadowOf(page);
        // The page is loaded with loadDataWithBaseURL, so the HTML string is read back rather than
        // a URL.
        waitFor(() -> engine.getLastLoadDataWithBaseURL() != null);
        String html = engine.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("data-duration=\"3\"") && html.contains("android.toMain()")
                && html.contains("href=\"https://main.example/ad.html\""));
        // Takes the text from the opening script tag up to the closing tag; if either tag is
        // missing, indexOf gives -1, substring throws and the test fails.
        String script = html.substring(html.indexOf("<script>"), html.indexOf("</script>"));
        assertFalse("the page is read as one line: a line comment would hide the countdown", script.contains("//"));
        // The image must point at the file stored on the first start, through a file URL built
        // from adPath.
        assertTrue(html, html.contains("<img src=\"file://" + PrefsCache.INSTANCE.getString("adPath", "") + "\""));
        // Nothing has counted down yet, so no screen may have been started.
        assertNull("the ad stays for its seconds", app.getNextStartedActivity());
        // A tap on the link is simulated through the WebViewClient; the last loaded URL shows that
        // the ad's page opened.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "https://main.example/ad.html");
        assertEquals("a tap on the ad opens its page", "https://main.example/ad.html", engine.getLastLoadedUrl());

        ((AdJsInterface) engine.getJavascriptInterface("android")).toMain(); // the page's countdown at 0
        // The move to the main screen may not be immediate, so the test polls again before reading
        // the started screen.
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals("com.lordefen.guoshi.main.view.activity.MainActivity", app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
