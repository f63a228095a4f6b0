/*
 * Checks the conversation list screen against text messages sent by other clients. setUp resets
 * the IM service for the account u_alice, logs the shared TIMManager in and then notifies
 * ConversationRepository of the login. The helpers create further logged-in TIMManager clients and
 * send C2C text messages from them. The test opens ConversationActivity, waits for the list to
 * fill, lays the RecyclerView out by hand to read row text, and uses the long-press popup to stick
 * one chat on top and then delete the other.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.imcomponent.view.ConversationActivity;
import com.lordefen.imcomponent.view.ConversationFragment;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import com.lordefen.guoshi.imdata.ImTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.repository.ConversationRepository;

/** The conversation list screen fed by messages that other users send through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private static final String ALICE = "u_alice";

    @Before
    public void setUp() {
        ImTestSupport.freshIm(ALICE);
        assertEquals(0, login(TIMManager.getInstance(), ALICE));
        // Runs only after the login has been asserted to return 0, the code these tests treat as
        // success.
        ConversationRepository.instance.notifyConversationLogin();
    }

    /**
     * Signs in with a signature generated for that account; setUp and user both expect 0 back.
     */
    static int login(TIMManager client, String account) {
        return ImTestSupport.login(client, account, IMCloud.genUserSig(account));
    }

    static TIMManager user(String account) {
        // Each call creates a separate client, so several accounts can be logged in next to the
        // shared instance used for Alice.
        TIMManager client = new TIMManager();
        client.init(RuntimeEnvironment.getApplication(), new TIMSdkConfig(IMCloud.APP_ID));
        assertEquals(0, login(client, account));
        return client;
    }

    public static void send(TIMManager from, String to, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // A failed send becomes an AssertionError carrying the error text; success needs no action
        // because the test checks the list instead.
        from.getConversation(TIMConversationType.C2C, to).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess(TIMMessage m) { }
        });
    }

    static String row(RecyclerView list, int i, int id) {
        // Measuring and laying out at a fixed 1080x1920 before each read creates the child views;
        // getChildAt(i) matches adapter position i only while every row fits in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsChatsLatestFirstAndStickMovesOneUp() {
        TIMManager bob = user("u_bob");
        TIMManager carol = user("u_carol");
        send(bob, ALICE, "hi from bob");
        // Two messages from Bob make a single chat whose unread count, 2, is checked on the second
        // row below.
        send(bob, ALICE, "[):] again");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ConversationFragment fragment = (ConversationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getMBinding().rvConversation;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new AssertionError(e); }
        send(carol, ALICE, "carol here");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Runs the pending main-looper work so the rows are bound to the adapter's latest data
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // the newest chat on top, with its last message and unread count
        assertEquals("u_carol", fragment.adapter.getMData().get(0).getConversationID());
        assertEquals("carol here", row(list, 0, app.R.id.tv_conversation_last_msg));
        // Bob's chat sits at row 1, below Carol's newer one, and still shows both unread messages.
        assertEquals("2", row(list, 1, app.R.id.tv_unread_count));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(app.R.id.tv_unread_count).getVisibility());

        // long press on Bob's row, then "stick on top": Bob's chat moves above Carol's
        View bobRow = list.getChildAt(1);
        assertTrue(bobRow.performLongClick());
        PopupWindow popup = fragment.getPopup();
        assertTrue(popup.isShowing());
        // The popup's stick item; the wait needs both chats still listed with Bob's first, and his
        // entry must then be sticky.
        popup.getContentView().findViewById(app.R.id.tv_stick).performClick();
        waitFor(() -> fragment.adapter.getMData().size() == 2 && "u_bob".equals(fragment.adapter.getMData().get(0).getConversationID()));
        assertTrue(fragment.adapter.getMData().get(0).isSticky());

        // delete Carol's chat from the same menu
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(list, 1, app.R.id.tv_conversation_name) != null);
        list.getChildAt(1).performLongClick();
        // After the stick, row 1 is Carol's chat, so this deletes hers and leaves only Bob's.
        fragment.getPopup().getContentView().findViewById(app.R.id.tv_delete).performClick();
        waitFor(() -> fragment.adapter.getMData().size() == 1);
        assertEquals("u_bob", fragment.adapter.getMData().get(0).getConversationID());
    }
}
