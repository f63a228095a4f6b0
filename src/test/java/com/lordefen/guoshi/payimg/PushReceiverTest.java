/*
 * Feeds push notifications to the app's receivers and checks their effects. Friend pushes add or
 * remove a contact in the local store. A notice with an action and a path opens its page once the
 * main screen starts, and only once. Each test instance starts a local API server for the app.
 * stop() shuts it down and closes and clears the IM database singleton, so the next test opens a
 * fresh database.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.chat.UserAccountKt;
import app.prefs.PrefsCache;
import app.repository.IMRepository;
import push2.PushManager;

import com.huawei.android.pushagent.PushReceiver;
import com.lordefen.guoshi.main.view.activity.MainActivity;
import com.lordefen.guoshi.push.HUAWEIPushReceiver;
import com.lordefen.guoshi.view.activity.WebActivity;
import com.lordefen.imsdk.model.db.IMDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server.
     */
    private final ApiServer server = ApiServer.startForApp();

    @After public void stop() {
        server.stop();
        if (IMDatabase.instance != null) IMDatabase.instance.close();
        IMDatabase.instance = null;
    }

    /** What JPush hands the app's receiver for a notification of that type. */
    private void push(String type, String userID) {
        // The broadcast is limited to this package and carries the package name as its category.
        // The extras JSON is built by concatenation: push("addFriend", id) yields
        // {"extras":{"type":"addFriend","userID":"<id>"}}. The values are inserted without
        // escaping.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"extras\":{\"type\":\"" + type + "\",\"userID\":\"" + userID + "\"}}"));
    }

    /**
     * Repeats until read returns want or 10 seconds pass, idling the main looper before each read.
     * Each read runs on a separate executor thread. The last value is returned even on timeout, so
     * the caller's assertEquals shows what was actually read.
     */
    private static <T> T waitFor(Callable<T> read, T want) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        T got;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Future<T> f = Executors.newSingleThreadExecutor().submit(read);
            got = f.get();
        } while (!want.equals(got) && System.currentTimeMillis() < end);
        return got;
    }

    @Test public void friendPushesAddAndRemoveTheFriendLocally() throws Exception {
        // The store is reset, two accounts are created on the server and the first one is logged
        // in. Its id is also written to preferences as the current account.
        ImTestSupport.freshStore();
        String me = server.createUser("13800000021", "pw123456", "me");
        String pal = server.createUser("13800000022", "pw123456", "pal");
        ImTestSupport.passwordLogin("13800000021", "pw123456");
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, me);

        Callable<Integer> friends = () -> IMRepository.INSTANCE.executeLocalContacts().size();
        push("addFriend", pal);
        // After the add push the local contact count must reach 1 and that contact must be pal.
        // After the remove push the count must return to 0.
        assertEquals(Integer.valueOf(1), waitFor(friends, 1));
        assertEquals(pal, waitFor(() -> IMRepository.INSTANCE.executeLocalContacts().get(0).getFriendID(), pal));
        push("removeFriend", pal);
        assertEquals(Integer.valueOf(0), waitFor(friends, 0));
    }

    /** A Huawei notice with an action leaves its extra; the main screen opens that page once, then forgets it. */
    @Test public void aNoticeWithoutAPathOpensNothing() {
        // Both actions carry a uri but no path. Handling them must start no activity.
        for (String action : new String[] {"webview", "native"}) {
            String ext = "{\"action\":\"" + action + "\",\"data\":{\"uri\":\"https://shop.example/p/3\"}}";
            PushManager.INSTANCE.handleActionPush(new Intent().putExtra("data", ext));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test public void huaweiNoticeOpensItsPageOnceTheMainScreenIsUp() {
        // This extra carries a path as well as a uri. The receiver gets it wrapped as a JSON array
        // holding one map under "ext", in a PLUGINRSP event.
        String ext = "{\"action\":\"webview\",\"data\":{\"uri\":\"https://shop.example/p/2\",\"path\":\"/web/activity\"}}";
        new HUAWEIPushReceiver().onReceive(app, new Intent(PushReceiver.ACTION_EVENT).putExtra("event_type", "PLUGINRSP")
                .putExtra("pushMsg", com.alibaba.fastjson.JSON.toJSONString(new Object[] {ImTestSupport.map("ext", ext)})));
        // Starting the main screen opens WebActivity with the notice's uri as its "url" extra.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://shop.example/p/2", opened.getStringExtra("url"));
        // A second main screen starts nothing, which shows the stored notice was used up by the
        // first.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
