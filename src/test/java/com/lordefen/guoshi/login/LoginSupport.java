package com.lordefen.guoshi.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lordefen.imsdk.model.db.IMDatabase;
import com.tencent.imsdk.IMCloud;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import standin.ApiServer;

/** A fresh app state against the API stand-in, and the small moves a user makes on the screens. */
final class LoginSupport {
    private LoginSupport() {
    }

    /** Empty prefs, tokens, IM store and IM cloud; the app pointed at a new API stand-in. */
    static ApiServer freshApp() {
        Application app = RuntimeEnvironment.getApplication();
        IMDatabase old = IMDatabase.instance;
        if (old != null) {
            old.close();
        }
        IMDatabase.instance = null;
        app.deleteDatabase(IMDatabase.DB_NAME);
        IMCloud.reset();
        PrefsCache.INSTANCE.init(app);
        TokenStore.setAccessToken("");
        TokenStore.setAuthToken("");
        TencentIMManager.INSTANCE.init();
        return ApiServer.startForApp();
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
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
