package com.lordefen.guoshi.imdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.imsdk.model.db.IMDatabase;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.chat.UserAccountKt;
import app.net.ApiClient;
import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.repository.TencentIMManager;

/** Shared test steps: a fresh store and IM cloud, waiting on the main looper, reading Room off the main thread. */
public final class ImTestSupport {
    private static final ExecutorService io = Executors.newSingleThreadExecutor();

    private ImTestSupport() {
    }

    /** An empty IM store and IM cloud, prefs loaded and no tokens, as at a first start. */
    public static Application freshStore() {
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
        return app;
    }

    /** A fresh store and IM cloud, the app's IM SDK initialised, and {@code account} as the stored login user. */
    public static Application freshIm(String account) {
        Application app = freshStore();
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, account);
        TencentIMManager.INSTANCE.init();
        return app;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier done) {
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

    /** Keys and values in turn, as the app's client takes a request's parameters. */
    public static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A signed-in request through the app's client; its JSON reply. */
    public static JSONObject post(String url, HashMap<String, Object> params) {
        return JSON.parseObject(ApiClient.instance.generatePost(url, 1, params));
    }

    /** Signs in to the API stand-in by password through the app's client; the auth token is kept as the app keeps it. */
    public static void passwordLogin(String mobile, String pwd) {
        JSONObject r = JSON.parseObject(ApiClient.instance.generatePost("https://api-core.example/apiCenter/loginByPwd", 0,
                map("account", mobile, "pwd", pwd)));
        assertEquals(r.toJSONString(), 1, r.getIntValue("code"));
        TokenStore.updateAuthToken(r.getJSONObject("result").getString("auth_token"));
    }

    /** Room refuses the main thread: reads run on another one. */
    public static <T> T db(Callable<T> read) {
        try {
            return io.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static IMDatabase store() {
        return IMDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs {@code client} in with a sign issued for {@code account}; returns the error code, 0 on success. */
    public static int login(TIMManager client, String account, String sign) {
        AtomicReference<Integer> result = new AtomicReference<>();
        client.login(account, sign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                result.set(code);
            }

            @Override
            public void onSuccess() {
                result.set(0);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Another device in the same process, logged in as {@code account}. */
    public static TIMManager otherClient(String account) {
        TIMManager client = new TIMManager();
        client.init(RuntimeEnvironment.getApplication(), new TIMSdkConfig(IMCloud.APP_ID));
        assertTrue(login(client, account, IMCloud.genUserSig(account)) == 0);
        return client;
    }
}
