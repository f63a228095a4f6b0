package com.lordefen.guoshi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.guoshi.mine.MineSupport;
import com.lordefen.livemodule.activity.LiveBaseActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.group.model.Message2;
import app.navigation2.Router;
import standin.ApiServer;

/** The app signed in as one side of a live room; the other side is another IM client (another device). */
final class LiveSupport {
    private static final ExecutorService io = Executors.newSingleThreadExecutor();

    private LiveSupport() {
    }

    /** A fresh store and IM cloud; the user registered, signed in and logged into IM as the app does; returns the account. */
    static String signIn(ApiServer server, String mobile, String name) {
        String account = MineSupport.signIn(server, mobile, "pw123456", name);
        login(TIMManager.getInstance(), account);
        return account;
    }

    /** The room data the web page hands to openLive / enterLive / livePlayback. */
    static String liveInfo(String room, String anchor, String anchorName, String goodsId) {
        JSONObject info = new JSONObject();
        info.put("roomNum", room);
        info.put("liveURL", "rtmp://push.example/live/" + room);
        info.put("type", 0);
        info.put("endTime", System.currentTimeMillis() / 1000 + 3600);
        info.put("goodsID", goodsId);
        info.put("store_id", "S" + anchor);
        info.put("url", "https://main.example/shop/S" + anchor);
        info.put("audiNum", "0");
        info.put("filedId", "vod-" + room);
        info.put("anchor", JSONObject.parse("{\"account\":\"" + anchor + "\",\"name\":\"" + anchorName + "\"}"));
        info.put("share", JSONObject.parse("{\"title\":\"拍卖专场\",\"url\":\"https://main.example/live\"}"));
        return info.toJSONString();
    }

    /** Opens the screen as the web bridge does (route + "data"), started as Android would. */
    static <T extends Activity> ActivityController<T> open(String path, Class<T> type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        Router.navigateActivity(path, bundle, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The room's chat lines as shown. */
    static String chat(LiveBaseActivity<?, ?> room) {
        StringBuilder sb = new StringBuilder();
        for (Message2 m : room.getLivePresenter().getMessages()) {
            sb.append(m.getSpString()).append('\n');
        }
        return sb.toString();
    }

    /** Another device logged in as that account; what it receives goes to {@code inbox}. */
    static TIMManager device(String account, List<TIMMessage> inbox) {
        TIMManager client = new TIMManager();
        client.init(RuntimeEnvironment.getApplication(), new TIMSdkConfig(IMCloud.APP_ID));
        login(client, account);
        client.addMessageListener(list -> inbox.addAll(list));
        return client;
    }

    private static void login(TIMManager client, String account) {
        assertEquals(0, ImTestSupport.login(client, account, IMCloud.genUserSig(account)));
    }

    static List<TIMMessage> inbox() {
        return new CopyOnWriteArrayList<>();
    }

    /** Sends a text (or, with userAction, the room's enter message) from that device to the room. */
    static void say(TIMManager client, String room, String text) {
        TIMElem elem;
        if (text.startsWith("{")) {
            TIMCustomElem custom = new TIMCustomElem();
            custom.setData(text.getBytes(StandardCharsets.UTF_8));
            elem = custom;
        } else {
            TIMTextElem plain = new TIMTextElem();
            plain.setText(text);
            elem = plain;
        }
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        AtomicReference<Integer> result = new AtomicReference<>();
        client.getConversation(TIMConversationType.Group, room).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                result.set(code);
            }

            @Override
            public void onSuccess(TIMMessage m) {
                result.set(0);
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals(0, (int) result.get());
    }

    /** Runs the main looper (its clock with the wall clock) until the condition holds (15 s at most). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Blocking work (network, IM login) off the main thread, running the main looper meanwhile. */
    static <T> T off(java.util.concurrent.Callable<T> work) {
        Future<T> result = io.submit(work);
        waitFor(result::isDone);
        try {
            return result.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
