/*
 * Robolectric UI tests of the chat screens. They cover ChatActivity opened by its ARouter route,
 * sending text, product cards, live cards and voice, MessageAdapter rows, the one-to-one chat
 * details screen, the ChatInput voice gesture, the no-animation item animator and the image
 * preview. setUp reuses ConversationListTest's setup and adds Bob as a known user. Bob's side is a
 * second IM client from user(), and inbox collects what reaches him. A screen or ApiServer started
 * in a test is kept in a field so tearDown can close it and clear the tokens, which keeps later
 * tests independent.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imui.ConversationListTest.send;
import static com.lordefen.guoshi.imui.ConversationListTest.user;
import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imdata.ImTestSupport.store;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lordefen.imcomponent.view.ChatActivity;
import com.lordefen.imcomponent.view.IMImagePreviewActivity;
import com.lordefen.imcomponent.view.PushLiveActivity;
import com.lordefen.imcomponent.view.PushProductActivity;
import com.lordefen.imcomponent.view.SingleChatDetailActivity;
import com.lordefen.imcomponent.widget.ChatInput;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.adapter.ImagePreviewAdapter;
import app.chat.adapter.MessageAdapter;
import app.group.model.Conversation;
import app.group.model.GroupMember;
import app.group.model.Message2;
import app.group.model.UserInfo;
import app.repository.ConversationRepository;
import app.repository.MessageRepository;
import app.net.TokenStore;
import standin.ApiServer;

/** Chat parts: the message rows (send state, resend, sender's group name) and the one-to-one chat details. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String ALICE = "u_alice";

    @Before
    public void setUp() {
        // Reuses the other class's setup for a fresh store with Alice logged in; Bob's user row
        // gives the chat and the details screen his name.
        new ConversationListTest().setUp();
        db(() -> store().userDao().insertUser(new UserInfo(2, "u_bob", "b.png", "Bob", null, null, null, 0, false, false)));
    }

    private ApiServer server;
    private ActivityController<ChatActivity> chatScreen;

    @After
    public void tearDown() {
        // Only the tests that need the API start a server, so the field may be null.
        if (server != null) server.stop();
        // leaving the chat ends it as the current one (later tests count its unread messages)
        if (chatScreen != null) chatScreen.pause().stop().destroy();
        // Tokens stored by passwordLogin would otherwise carry into the next test.
        TokenStore.setAccessToken("");
        TokenStore.setAuthToken("");
    }

    /** Opens the chat with Bob by its route, as the web page's chatWithStranger does. */
    private ChatActivity openChatWithBob() {
        return openChatWithBob(null);
    }

    private ChatActivity openChatWithBob(String product) {
        // ARouter is torn down and initialised again against the current test's application, so
        // the route resolves and the activity start is recorded by that application's shadow.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // conversationType 1 is the one-to-one type, as passed to createConversationIfNotExist
        // below; a null productInfo means no product card.
        ARouter.getInstance().build("/im/chat").withString("conversationID", "u_bob").withInt("conversationType", 1).withString("productInfo", product).navigation();
        // Under Robolectric, navigation only records the start intent; the test builds
        // ChatActivity from that intent itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(ChatActivity.class, started).setup();
        ChatActivity chat = chatScreen.get();
        // The view model loads the conversation asynchronously, and sending needs it loaded.
        waitFor(() -> chat.getViewModel().getConversation().getValue() != null);
        return chat;
    }

    private static List<TIMMessage> inbox(TIMManager client) {
        List<TIMMessage> got = new CopyOnWriteArrayList<>();
        // Collects every message the client receives in a thread-safe list, since the listener may
        // be called off the test thread.
        client.addMessageListener(msgs -> { got.addAll(msgs); return false; });
        return got;
    }

    private static MessageAdapter messages(ChatActivity chat) {
        // The adapter behind the chat list; getMData is the list of message rows it shows.
        return (MessageAdapter) ((RecyclerView) chat.findViewById(app.R.id.rv_chat_content)).getAdapter();
    }

    @Test
    public void chatOpenedByRouteSendsTextAndShowsTheReply() {
        TIMManager bob = user("u_bob");
        List<TIMMessage> bobGot = inbox(bob);
        ChatActivity chat = openChatWithBob();
        View input = chat.findViewById(app.R.id.cl_chat_menu);
        // an empty field shows no send button
        assertEquals(View.GONE, input.findViewById(app.R.id.btn_send).getVisibility());
        ((TextView) input.findViewById(app.R.id.ed_input_text)).setText("hi bob");
        // Sending is asynchronous, so arrival is checked by waiting on Bob's inbox.
        input.findViewById(app.R.id.btn_send).performClick();
        waitFor(() -> bobGot.size() == 1);
        assertEquals("hi bob", ((TIMTextElem) bobGot.get(0).getElement(0)).getText());

        send(bob, ALICE, "hi alice");
        waitFor(() -> messages(chat).getMData().stream().anyMatch(m -> "hi alice".equals(m.getText())));
        // Status 1 marks Alice's row as sent once the SDK has confirmed it.
        waitFor(() -> messages(chat).getMData().stream().anyMatch(m -> "hi bob".equals(m.getText()) && m.getStatus() == 1));

        // leaving with text typed keeps it as the conversation's draft, even when the screen's model is cleared
        // (its scope cancelled) before the save gets to run
        ((TextView) input.findViewById(app.R.id.ed_input_text)).setText("see you");
        // Clearing the ViewModelStore cancels the view model's scope before the screen is
        // destroyed, which is the case the draft save must survive.
        chat.getViewModelStore().clear();
        chatScreen.pause().stop().destroy();
        // Set to null so tearDown does not destroy the screen a second time.
        chatScreen = null;
        // The draft is expected to show as the conversation's last line.
        waitFor(() -> "see you".equals(db(() -> store().conversationDao().getSingleConversation(ALICE, "u_bob")).getLastMsg()));
    }

    /** A chat opened with a product shows its card; sending it reaches Bob and hides the card with all it holds. */
    @Test
    public void productCardSendsAndHides() {
        List<TIMMessage> bobGot = inbox(user("u_bob"));
        ChatActivity chat = openChatWithBob("{\"goods_name\":\"青花瓷\",\"goods_price\":\"99\",\"type\":1}");
        View card = chat.findViewById(app.R.id.cv_send_product_container);
        assertEquals("青花瓷", ((TextView) card.findViewById(app.R.id.tv_product_name)).getText().toString());
        card.findViewById(app.R.id.btn_send).performClick();
        waitFor(() -> bobGot.size() == 1);
        assertEquals("青花瓷", card(bobGot.get(0)).getString("goods_name"));
        for (int id : new int[] {app.R.id.tv_product_name, app.R.id.tv_product_price, app.R.id.btn_send}) {
            // isShown is false when the view or any of its ancestors is hidden, so this covers
            // hiding the whole card as well as each view on its own.
            assertEquals(false, card.findViewById(id).isShown());
        }
    }

    /** A voice message of a second and a bit is stored and sent as 1 second long. */
    @Test
    public void voiceLengthIsInSeconds() throws Exception {
        ChatActivity chat = openChatWithBob();
        // The level callback is ignored; sleeping 1100 ms records just over a second.
        chat.getViewModel().startRecord(level -> { });
        Thread.sleep(1100);
        chat.getViewModel().stopRecord();
        waitFor(() -> messages(chat).getMData().stream().anyMatch(m -> m.getType() == 3));
        // The duration is stored in whole seconds, so 1100 ms becomes 1.
        assertEquals(Long.valueOf(1), messages(chat).getMData().stream().filter(m -> m.getType() == 3).findFirst().get().getVoiceDuration());
    }

    private static void menu(ChatActivity chat, int item) {
        // The chat menu's grid has no id used here, so it is found by searching the menu's view
        // tree.
        android.widget.GridView grid = find(chat.findViewById(app.R.id.cl_chat_menu), android.widget.GridView.class);
        // Builds a fresh item view for that position and clicks it; this relies on the adapter
        // attaching the click handler to each item view. Items 4 and 6 open the product and live
        // pickers below.
        grid.getAdapter().getView(item, null, grid).performClick();
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first search in child order; returns the first view of the type, or null if there
        // is none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static com.alibaba.fastjson.JSONObject card(TIMMessage m) {
        // The custom element's data holds the card's JSON as bytes, decoded here with the
        // platform's default charset.
        return JSON.parseObject(new String(((TIMCustomElem) m.getElement(0)).getData()));
    }

    private static void tapRows(RecyclerView list, int... rows) {
        // Rows must be laid out before findViewHolderForAdapterPosition can return their holders;
        // the numbers given are adapter positions.
        layout(list);
        for (int r : rows) {
            list.findViewHolderForAdapterPosition(r).itemView.performClick();
        }
    }

    /** The chat's product and live menus list my rooms' goods and rooms from the server; the ticked ones reach Bob as cards. */
    @Test
    public void pushedProductsAndLivesReachTheOtherSideAsCards() {
        // Kept in the field so tearDown stops it.
        server = ApiServer.startForApp();
        String me = server.createUser("13800000011", "abc12345", "Alice");
        // Signs in as Alice, so the goods and live list requests are made as the owner of the live
        // created below.
        ImTestSupport.passwordLogin("13800000011", "abc12345");
        String live = server.createLive(me, "春季预展");
        server.addGoods(live, "青花瓷", "99", "1", 1, 0);
        server.addGoods(live, "紫砂壶", "120", "1", 1, 0);
        server.addGoods(live, "古画", "500", "10", 1, 600);
        TIMManager bob = user("u_bob");
        List<TIMMessage> bobGot = inbox(bob);
        ChatActivity chat = openChatWithBob();

        menu(chat, 4);
        // The menu starts its picker for a result; the test builds the picker from that intent and
        // hands its result back below.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        PushProductActivity products = Robolectric.buildActivity(PushProductActivity.class, pick).setup().get();
        RecyclerView list = products.findViewById(app.R.id.rv_push_content);
        // the shop header, then the two products (not the auction lot)
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Positions 1 and 2 are the two products below the shop header at 0.
        tapRows(list, 1, 2);
        products.findViewById(app.R.id.btnRight).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is delivered to the chat by hand.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        waitFor(() -> bobGot.size() == 2);
        // each card is sent on its own, so they may arrive in either order
        assertEquals(new java.util.HashSet<>(Arrays.asList("青花瓷", "紫砂壶")), new java.util.HashSet<>(Arrays.asList(
                card(bobGot.get(0)).getString("goods_name"), card(bobGot.get(1)).getString("goods_name"))));

        menu(chat, 6);
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        PushLiveActivity lives = Robolectric.buildActivity(PushLiveActivity.class, pick).setup().get();
        // mAdapter is set only after the live list has loaded from the server.
        waitFor(() -> lives.mAdapter != null);
        tapRows(lives.mRvLive, 0);
        lives.mBtnSure.performClick();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(lives).getResultIntent());
        waitFor(() -> bobGot.size() == 3);
        assertEquals("春季预展", card(bobGot.get(2)).getString("brief"));
        // a live card: payload type 3, stored on the sender's side as 26 (the receiver's 27)
        assertEquals(3, card(bobGot.get(2)).getIntValue("type"));
        waitFor(() -> messages(chat).getMData().stream().anyMatch(m -> m.getType() == 26));
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a fixed size, so all its rows are measured and
        // placed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void rowsShowFailedSendWithResendAndTheSendersGroupName() {
        db(() -> {
            // Bob's membership in group g1 carries the alias "Bobby", which the row is expected to
            // show instead of his name "Bob".
            store().groupMemberDao().insertMember(new GroupMember("g1", "u_bob", false, "", "Bobby", "Bob", null));
            return null;
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageAdapter adapter = new MessageAdapter(activity);
        adapter.setShowNick(true);
        AtomicReference<Message2> resent = new AtomicReference<>();
        adapter.setResendCallBack(m -> { resent.set(m); return kotlin.Unit.INSTANCE; });
        // m1 is Bob's incoming message in g1 (type 2, status 1); m2 is Alice's own (type 1, status
        // 0), which the row is expected to show as failed.
        Message2 in = new Message2("m1", 2, 1, 1, ALICE, "g1", "u_bob", "g1");
        in.setText("hi all");
        Message2 out = new Message2("m2", 1, 0, 2, ALICE, "g1", ALICE, "g1");
        out.setText("mine");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Data is set before the layout pass, so both rows are bound when the list is laid out.
        adapter.setData(Arrays.asList(in, out));
        layout(list);

        // the sender's group alias is looked up once, cached and shown above the message
        waitFor(() -> "Bobby".equals(((TextView) list.getChildAt(0).findViewById(app.R.id.tv_send_name)).getText().toString()));
        // getUserDisplayName2 is the adapter's cache of display names by user id.
        assertEquals("Bobby", adapter.getUserDisplayName2().get("u_bob"));

        // a failed send shows the failed mark; tapping it resends that message and shows progress
        View failed = list.getChildAt(1).findViewById(app.R.id.iv_chat_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(app.R.id.iv_chat_sending).getVisibility());
        failed.performClick();
        // The resend callback receives the very Message2 instance of the tapped row.
        assertSame(out, resent.get());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(app.R.id.iv_chat_sending).getVisibility());
    }

    @Test
    public void singleChatDetailsStickAndClear() {
        // A message from Bob creates the conversation the details screen reads.
        send(user("u_bob"), ALICE, "hello alice");
        waitFor(() -> db(() -> store().messageDao().getMessages(ALICE, "u_bob", 0, 20)).size() == 1);
        SingleChatDetailActivity detail = Robolectric.buildActivity(SingleChatDetailActivity.class,
                new Intent().putExtra("conversation_id", "u_bob")).setup().get();
        TextView name = detail.findViewById(app.R.id.tv_name);
        waitFor(() -> "Bob".equals(name.getText().toString()));

        detail.findViewById(app.R.id.tb_stick).performClick();
        // getConversation returns an Rx stream; blockingFirst waits for its first value on the db
        // thread.
        waitFor(() -> db(() -> ConversationRepository.INSTANCE.getConversation("u_bob", 1).blockingFirst()).isSticky());

        detail.findViewById(app.R.id.tv_clear_message).performClick();
        waitFor(() -> db(() -> store().messageDao().getMessages(ALICE, "u_bob", 0, 20)).isEmpty());
        // Runs pending main-thread work so the result set after the clear is in place before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("clearMessage", shadowOf(detail).getResultIntent().getStringExtra("conversationAction"));
    }
    private static void touch(View v, int action, float y) {
        // A touch at x 10 and the given y, with zero down and event times.
        MotionEvent e = MotionEvent.obtain(0, 0, action, 10, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void slidingUpCancelsEachRecordingNotOnlyTheFirst() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(app.R.style.AppTheme);
        AppCompatActivity activity = screen.setup().get();
        ChatInput input = new ChatInput(activity);
        List<ChatInput.SpeakAction> actions = new ArrayList<>();
        input.setOnSpeakPressCallback(a -> { actions.add(a); return kotlin.Unit.INSTANCE; });
        View voice = input.findViewById(app.R.id.btn_input_voice);
        // Two full gestures in a row: press at y 500, slide up to 400, release. Each must produce
        // DOWN, PRE_CANCEL and CANCEL, not only the first.
        for (int i = 0; i < 2; i++) {
            touch(voice, MotionEvent.ACTION_DOWN, 500);
            touch(voice, MotionEvent.ACTION_MOVE, 400);
            touch(voice, MotionEvent.ACTION_UP, 400);
        }
        ChatInput.SpeakAction[] once = {ChatInput.SpeakAction.DOWN, ChatInput.SpeakAction.PRE_CANCEL, ChatInput.SpeakAction.CANCEL};
        List<ChatInput.SpeakAction> expected = new ArrayList<>(Arrays.asList(once));
        expected.addAll(Arrays.asList(once));
        assertEquals(expected, actions);
    }

    /** Under the no-animation animator a removed row leaves the list and a changed one is redrawn in place. */
    @Test
    public void rowsChangeInPlaceWithTheNoOpAnimator() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(new app.chat.adapter.NoOpItemAnimator());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        activity.setContentView(list);
        // Lets the first layout with three rows run before the data changes.
        shadowOf(Looper.getMainLooper()).idle();
        rows.remove(1);
        list.getAdapter().notifyItemRemoved(1);
        rows.set(0, "A");
        list.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("A", ((TextView) list.getChildAt(0)).getText().toString());
        // With the no-op animator nothing is still animating after the looper has idled.
        assertEquals(false, list.isAnimating());
    }
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG file gives the image send a real picture to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void sentPicturesOpenInThePreviewAtTheTappedOne() throws Exception {
        // createConversationIfNotExist emits the chat with Bob, creating it if needed; type 1 is
        // one-to-one.
        Conversation chat = db(() -> ConversationRepository.INSTANCE.createConversationIfNotExist("u_bob", ALICE, 1).blockingFirst());
        MessageRepository.INSTANCE.sendImageMessage(chat, picture("a.png"));
        MessageRepository.INSTANCE.sendImageMessage(chat, picture("b.png"));
        // Both image sends are done once both rows reach status 1.
        waitFor(() -> db(() -> store().messageDao().getMessages(ALICE, "u_bob", 0, 20)).stream().filter(m -> m.getStatus() == 1).count() == 2);
        List<Message2> sent = db(() -> store().messageDao().getMessages(ALICE, "u_bob", 0, 20));
        Message2 first = sent.stream().filter(m -> m.getImagePath().endsWith("a.png")).findFirst().get();
        Message2 second = sent.stream().filter(m -> m.getImagePath().endsWith("b.png")).findFirst().get();

        IMImagePreviewActivity preview = Robolectric.buildActivity(IMImagePreviewActivity.class, new Intent()
                .putExtra("conversation_id", "u_bob").putExtra("msg_id", second.getId())).setup().get();
        ViewPager2 pages = preview.findViewById(app.R.id.vp_images);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        // The preview opens at the page of the msg_id it was given, not at page 0.
        assertEquals(second.getId(), ((ImagePreviewAdapter) pages.getAdapter()).getMData().get(pages.getCurrentItem()).getId());

        // paging to the other picture and leaving hands its id back to the chat
        pages.setCurrentItem(1 - pages.getCurrentItem(), false);
        preview.finishAfterTransition();
        // The result carries the id of the picture shown on leaving, here the first one.
        assertEquals(first.getId(), shadowOf(preview).getResultIntent().getStringExtra("msg_id"));
    }
}
