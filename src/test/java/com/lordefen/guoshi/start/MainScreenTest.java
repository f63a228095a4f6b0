/*
 * Uses Robolectric with the IM SDK classes and a local API server. The message test logs two IM
 * clients in on one application and has the second send two texts to the first, then opens the
 * main screen. The friend-request test has one account apply to another over HTTP, then signs in
 * as the receiver. Both tests wait for the tab counter text, since the counts arrive after the
 * screen is built.
 */
package com.lordefen.guoshi.start;

import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import app.navigation2.Router;
import app.net.ApiClient;
import app.net.TokenStore;
import app.repository.ConversationRepository;
import cn.jpush.android.api.JPushInterface;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.guoshi.main.view.activity.MainActivity;
import com.lordefen.imcomponent.view.ConversationFragment;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.pushrouter.service.PushService;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import push2.PushManager;
import standin.ApiServer;

/** What the app sets up at start for push, and the main screen's message tab and tab counters. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void appStartStartsPushForTheImLogin() {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // Push is stopped first, so only running onCreate again can explain it running afterwards.
        JPushInterface.stopPush(app);
        app.onCreate();
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(Router.navigateService(PushService.class) instanceof PushManager);
    }

    @Test
    public void messageTabListsConversationsAndCountsUnread() {
        Application app = ImTestSupport.freshIm("u_alice");
        imLogin(TIMManager.getInstance(), "u_alice");
        // The conversation repository is told about the login before any message arrives.
        ConversationRepository.instance.notifyConversationLogin();
        TIMManager bob = new TIMManager();
        // A second manager on the same application acts as the sender, with its own login.
        bob.init(app, new TIMSdkConfig(IMCloud.APP_ID));
        imLogin(bob, "u_bob");
        for (String text : new String[] {"hi", "are you there"}) {
            TIMMessage msg = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            msg.addElement(elem);
            bob.getConversation(TIMConversationType.C2C, "u_alice").sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                // A failed send throws, so the count checked below cannot silently come up short.
                @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
                @Override public void onSuccess(TIMMessage m) { }
            });
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView counter = main.binding.msgNumberText;
        // Two unread texts give the message counter "2".
        waitFor(() -> "2".contentEquals(counter.getText()));
        assertEquals(View.VISIBLE, counter.getVisibility());
        main.binding.thirdLayout.performClick();
        ConversationFragment page = (ConversationFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        // Both texts come from the same peer, so the list holds one conversation, whose id is the
        // sender's account.
        waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals("u_bob", page.adapter.getMData().get(0).getConversationID());
    }

    @Test
    public void mineTabCountsWaitingFriendRequests() {
        // Both tokens are emptied before the server starts, so no earlier sign-in carries into
        // this test.
        TokenStore.setAccessToken("");
        TokenStore.setAuthToken("");
        ApiServer server = ApiServer.startForApp();
        try {
            String alice = server.createUser("13800000001", "secret1", "Alice");
            server.createUser("13800000002", "secret2", "Bob");
            ImTestSupport.passwordLogin("13800000002", "secret2");
            // Signed in as the second account, the client sends a friend application to the first
            // account's id.
            ApiClient.instance.generatePost("https://im-api.example/apply", 1, map("target_id", alice, "type", "friend", "message", "hi"));
            // Switching the sign-in to the receiver makes the main screen count its one waiting
            // request.
            ImTestSupport.passwordLogin("13800000001", "secret1");

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView counter = main.binding.addressNumberText;
            waitFor(() -> "1".contentEquals(counter.getText()));
            assertEquals(View.VISIBLE, counter.getVisibility());
        } finally {
            server.stop();
        }
    }

    private static void imLogin(TIMManager client, String account) {
        // The signature comes from genUserSig for the same account, and any result other than 0
        // fails the test.
        assertEquals(0, ImTestSupport.login(client, account, IMCloud.genUserSig(account)));
    }

}
