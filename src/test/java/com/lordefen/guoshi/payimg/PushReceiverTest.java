package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.chat.UserAccountKt;
import app.prefs.PrefsCache;
import app.repository.IMRepository;

import com.lordefen.imsdk.model.db.IMDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiServer server = ApiServer.startForApp();

    @After public void stop() {
        server.stop();
        if (IMDatabase.instance != null) IMDatabase.instance.close();
        IMDatabase.instance = null;
    }

    /** What JPush hands the app's receiver for a notification of that type. */
    private void push(String type, String userID) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"extras\":{\"type\":\"" + type + "\",\"userID\":\"" + userID + "\"}}"));
    }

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
        ImTestSupport.freshStore();
        String me = server.createUser("13800000021", "pw123456", "me");
        String pal = server.createUser("13800000022", "pw123456", "pal");
        ImTestSupport.passwordLogin("13800000021", "pw123456");
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, me);

        Callable<Integer> friends = () -> IMRepository.INSTANCE.executeLocalContacts().size();
        push("addFriend", pal);
        assertEquals(Integer.valueOf(1), waitFor(friends, 1));
        assertEquals(pal, waitFor(() -> IMRepository.INSTANCE.executeLocalContacts().get(0).getFriendID(), pal));
        push("removeFriend", pal);
        assertEquals(Integer.valueOf(0), waitFor(friends, 0));
    }
}
