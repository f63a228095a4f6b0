package com.lordefen.guoshi.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordefen.guoshi.imdata.ImTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import app.repository.TencentIMManager;
import standin.ApiServer;

/** A fresh app state against the API stand-in, and the small moves a user makes on the screens. */
final class LoginSupport {
    private LoginSupport() {
    }

    /** Empty prefs, tokens, IM store and IM cloud; the app pointed at a new API stand-in. */
    static ApiServer freshApp() {
        ImTestSupport.freshStore();
        TencentIMManager.INSTANCE.init();
        return ApiServer.startForApp();
    }

    /** The screen the app asked for last, started as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("not enabled", v.isEnabled());
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
