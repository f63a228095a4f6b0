/*
 * Robolectric tests that run the viewer screens, LiveRoomActivity and LivePlayBackActivity,
 * against an ApiServer, while the anchor is a second TIMManager client that owns the room's group
 * and a TXLivePusher that publishes its stream. setUp builds that side first, marking the room on
 * air because no anchor screen runs, and only then signs the viewer into the app. Each test opens
 * a screen through LiveSupport.open and polls server records, IM membership, chat lines and views
 * until the expected state appears, while anchorGot inspects what the anchor's client received.
 * The last two tests check a restored bid sheet and the price bitmap without opening a room.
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

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.livemodule.R;
import com.lordefen.livemodule.activity.LivePlayBackActivity;
import com.lordefen.livemodule.activity.LiveRoomActivity;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.live.dialog.BidDialog;
import app.live.dialog.UserInfoDialog;
import standin.ApiServer;

/** The app as a viewer (enterLive → /live/audience, livePlayback → /live/playback); the anchor is another device. */
@RunWith(RobolectricTestRunner.class)
public class AudienceTest {
    private ApiServer server;
    private String anchor;
    private String me;
    private String room;
    private TIMManager anchorIm;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty inbox that
     * only the anchor's client fills.
     */
    private final List<TIMMessage> anchorInbox = inbox();
    /**
     * Kept in a field so tearDown can stop the stream; the null check there covers a setUp that
     * failed before the pusher was built.
     */
    private TXLivePusher pusher;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
        // The anchor only gets an account, never signing in through the app; the app's sign-in is
        // reserved for the viewer below.
        anchor = server.createUser("13800000001", "pw", "老周");
        room = server.createLive(anchor, "秋拍");
        // Set directly because no anchor screen is running to report the start.
        server.setOnAir(room, true);
        // Must come after the anchor's account exists; from here on the app's own IM instance is
        // the viewer.
        me = signIn(server, "13800000002", "小李");
        anchorIm = device(anchor, anchorInbox);
        // The group id is set to the room id so the viewer's screen joins the group named by
        // roomNum; the callbacks are empty and the tests wait on membership instead.
        new TIMGroupManager(anchorIm).createGroup(new TIMGroupManager.CreateGroupParam("ChatRoom", "Meeting_" + room)
                .setGroupId(room), new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(String id) {
            }
        });
        pusher = new TXLivePusher(RuntimeEnvironment.getApplication());
        // Uses the same address that liveInfo gives the screen, so the viewer plays this stream.
        pusher.startPusher("rtmp://push.example/live/" + room);
    }

    @After
    public void tearDown() {
        if (pusher != null) {
            pusher.stopPusher();
        }
        server.stop();
    }

    /**
     * Checks only each message's first element: with text null any element of that class matches,
     * e.g. anchorGot(TIMCustomElem.class, null); with text given, the element is cast to
     * TIMTextElem, so only TIMTextElem.class may be paired with a text.
     */
    private boolean anchorGot(Class<?> elem, String text) {
        return anchorInbox.stream().anyMatch(m -> elem.isInstance(m.getElement(0))
                && (text == null || ((TIMTextElem) m.getElement(0)).getText().equals(text)));
    }

    @Test
    public void viewerWatchesChatsLikesBidsAndLeaves() {
        String lot = server.addGoods(room, "青花瓷", "100", "10", 1, 600);
        ActivityController<LiveRoomActivity> screen = open("/live/audience", LiveRoomActivity.class, liveInfo(room, anchor, "老周", lot));
        LiveRoomActivity live = screen.get();

        // Plays, joins the room, reports the entry, greets the room.
        waitFor(() -> server.live(room).getJSONArray("audience").contains(me));
        assertTrue(IMCloud.getGroupMembers(room).contains(me));
        // Any custom element reaching the anchor counts as the viewer's entry message; its content
        // is not checked.
        waitFor(() -> anchorGot(TIMCustomElem.class, null));
        // The background must be a ColorDrawable or this cast fails.
        assertEquals(Color.DKGRAY, ((ColorDrawable) live.findViewById(R.id.rootView).getBackground()).getColor());

        // The anchor's words, and one's own.
        say(anchorIm, room, "欢迎光临");
        waitFor(() -> chat(live).contains("老周 欢迎光临"));
        ((EditText) live.findViewById(R.id.ed_send)).setText("想要");
        live.findViewById(R.id.btn_send).performClick();
        // The anchor must receive exactly that text as a plain text element.
        waitFor(() -> anchorGot(TIMTextElem.class, "想要"));
        waitFor(() -> chat(live).contains("小李 想要"));

        // 25 taps: 20 reported at once, the rest 2 s after the last tap.
        View like = live.findViewById(R.id.live_praise);
        for (int i = 0; i < 25; i++) {
            like.performClick();
        }
        // The total is the sum of both reports, 20 at once and 5 later; the two-second delay fits
        // inside waitFor's 15-second limit.
        waitFor(() -> server.live(room).getLongValue("likes") == 25);
        assertEquals("25", ((TextView) live.findViewById(R.id.mTvPriseCount)).getText().toString());

        // Bid from the card: one step above the price.
        TextView bid = live.findViewById(R.id.live_card).findViewById(1);
        waitFor(() -> bid.getText().toString().equals("我要出价"));
        bid.performClick();
        LiveSupport.idle();
        BidDialog sheet = (BidDialog) ShadowDialog.getLatestDialog();
        sheet.btnBid.performClick();
        waitFor(() -> me.equals(server.goods(lot).getString("account")));
        // 110 is the start price 100 plus the step 10.
        assertEquals(110f, server.goods(lot).getFloatValue("goods_price"), 0f);
        waitFor(() -> chat(live).contains("小李出价￥110.00,拔得头筹"));
        // Another bidder is shown under a masked name from the server's anonymous list.
        assertEquals(1, server.bid(server.createUser("13800000003", "pw", "王五"), lot, "150").getIntValue("code"));
        waitFor(() -> chat(live).contains("**出价￥150.00,超过了\n小李的出价"));
        // The sheet now offers that bid plus one step, which the server takes.
        assertEquals("¥ 160.00", sheet.tvPrice.getText().toString());
        sheet.btnBid.performClick();
        waitFor(() -> me.equals(server.goods(lot).getString("account")));

        // The anchor's card leads to the shop page.
        live.findViewById(R.id.live_avatar).performClick();
        ((UserInfoDialog) ShadowDialog.getLatestDialog()).mBtnEnterShop.performClick();
        // The shop screen is read as the next intent started, not as a running activity.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The url handed in through liveInfo is passed on unchanged to the shop screen.
        assertEquals("https://main.example/shop/S" + anchor, shop.getStringExtra("url"));

        // Follow the store, then leave: the exit is reported and the room left.
        live.findViewById(R.id.live_tv_focus).performClick();
        // The follow button hides once the follow has gone through.
        waitFor(() -> live.findViewById(R.id.live_tv_focus).getVisibility() == View.GONE);
        live.onBackPressed();
        // Leaving must remove the viewer from the server's audience list as well as from the IM
        // group checked below.
        waitFor(() -> !server.live(room).getJSONArray("audience").contains(me));
        assertFalse(IMCloud.getGroupMembers(room).contains(me));
        screen.destroy();
    }

    @Test
    public void comingBackShowsTheEarlierChat() {
        ActivityController<LiveRoomActivity> first = open("/live/audience", LiveRoomActivity.class, liveInfo(room, anchor, "老周", ""));
        waitFor(() -> IMCloud.getGroupMembers(room).contains(me));
        say(anchorIm, room, "第一件马上开拍");
        waitFor(() -> chat(first.get()).contains("老周 第一件马上开拍"));
        first.get().onBackPressed();
        // Destroying the first screen before opening the second means the earlier line can only
        // come from what the new screen loads.
        first.destroy();

        ActivityController<LiveRoomActivity> again = open("/live/audience", LiveRoomActivity.class, liveInfo(room, anchor, "老周", ""));
        waitFor(() -> chat(again.get()).contains("老周 第一件马上开拍"));
        again.destroy();
    }

    @Test
    public void roomWithoutNumberClosesCleanly() {
        ActivityController<LiveRoomActivity> screen = open("/live/audience", LiveRoomActivity.class, liveInfo(null, anchor, "老周", ""));
        // With no room number, one back press finishes the screen at once, with no confirm dialog.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void queuedAuctionShowsItsLength() {
        ActivityController<LiveRoomActivity> screen = open("/live/audience", LiveRoomActivity.class, liveInfo(room, anchor, "老周", ""));
        waitFor(() -> IMCloud.getGroupMembers(room).contains(me));
        // The server puts up a lot that opens in a minute and runs ten.
        long now = System.currentTimeMillis() / 1000;
        // Opens 60 s from now and ends at 660 s, so the lot runs 600 s, which the card shows as
        // "10:00" while "即将开始" marks a start still in the future.
        IMCloud.sendGroupCustomNotice(room, "{\"type\":0,\"data\":{\"goods_id\":\"P1\",\"type_id\":2,\"goods_price\":\"10\","
                + "\"goods_stock\":1,\"openTime\":" + (now + 60) + ",\"deadLine\":" + (now + 660) + ",\"step\":1,\"status\":0}}");
        View card = screen.get().findViewById(R.id.live_card);
        waitFor(() -> ((TextView) card.findViewById(1)).getText().toString().equals("即将开始"));
        // The length is read from the fourth child of the card's view with numeric id 5.
        assertEquals("10:00", ((TextView) ((ViewGroup) card.findViewById(5)).getChildAt(3)).getText().toString());
        screen.destroy();
    }

    @Test
    public void playbackPlaysTheRecording() {
        ActivityController<LivePlayBackActivity> screen = open("/live/playback", LivePlayBackActivity.class, liveInfo(room, anchor, "老周", ""));
        SuperPlayerView player = screen.get().findViewById(R.id.live_play_back_view);
        // Playback must already be running when setup returns, without any wait.
        assertTrue(player.isPlaying());
        assertEquals("老周", ((TextView) screen.get().findViewById(R.id.live_shop_name)).getText().toString());
        screen.destroy();
    }

    /** A bid sheet that the system brings back after a rotation, with no auction handed in, closes instead of crashing the room. */
    @Test
    public void restoredBidSheetCloses() {
        // A plain AppCompatActivity hosts the sheet, so no live room is involved.
        ActivityController<androidx.appcompat.app.AppCompatActivity> host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // An empty AuctionInfo, with 110 as the price passed in.
        com.lordefen.livemodule.ui.BottomBidDialog.Companion.newInstance(new com.lordefen.livemodule.livebean.AuctionInfo(), 110f, false)
                .show(host.get().getSupportFragmentManager(), "bid");
        LiveSupport.idle();
        // recreate destroys the activity and lets the fragment manager restore the sheet, as after
        // a rotation.
        host.recreate();
        LiveSupport.idle();
        // The restored sheet must have removed itself, leaving no fragments at all.
        assertTrue(host.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A bid's price animation draws the price's digits (art looked up by name) after the price icon. */
    @Test
    public void priceAnimationDrawsTheDigits() {
        android.graphics.Bitmap price = app.price.PriceBitmapsKt.getPriceAnimatorBitmap(RuntimeEnvironment.getApplication(), "12.50");
        assertTrue("the icon", Color.alpha(price.getPixel(200, 50)) > 0); // "12.5": icon at 163, then 58 px a digit
        assertTrue("the 1", Color.alpha(price.getPixel(260, 50)) > 0);
        // Pixel 400 must fall on the "5", showing that the digit after the point is drawn.
        assertTrue("the 5 after the point", Color.alpha(price.getPixel(400, 50)) > 0);
    }
}
