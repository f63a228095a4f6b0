/*
 * Robolectric tests that run LiveActivity as the anchor's screen against an ApiServer and the
 * IMCloud group service, with every other party played by a separate TIMManager client. setUp
 * signs the anchor into the app and creates a room. Each test opens the screen through
 * LiveSupport.open with liveInfo JSON, then polls with waitFor until the expected server records,
 * IM group membership, chat text or dialogs appear. fan joins a second client to the room and
 * sends its entry message. bridge and reply dig a BridgeWebView out of a web dialog and read the
 * replies queued in it.
 */
package com.lordefen.guoshi.live;

import static com.lordefen.guoshi.live.LiveSupport.chat;
import static com.lordefen.guoshi.live.LiveSupport.device;
import static com.lordefen.guoshi.live.LiveSupport.inbox;
import static com.lordefen.guoshi.live.LiveSupport.liveInfo;
import static com.lordefen.guoshi.live.LiveSupport.open;
import static com.lordefen.guoshi.live.LiveSupport.say;
import static com.lordefen.guoshi.live.LiveSupport.signIn;
import static com.lordefen.guoshi.live.LiveSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

import com.lordefen.livemodule.R;
import com.lordefen.livemodule.activity.LiveActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.lordefen.webrouter.js.BridgeWebView;

import dialog.AuctionResultDialog;
import dialog.BeautyDialog;
import dialog.WebDialog;
import standin.ApiServer;

