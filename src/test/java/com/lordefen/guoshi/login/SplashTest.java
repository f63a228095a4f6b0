package com.lordefen.guoshi.login;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.content.Intent;

import com.lordefen.loginmodule.view.AdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;


import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import standin.ApiServer;

/** The splash on a later start: the stored auth token signs in to IM again, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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
        ImTestSupport.passwordLogin(account, "secret12");
        PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
        PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
        AdActivity.reLoginSuccess = false;

        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent main = app.getNextStartedActivity();
        assertEquals("com.lordefen.guoshi.main.view.activity.MainActivity", main.getComponent().getClassName());
        assertTrue(AdActivity.reLoginSuccess);
        assertEquals(account, TencentIMManager.INSTANCE.getLoginUser());
        assertTrue(splash.isFinishing());
    }
}
