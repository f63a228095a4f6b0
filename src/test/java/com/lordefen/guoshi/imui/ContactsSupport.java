package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.imsdk.service.IMService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiClient;
import app.net.TokenStore;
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

    static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JSONObject post(String url, HashMap<String, Object> params) {
        return JSON.parseObject(ApiClient.instance.generatePost(url, 1, params));
    }

    /** Signs in to the app server as the user with that mobile (password "pw"). */
    static void signIn(String mobile) {
        JSONObject r = JSON.parseObject(ApiClient.instance.generatePost("https://api-core.example/apiCenter/loginByPwd", 0,
                map("account", mobile, "pwd", "pw")));
        assertEquals(r.toJSONString(), 1, r.getIntValue("code"));
        TokenStore.updateAuthToken(r.getJSONObject("result").getString("auth_token"));
    }

    /** {@code from} asks {@code to} for friendship; returns the request id. */
    static void apply(String fromMobile, String to) {
        signIn(fromMobile);
        assertEquals(1, post("https://im.example/apply", map("message", "hi", "target_id", to, "type", "friend")).getIntValue("code"));
    }

    /** Signs in and logs in to IM as the login screen does (/im/service), which syncs friends and groups into the store. */
    static void imLogin(String mobile) {
        signIn(mobile);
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

    static <T> T db(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
