package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imdata.ImTestSupport.passwordLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.post;
import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.imsdk.service.IMService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ApiServer;

/** The contacts tests' steps: fresh IM store and cloud, the API stand-in, sign-in with the IM login, and the next screen the app opens. */
final class ContactsSupport {
    private ContactsSupport() {
    }

    static ApiServer freshServer() {
        ImTestSupport.freshIm("");
        return ApiServer.startForApp();
    }

    /** {@code from} asks {@code to} for friendship; returns the request id. */
    static void apply(String fromMobile, String to) {
        passwordLogin(fromMobile, "pw");
        assertEquals(1, post("https://im.example/apply", map("message", "hi", "target_id", to, "type", "friend")).getIntValue("code"));
    }

    /** Signs in and logs in to IM as the login screen does (/im/service), which syncs friends and groups into the store. */
    static void imLogin(String mobile) {
        passwordLogin(mobile, "pw");
        IMService service = (IMService) ARouter.getInstance().build("/im/service").navigation();
        AtomicReference<Boolean> result = new AtomicReference<>();
        new Thread(() -> {
            try {
                result.set((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.loginIM(c)));
            } catch (InterruptedException e) {
                result.set(false);
            }
        }).start();
        waitFor(() -> result.get() != null);
        assertTrue(result.get());
    }

    /** Accepts every open request of the signed-in user. */
    static void acceptAll() {
        for (Object o : post("https://im.example/v0/Api/applyList", null).getJSONArray("result")) {
            assertEquals(1, post("https://im.example/applyHandle", map("id", ((JSONObject) o).getIntValue("id"), "handle", 1)).getIntValue("code"));
        }
    }

    /** Starts the screen the app asked for last (through ARouter or startActivity). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor(() -> {
            if (intent.get() == null) intent.set(shadowOf(app).getNextStartedActivity());
            return intent.get() != null;
        });
        try {
            Class<? extends Activity> type = Class.forName(intent.get().getComponent().getClassName()).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(type, intent.get()).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
