/*
 * Drives the platform assistant screen under Robolectric through its three features: sending text
 * to the platform user, the help and feedback panel, and the call-centre button. Before each test,
 * setUp reuses the conversation-list fixture to sign a user in and log into IM, then rebuilds the
 * router for this application. open() reaches the screen through the router, not by building it
 * directly, so the route mapping is exercised as well. The router's intent is then taken from the
 * shadow application and launched. The preferences cache is written before open() wherever a test
 * needs a stored badge count or phone number on the screen.
 */
package com.lordefen.guoshi.oldgen;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.guoshi.imui.ConversationListTest;
import com.lordefen.guoshi.view.fragment.WebFragment;
import com.lordefen.immodule.platform.view.PlatformAssistantActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.adapter.MessageAdapter;
import app.login2.ApiUrls;
import app.mine.config.MineApiUrls;
import app.navigation2.Router;
import app.prefs.PrefsCache;
import chat.ChatFragment;
import helpcenter.HelpCenterFragment;
import res.R;
import viewmodel.ChatViewModel;

/** The platform assistant (/chat/PlatformAssistantActivity): its chat with the platform user, help, feedback, call centre. */
@RunWith(RobolectricTestRunner.class)
public class PlatformAssistantTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        new ConversationListTest().setUp(); // u_alice signed in, IM logged in
        // Debug mode is switched on first and any router left from an earlier test in the same JVM
        // is destroyed, so the init that follows builds routes against this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    /**
     * Returns a fully set-up screen whose extras name "u_platform" as the chat partner.
     * getNextStartedActivity removes the intent it returns, so each call consumes exactly the
     * launch it triggered and leaves later starts for the test to read.
     */
    private PlatformAssistantActivity open() {
        Bundle extras = new Bundle();
        extras.putString("userId", "u_platform");
        Router.navigateActivity("/chat/PlatformAssistantActivity", extras, null);
        return Robolectric.buildActivity(PlatformAssistantActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void textTypedInTheBoxReachesThePlatformUser() throws Exception {
        // A second IM client logged in as the platform user is the receiving end. Its listener may
        // run off the test thread, which is why the received messages go into a
        // CopyOnWriteArrayList that waitFor can poll safely.
        TIMManager platform = new TIMManager();
        platform.init(app, new TIMSdkConfig(IMCloud.APP_ID));
        List<TIMMessage> got = new CopyOnWriteArrayList<>();
        platform.addMessageListener(msgs -> { got.addAll(msgs); return false; });
        // The login helper's result must be 0 for the receiver to be ready before anything is
        // sent.
        assertEquals(0, ImTestSupport.login(platform, "u_platform", IMCloud.genUserSig("u_platform")));

        PlatformAssistantActivity a = open();
        // In assistant mode the chat fragment sits in the activity's container with its own menu
        // hidden. Typing waits until the view model has loaded a conversation, because a send
        // before that has no target.
        ChatFragment chat = (ChatFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.GONE, chat.requireView().findViewById(R.id.cl_chat_menu).getVisibility());
        ChatViewModel model = new ViewModelProvider(chat).get(ChatViewModel.class);
        waitFor(() -> model.getConversation().getValue() != null);

        // Robolectric reports no focus of its own; on a device the chat list, the first focusable view, holds it
        shadowOf(a).setCurrentFocus(chat.requireView().findViewById(R.id.rv_chat_content));
        // The keyboard icon swaps the bottom bar to its text box, which must be visible before
        // text can be entered.
        a.findViewById(R.id.keyboard_img).performClick();
        EditText box = a.findViewById(R.id.sys_search_et);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setText("hello platform");
        ((View) box.getParent()).findViewById(R.id.btn_send).performClick(); // the bar's, not the hidden chat input's
        // The message is checked three ways: exactly one message reaches the platform side with
        // the typed text, the box is emptied after sending, and the sender's own chat list later
        // shows the same text.
        waitFor(() -> got.size() == 1);
        assertEquals("hello platform", ((TIMTextElem) got.get(0).getElement(0)).getText());
        assertEquals("", box.getText().toString());
        MessageAdapter rows = (MessageAdapter) ((RecyclerView) chat.requireView().findViewById(R.id.rv_chat_content)).getAdapter();
        waitFor(() -> rows.getMData().stream().anyMatch(m -> "hello platform".equals(m.getText())));
    }

    @Test
    public void helpCentreClearsTheBadgeAndFeedbackReplacesItInThePanel() throws Exception {
        // The badge count is stored as a string. A stored value of 150 is expected to be displayed
        // as "99+", with the badge visible.
        PrefsCache.INSTANCE.putString("help_bage_number_change", "150");
        PlatformAssistantActivity a = open();
        TextView badge = a.findViewById(R.id.unread_help);
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // The help click commits a fragment transaction, and idling the main looper lets that
        // commit run before the panel and its fragment are inspected.
        a.findViewById(R.id.helper_center).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sys_content_l).getVisibility());
        Fragment help = a.getSupportFragmentManager().findFragmentById(R.id.sys_content);
        assertTrue(help instanceof HelpCenterFragment);
        // The help fragment hosts a nested page whose "url" argument must be the help list
        // address.
        Fragment page = help.getChildFragmentManager().findFragmentById(R.id.f_content);
        assertEquals(MineApiUrls.HELP_LIST_URL, page.requireArguments().getString("url"));
        // The badge is checked on this screen and again on a freshly opened one. The second check
        // shows the cleared count was persisted, not only hidden in this view.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.unread_help).getVisibility());

        // Feedback uses the same panel container, so after idling, the help fragment has been
        // replaced by a WebFragment pointed at the feedback URL.
        a.findViewById(R.id.feedback).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment feedback = a.getSupportFragmentManager().findFragmentById(R.id.sys_content);
        assertTrue(feedback instanceof WebFragment);
        assertEquals(ApiUrls.feedbackUrl, feedback.requireArguments().getString("url"));
    }

    @Test
    public void callCentreOpensTheDialerWithTheStoredNumber() throws Exception {
        // The stored number is what the dialer intent must carry, as "tel:" followed by the stored
        // string.
        PrefsCache.INSTANCE.putString("about_phone", "400-123-4567");
        PlatformAssistantActivity a = open();
        a.findViewById(R.id.call_center).performClick();
        // Without the CALL_PHONE grant, the first tap asks for the permission at runtime.
        // Robolectric records that request as a started activity with the permission-request
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        // The request is answered by hand: -1 is PackageManager.PERMISSION_DENIED, so the screen
        // must show its no-permission toast.
        a.onRequestPermissionsResult(123, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals(a.getString(R.string.call_no_permission), ShadowToast.getTextOfLatestToast());
        // The dialer needs no permission: it opens with the number even when calling is refused.
        assertEquals("tel:400-123-4567", shadowOf(a).getNextStartedActivity().getDataString());

        // Once the permission is granted, the next tap skips the request and the very next started
        // activity is an ACTION_DIAL intent with the same number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.call_center).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());
    }
}