/** The app as the anchor (openLive → /live/anchor); the audience is another device. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {
    /**
     * Created for each test in setUp and stopped in tearDown; the quick-auction test also stops it
     * part-way, so tearDown's stop is then its second call.
     */
    private ApiServer server;
    /**
     * Account returned by LiveSupport.signIn, which also logs the app's own TIMManager instance
     * into IM, so the screen under test acts as this user.
     */
    private String anchor;
    /**
     * Room id from createLive; the first test passes it to Integer.parseInt, so the tests rely on
     * it being numeric.
     */
    private String room;

    @Before
    public void setUp() {
        // A screen the manifest doesn't declare can't be started, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        server = ApiServer.startForApp();
        anchor = signIn(server, "13800000001", "老周");
        // Every test gets a room, but roomWithoutNumberTellsTheAnchorAndCloses ignores it and
        // passes null as the room number.
        room = server.createLive(anchor, "秋拍");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A fan joins the room as LiveRoomActivity does: join, then the enter message. */
    private TIMManager fan(String account, String name, List<TIMMessage> inbox) {
        // A fresh TIMManager logged in as the fan, separate from the app's instance; everything it
        // receives is appended to inbox.
        TIMManager fan = device(account, inbox);
        // Both callbacks are empty, so the join's outcome is not read here; the poll on group
        // membership below is what confirms it.
        new TIMGroupManager(fan).applyJoinGroup(room, "", new com.tencent.imsdk.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // Without this wait, the entry message could be sent before the fan is a member of the
        // group.
        waitFor(() -> IMCloud.getGroupMembers(room).contains(account));
        // The text starts with "{", so say sends it as a TIMCustomElem rather than plain text; the
        // anchor's screen shows the member count as "1" once it has handled it.
        say(fan, room, "{\"userAction\":1793,\"actionParam\":{\"userID\":\"" + account + "\",\"name\":\"" + name + "\",\"avatar\":\"\"}}");
        return fan;
    }

    @Test
    public void anchorGoesLiveSeesChatAndBidsAndEnds() {
        // The lot starts at "100" with "10" as the other price argument, so the bid of 110 below
        // is that amount above the start; the last argument is the one the auction-end test cuts
        // to 6 so the card runs out, and 600 keeps this lot open for the whole test.
        String lot = server.addGoods(room, "青花瓷", "100", "10", 1, 600);
        // open asserts that the route really starts LiveActivity before setup() drives it through
        // create, start and resume.
        ActivityController<LiveActivity> screen = open("/live/anchor", LiveActivity.class, liveInfo(room, anchor, "老周", lot));
        LiveActivity live = screen.get();

        // The room is created, the start reported, the stream published, the lot on the card.
        waitFor(() -> server.live(room).getBooleanValue("onAir"));
        assertTrue(IMCloud.getGroupMembers(room).contains(anchor));
        // Holds only the latest play event, so the wait below passes once that code is the most
        // recent one reported.
        AtomicInteger event = new AtomicInteger();
        // A separate player on the room's stream address confirms that the screen is actually
        // publishing, not just that the server flag changed.
        TXLivePlayer viewer = new TXLivePlayer(RuntimeEnvironment.getApplication());
        viewer.setPlayListener(new com.tencent.rtmp.ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int e, android.os.Bundle b) {
                event.set(e);
            }

            @Override
            public void onNetStatus(android.os.Bundle b) {
            }
        });
        viewer.startPlay("rtmp://push.example/live/" + room, 0);
        waitFor(() -> event.get() == 1007);
        // The shown room number is the room id plus 10000: room "7" must show "ID:10007".
        waitFor(() -> ((TextView) live.findViewById(R.id.live_room_num)).getText().toString().equals("ID:" + (Integer.parseInt(room) + 10000)));

        // A fan enters and writes; a bid arrives through the server.
        String fanAccount = server.createUser("13800000002", "pw", "小李");
        // A copy-on-write list, so the stream check at the end can iterate it while the IM
        // listener keeps adding messages.
        List<TIMMessage> fanInbox = inbox();
        TIMManager fan = fan(fanAccount, "小李", fanInbox);
        waitFor(() -> ((TextView) live.findViewById(R.id.live_room_count)).getText().toString().equals("1"));
        say(fan, room, "有人吗");
        // chat joins each message's display string with a newline, so a plain line appears as the
        // sender's name, a space and the text.
        waitFor(() -> chat(live).contains("小李 有人吗"));

        // The bid goes straight to the server rather than through the app, so the chat line below
        // can only come from the server's notice reaching the room.
        assertEquals(1, server.bid(fanAccount, lot, "110").getIntValue("code"));
        waitFor(() -> chat(live).contains("拍手1出价￥110.00,拔得头筹"));

        // End: back, confirm; the room is dismissed and the end reported.
        live.onBackPressed();
        // Assumes the back press left the confirm dialog as the latest dialog; anything shown
        // after it would break this cast.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(live::isFinishing);
        // The room must be reported off air, as well as the screen finishing, for the end to count
        // as done.
        waitFor(() -> !server.live(room).getBooleanValue("onAir"));
        assertTrue(IMCloud.getGroupMembers(room).isEmpty());
        // Only each message's first element is checked; a GroupSystem element reaching the fan is
        // the sign that the group was dismissed.
        waitFor(() -> fanInbox.stream().anyMatch(m -> m.getElement(0).getType() == TIMElemType.GroupSystem));
        // Destroying the controller finishes the lifecycle so nothing from this screen lingers
        // into later assertions.
        screen.destroy();
    }

    @Test
    public void roomWithoutNumberTellsTheAnchorAndCloses() {
        // With a null room, liveInfo stores a null roomNum and a stream address ending in "null".
        ActivityController<LiveActivity> screen = open("/live/anchor", LiveActivity.class, liveInfo(null, anchor, "老周", ""));
        waitFor(screen.get()::isFinishing);
        // Compared against the string resource, so a change of wording in the resource does not
        // break the test.
        assertEquals(screen.get().getString(R.string.live_text_open_failed), ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }

    @Test
    public void auctionEndShowsTheResultToTheAnchor() {
        server.lateBidSeconds = 0;
        // A short running time of 6 instead of 600 lets the lot end well inside waitFor's
        // 15-second limit.
        String lot = server.addGoods(room, "青花瓷", "100", "10", 1, 6);
        ActivityController<LiveActivity> screen = open("/live/anchor", LiveActivity.class, liveInfo(room, anchor, "老周", lot));
        LiveActivity live = screen.get();
        waitFor(() -> server.live(room).getBooleanValue("onAir"));
        String fanAccount = server.createUser("13800000002", "pw", "小李");
        List<TIMMessage> fanInbox = inbox();
        fan(fanAccount, "小李", fanInbox);
        assertEquals(1, server.bid(fanAccount, lot, "110").getIntValue("code"));

        // The card runs out, the hammer plays, the anchor asks for the deal; the room hears the result.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuctionResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(1, server.goods(lot).getIntValue("status"));
        // Only checks that the fan received something; the content of the result message is not
        // examined.
        assertFalse(fanInbox.isEmpty());
        screen.destroy();
    }

    @Test
    public void anchorToolsGoodsSheetBeautyAndQuickAuction() {
        // An empty goodsID, so no lot is placed on the card.
        ActivityController<LiveActivity> screen = open("/live/anchor", LiveActivity.class, liveInfo(room, anchor, "老周", ""));
        LiveActivity live = screen.get();
        waitFor(() -> server.live(room).getBooleanValue("onAir"));

        // Goods sheet: the anchor's goods page of this room.
        live.findViewById(R.id.live_shop).performClick();
        // Runs the click's posted work so the goods sheet fragment has been added before it is
        // looked up.
        LiveSupport.idle();
        // The sheet is looked up by the empty tag it is shown under.
        DialogFragment sheet = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(sheet.getArguments().getString("url").endsWith("/LiveClient/live/anchor_goods.html?live_id=" + room));
        sheet.dismiss();

        // Beauty: a slider change reaches the pusher's filter.
        live.findViewById(R.id.live_beauty).performClick();
        Dialog beauty = ShadowDialog.getLatestDialog();
        assertTrue(beauty instanceof BeautyDialog);
        ((SeekBar) ((ViewGroup) ((ViewGroup) beauty.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).setProgress(7);
        // The slider change must already be stored in the activity's beauty field when setProgress
        // returns.
        assertEquals(7, live.beauty);
        beauty.dismiss();
        // Lets the dismissal finish before the next button is clicked.
        LiveSupport.idle();

        // Quick auction: a still of the stream opens the auction page; its capture gets the saved still's path, then
        // the upload's outcome: here the server can't be reached, so a failure and no "uploaded" toast.
        live.findViewById(R.id.live_easy_auction).performClick();
        // The web dialog is found by type among the fragments, since no tag is used for it.
        waitFor(() -> live.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WebDialog));
        WebDialog page = (WebDialog) live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebDialog).findFirst().get();
        assertTrue(page.getArguments().getString("url").contains("/AuctionClient/auction/timeAuction.html?live_id=" + room));
        BridgeWebView web = bridge(page.getView());
        // Clearing toasts first means the count checked at the end covers only what the capture
        // call produced.
        ShadowToast.reset();
        // Stopping the server before the page's call means the upload that follows the capture has
        // nothing to connect to.
        server.stop();
        web.handleBridgeScheme();
        // Simulates the page's queued call to the "capture" handler with callback id cb1.
        web.handleReturnData("yy://return/_fetchQueue/[{\"handlerName\":\"capture\",\"callbackId\":\"cb1\"}]");
        waitFor(() -> reply(web, "{\"code\":0}"));
        // The second reply is matched with spaces around the colon, unlike the first, so each
        // check is tied to its reply's exact formatting.
        assertTrue(reply(web, "\"code\" : 2"));
        assertEquals(0, ShadowToast.shownToastCount());
        screen.destroy();
    }

    /** The page's capture call was answered with that text (replies wait in the bridge until the page loads). */
    private static boolean reply(BridgeWebView web, String text) {
        // Messages with no response data are skipped, so only actual replies are checked for the
        // text.
        return web.getStartupMessage().stream().anyMatch(m -> m.getResponseData() != null && m.getResponseData().contains(text));
    }

    /**
     * Depth-first search returning the first BridgeWebView found; it returns null when the tree
     * has none, and also for a null view, since null fails every instanceof test.
     */
    private static BridgeWebView bridge(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        // The instanceof test in the loop condition means a plain View never enters the loop and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BridgeWebView found = bridge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
