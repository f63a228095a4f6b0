package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;


import com.lordefen.guoshi.imdata.ImTestSupport;


import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chat.UserAccountKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.net.ApiClient;
import app.prefs.PrefsCache;
import app.repository.IMRepository;
import app.repository.TencentIMManager;
import standin.ApiServer;

/** Signs a user in the way the app does (password login, then the IM login), against the API stand-in. */
public final class MineSupport {
    static final ExecutorService io = Executors.newSingleThreadExecutor();

    private MineSupport() {
    }

    /** A fresh store; the user registered on the server, signed in and synced; returns the account. */
    public static String signIn(ApiServer server, String mobile, String pwd, String name) {
        ImTestSupport.freshStore();
        String account = server.createUser(mobile, pwd, name);
        ImTestSupport.passwordLogin(mobile, pwd);
        TencentIMManager.INSTANCE.init();
        // The signed-in state as the login screens leave it: account, state 1, own user synced.
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, account);
        PrefsCache.INSTANCE.putInt("is_logining", 1);
        off(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> IMRepository.INSTANCE.syncUserInfo(account, cont)));
        IMRepository.INSTANCE.refreshCurrentLoginUser();
        waitFor(() -> IMRepository.INSTANCE.getCurrentUser() != null);
        return account;
    }

    /** Runs blocking work (network, Room, IM login) off the main thread, running the main looper meanwhile. */
    static <T> T off(Callable<T> work) {
        java.util.concurrent.Future<T> result = io.submit(work);
        waitFor(result::isDone);
        try {
            return result.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server's view of a user, through the app's client. */
    static com.alibaba.fastjson.JSONObject serverUser(String account) {
        String json = off(() -> ApiClient.instance.generatePost("https://message.example/getUserInfo", 1, map("account", account)));
        return com.alibaba.fastjson.JSON.parseObject(json).getJSONObject("result");
    }
}
