/*
 * Robolectric tests open the IM module's own screens, either by route path through Router or by
 * explicit Intent, and check what each screen shows and what result it returns. Data comes either
 * from the Room database, written on a worker thread through store, or from a local ApiServer that
 * a test starts and stops in finally. Server-backed tests log in several accounts one after
 * another with passwordLogin, and the later requests in each test are made after the login of the
 * account meant to make them. The helpers call, post and createGroup wrap ApiClient.generatePost
 * and parse the reply with fastjson. Screens load asynchronously, so most checks poll with
 * waitFor.
 */
package com.lordefen.guoshi.oldgen;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.immodule.chat.view.activity.GroupPickContactsActivity;
import com.lordefen.immodule.chat.view.activity.ImageGridActivity;
import com.lordefen.immodule.chat.view.activity.LabelDetailActivity;
import com.lordefen.immodule.chat.view.activity.PickAtUserActivity;
import com.lordefen.immodule.chat.view.activity.PickContactNoCheckboxActivity;
import com.lordefen.immodule.chat.view.activity.PublicGroupsActivity;
import com.lordefen.immodule.chat.view.activity.UserLabelActivity;
import com.lordefen.guoshi.live.activity.AudienceListActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lordefen.immodule.red_packet.activity.SendRedPacketActivity;
import com.lordefen.immodule.red_packet.adapter.RedPacketAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.imsdk.model.db.IMDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.chat.UserAccountKt;
import app.chat.video.VideoGridFragment;
import app.group.model.GroupMember;
import bean.ChatUser;
import dq.HttpResponse;
import app.navigation2.Router;
import app.net.ApiClient;
import standin.ApiServer;
import app.prefs.PrefsCache;
import res.R;

/** The older IM module's own screens, each opened by the route it declares. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * The Robolectric application; it records the activities started by routing.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Debug mode is switched on before init; destroy followed by init gives each test a newly
        // initialised router.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        ImTestSupport.freshStore();
    }

    /** Room refuses the main thread: writes run on another one. */
    static void store(Runnable write) throws Exception {
        // Submits the write to a new single-thread executor and blocks on get(), so the rows exist
        // before a screen is opened, and a failed write is rethrown wrapped in an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(write).get();
    }

    /**
     * Routes with no extras.
     */
    private Intent route(String path) {
        return route(path, null);
    }

    private Intent route(String path, Bundle extras) {
        // Navigation by path only records the Intent under Robolectric; the next line takes that
        // Intent so the test can build the activity from it.
        Router.navigateActivity(path, extras, null);
        // getNextStartedActivity removes the Intent from the queue, so each call sees only the
        // most recent navigation.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void videoListHostsTheVideoGrid() {
        // Not laid out: the grid's cells (VideoGridFragment) set RelativeLayout params inside a FrameLayout cell.
        ImageGridActivity a = Robolectric.buildActivity(ImageGridActivity.class, route("/chat/ImageGridActivity")).create().start().resume().get();
        assertEquals("视频列表", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        // The grid fragment is looked up by the tag "ImageGridActivity", and the next line checks
        // its exact class.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("ImageGridActivity"));
        assertEquals(VideoGridFragment.class, a.getSupportFragmentManager().findFragmentByTag("ImageGridActivity").getClass());
        a.findViewById(R.id.title_back).performClick();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void pickAtMemberAnswersWithTheMembersGroupNick() throws Exception {
        // u_bob is stored with both "Bobby" and "Bob", while u_cat has only "Cat" and a null in
        // the slot where Bob has "Bobby"; the list shows Cat under that name.
        store(() -> IMDatabase.getInstance(app).groupMemberDao().insertMembers(
                new GroupMember("grp_team", "u_bob", false, "", "Bobby", "Bob", null),
                new GroupMember("grp_team", "u_cat", false, "", null, "Cat", null)));
        Intent open = new Intent(app, PickAtUserActivity.class).putExtra("groupId", "grp_team");
        PickAtUserActivity a = Robolectric.buildActivity(PickAtUserActivity.class, open).setup().get();
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row order is not fixed, so this finds Bob's index; 1 - bob is then Cat's.
        int bob = ((ChatUser) list.getAdapter().getItem(0)).getHuanxin_user().equals("u_bob") ? 0 : 1;
        assertEquals("Cat", ((ChatUser) list.getAdapter().getItem(1 - bob)).getNickName());
        // No view is needed; the position and the id are both Bob's index.
        list.performItemClick(null, bob, bob);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("u_bob", result.getStringExtra("username"));
        // The result carries the group nick "Bobby", not the plain name "Bob".
        assertEquals("Bobby", result.getStringExtra("nickName"));
        assertTrue(a.isFinishing());
    }

    /**
     * Builds one receiver row; is_lucky 1 marks the lucky receiver, and the time is fixed because
     * no test checks it.
     */
    private static HttpResponse.PacketReceiver receiver(String name, String amount, int lucky) {
        HttpResponse.PacketReceiver r = new HttpResponse.PacketReceiver();
        r.setUsername(name);
        r.setAmount(amount);
        r.setIs_lucky(lucky);
        r.setDateline("12:30");
        return r;
    }

    @Test
    public void redPacketRowsShowReceiverAmountAndOnlyTheLuckyOnesBadge() {
        // Bob is lucky (1) and Cat is not (0), so only Bob's row should show the badge.
        RedPacketAdapter adapter = new RedPacketAdapter(Arrays.asList(receiver("Bob", "1.50", 1), receiver("Cat", "0.20", 0)), app);
        FrameLayout parent = new FrameLayout(app);
        View lucky = adapter.getView(0, null, parent);
        assertEquals("Bob", ((TextView) lucky.findViewById(R.id.red_packet_item_name)).getText().toString());
        // The amount is shown with a "￥" prefix.
        assertEquals("￥1.50", ((TextView) lucky.findViewById(R.id.red_packet_item_money)).getText().toString());
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.red_packet_item_king).getVisibility());
        // The first row's view is passed back as convertView, so the recycled view must hide the
        // badge again for Cat.
        View other = adapter.getView(1, lucky, parent);
        assertEquals("Cat", ((TextView) other.findViewById(R.id.red_packet_item_name)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.red_packet_item_king).getVisibility());
    }

    @Test
    public void singleRedPacketGoesToTheCashierPageForItsRoundedAmount() throws Exception {
        // A server local to this test; finally stops it even when an assertion fails.
        ApiServer server = ApiServer.startForApp();
        try {
            server.createUser("13800000001", "pw-alice", "Alice");
            String bob = server.createUser("13800000002", "pw-bob", "Bob");
            // Alice is signed in as the sender, and the packet goes to Bob's account.
            ImTestSupport.passwordLogin("13800000001", "pw-alice");
            Bundle extras = new Bundle();
            // type 0 together with toChatUserName opens the single-recipient form.
            extras.putInt("type", 0);
            extras.putString("toChatUserName", bob);
            SendRedPacketActivity a = Robolectric.buildActivity(SendRedPacketActivity.class,
                    route("/chat/SendRedPacketActivity", extras)).setup().get();
            ((EditText) a.findViewById(R.id.ed_red_money)).setText(".");
            ((EditText) a.findViewById(R.id.ed_red_num)).setText("2");
            ((EditText) a.findViewById(R.id.ed_red_money)).setText("250");
            // After typing a lone "." and then "250" with a count of 2, the confirm button is
            // still disabled.
            assertEquals(false, a.findViewById(R.id.btn_sure).isEnabled());
            ((EditText) a.findViewById(R.id.ed_red_money)).setText("0.29");
            // A valid 0.29 shows the total as "￥0.29" and enables the button.
            assertEquals("￥0.29", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
            assertTrue(a.findViewById(R.id.btn_sure).isEnabled());
            a.findViewById(R.id.btn_sure).performClick();
            // The click leads to the cashier page being started asynchronously, so the test polls
            // the start queue first.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent cashier = shadowOf(app).getNextStartedActivity();
            assertEquals("收银台", cashier.getStringExtra("title"));
            // The fee has to be 29. In double arithmetic 0.29 × 100 is 28.999999999999996, so
            // simple truncation would give 28 and the amount must be rounded.
            assertTrue(cashier.getStringExtra("url"), cashier.getStringExtra("url").endsWith("total_fee=29"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void pickContactListsTheStoredFriendsAndAnswersTheTappedOne() throws Exception {
        store(() -> {
            // Both friends belong to owner "me"; Bob also has "Bobby" stored, but the answer below
            // is "Bob".
            IMDatabase.getInstance(app).friendDao().insertFriend(new app.group.model.Friend("me", "u_amy", "", "Amy", null, false, "A"));
            IMDatabase.getInstance(app).friendDao().insertFriend(new app.group.model.Friend("me", "u_bob", "", "Bob", "Bobby", false, "B"));
        });
        PickContactNoCheckboxActivity a = Robolectric.buildActivity(PickContactNoCheckboxActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        // The list loads from Room in the background, so the test waits for both rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        int bob = "u_bob".equals(((com.lordefen.imsdk.model.compatible_bean.UserFriend) list.getAdapter().getItem(0)).getAccount()) ? 0 : 1;
        list.performItemClick(null, bob, bob);
        // The answer carries the name "Bob", not "Bobby".
        assertEquals("Bob", shadowOf(a).getResultIntent().getStringExtra("username"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void hotGroupsListTheJoinableGroupsBiggestFirst() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            String alice = server.createUser("13800000001", "pw-alice", "Alice");
            String bob = server.createUser("13800000002", "pw-bob", "Bob");
            ImTestSupport.passwordLogin("13800000002", "pw-bob");
            // Bob creates three groups: "Big" also lists Alice as a member, so it has one member
            // more than "Small", and "Closed" has allow_join 0.
            createGroup("Small", 1, "");
            createGroup("Big", 1, alice);
            createGroup("Closed", 0, "");
            server.createUser("13800000003", "pw-cat", "Cat");
            // Cat, who is in none of the groups, is the one viewing the list.
            ImTestSupport.passwordLogin("13800000003", "pw-cat");
            // type 1 selects the hot-groups list, titled 热门群组.
            Intent open = new Intent(app, PublicGroupsActivity.class).putExtra("type", 1);
            PublicGroupsActivity a = Robolectric.buildActivity(PublicGroupsActivity.class, open).setup().get();
            ListView list = a.findViewById(R.id.group_list);
            // Only two rows are expected: the group with allow_join 0 is left out.
            waitFor(() -> list.getAdapter().getCount() == 2);
            assertEquals("热门群组", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
            // "Big", with more members, comes before "Small".
            assertEquals("Big", ((bean.GroupBean) list.getAdapter().getItem(0)).getName());
            assertEquals("Small", ((bean.GroupBean) list.getAdapter().getItem(1)).getName());
            assertEquals(View.GONE, a.findViewById(R.id.addmore).getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Sends every field of a group-creation request and asserts reply code 1, the success code
     * these tests expect.
     */
    private static void createGroup(String name, int allowJoin, String member) {
        HashMap<String, Object> g = new HashMap<>();
        g.put("group_name", name);
        g.put("group_avatar", "");
        g.put("group_intro", "");
        g.put("allow_join", allowJoin);
        g.put("allow_friends", 1);
        g.put("allow_invite", 1);
        g.put("member", member);
        assertEquals(1, JSON.parseObject(ApiClient.instance.generatePost("https://im-api.example/groupCreate", 1, g)).getIntValue("code"));
    }

    /**
     * Posts a single key and value, and asserts reply code 1.
     */
    private static void post(String url, String key, String value) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(key, value);
        assertEquals(1, JSON.parseObject(ApiClient.instance.generatePost(url, 1, p)).getIntValue("code"));
    }

    @Test
    public void audienceListShowsTheViewersInTheRoom() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            String anchor = server.createUser("13800000001", "pw-a", "Anchor");
            server.createUser("13800000002", "pw-b", "Bob");
            server.createUser("13800000003", "pw-c", "Cat");
            // createLive returns the id of the live room, owned by the anchor.
            String live = server.createLive(anchor, "show");
            ImTestSupport.passwordLogin("13800000001", "pw-a");
            // The anchor starts the live, then Bob and Cat each enter while logged in as
            // themselves.
            post("https://api.example/api/live/start", "live_id", live);
            ImTestSupport.passwordLogin("13800000002", "pw-b");
            post("https://api.example/api/live/enter", "live_id", live);
            ImTestSupport.passwordLogin("13800000003", "pw-c");
            post("https://api.example/api/live/enter", "live_id", live);
            Intent open = new Intent(app, AudienceListActivity.class).putExtra("liveId", live);
            AudienceListActivity a = Robolectric.buildActivity(AudienceListActivity.class, open).setup().get();
            RecyclerView list = a.findViewById(R.id.rv_content);
            waitFor(() -> list.getAdapter() != null);
            // Two viewers are expected: Bob and Cat, with the anchor not counted.
            assertEquals(2, list.getAdapter().getItemCount());
            // A RecyclerView creates view holders only during layout, so without measure and
            // layout findViewHolderForAdapterPosition would return null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            // Each row's itemView is itself a TextView holding the viewer's name.
            assertEquals("Bob", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
            assertEquals("观众列表", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void pickContactsToAddGreysOutMembersAndAnswersThePicks() throws Exception {
        // Makes "u_me" the current account, which owns the friends stored below.
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, "u_me");
        store(() -> {
            IMDatabase db = IMDatabase.getInstance(app);
            db.friendDao().insertFriend(new app.group.model.Friend("u_me", "u_amy", "", "Amy", null, false, "A"));
            db.friendDao().insertFriend(new app.group.model.Friend("u_me", "u_bob", "", "Bob", null, false, "B"));
            // u_me and u_bob are already members of grp_team; Amy is not.
            db.groupMemberDao().insertMembers(new GroupMember("grp_team", "u_me", true, "", null, "Me", null),
                    new GroupMember("grp_team", "u_bob", false, "", null, "Bob", null));
        });
        Intent open = new Intent(app, GroupPickContactsActivity.class).putExtra("type", "add").putExtra("groupId", "grp_team");
        GroupPickContactsActivity a = Robolectric.buildActivity(GroupPickContactsActivity.class, open).setup().get();
        ListView list = a.findViewById(R.id.list);
        // Both friends are listed at once; only their enabled state arrives later.
        assertEquals(2, list.getAdapter().getCount());
        int bob = "u_bob".equals(((com.lordefen.imsdk.model.compatible_bean.UserFriend) list.getAdapter().getItem(0)).getAccount()) ? 0 : 1;
        // Bob, already a member, is greyed out once membership has loaded.
        waitFor(() -> !list.getAdapter().getView(bob, null, list).isEnabled());
        assertTrue(list.getAdapter().getView(1 - bob, null, list).isEnabled());
        // Clicking Amy's row picks her.
        list.getAdapter().getView(1 - bob, null, list).performClick();
        // Confirms through the same handler that the right-hand title button uses.
        a.execute(a.findViewById(R.id.btnRight));
        // Only the newly picked account, u_amy, comes back under "newmembers".
        assertEquals(Arrays.asList("u_amy"), Arrays.asList(shadowOf(a).getResultIntent().getStringArrayExtra("newmembers")));
    }

    /**
     * kv alternates String keys and values, so it must have an even length; an odd one makes kv[i
     * + 1] run past the end of the array.
     */
    private static JSONObject call(String url, Object... kv) {
        HashMap<String, Object> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        return JSON.parseObject(ApiClient.instance.generatePost(url, 1, p));
    }

    @Test
    public void userLabelsOfferTheOwnLabelsAndSaveTypedAndTappedOnes() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            String alice = server.createUser("13800000001", "pw-alice", "Alice");
            String bob = server.createUser("13800000002", "pw-bob", "Bob");
            ImTestSupport.passwordLogin("13800000002", "pw-bob");
            // Bob sends Alice a friend request; Alice then reads her first application and accepts
            // it with handle 1.
            call("https://im.example/apply", "message", "hi", "target_id", alice, "type", "friend");
            ImTestSupport.passwordLogin("13800000001", "pw-alice");
            int request = call("https://im.example/v0/Api/applyList").getJSONArray("result").getJSONObject(0).getIntValue("id");
            call("https://im.example/applyHandle", "id", request, "handle", 1);
            // Alice gives Bob the label 同学 on the server before the screen opens.
            assertEquals(1, call("https://im.example/userLabelSave", "account", bob, "labels", "同学").getIntValue("code"));

            UserLabelActivity a = Robolectric.buildActivity(UserLabelActivity.class,
                    new Intent(app, UserLabelActivity.class).putExtra("userId", bob)).setup().get();
            // Waits for two children; the check below allows either of them to be an EditText.
            waitFor(() -> a.labelsLayout.getChildCount() == 2);
            assertEquals(View.VISIBLE, a.tvAllLable.getVisibility());
            EditText input = (EditText) a.layout.getChildAt(0);
            input.setText("同事");
            // Enter commits the typed label 同事.
            input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            TextView known = (TextView) (a.labelsLayout.getChildAt(0) instanceof EditText ? a.labelsLayout.getChildAt(1) : a.labelsLayout.getChildAt(0));
            assertEquals("同学", known.getText().toString());
            // Tapping the existing label selects it as well.
            known.performClick();
            a.findViewById(R.id.btnRight).performClick();
            waitFor(() -> shadowOf(a).getResultIntent() != null);
            // Labels are joined with commas, the typed one first, then the tapped one.
            assertEquals("同事,同学", shadowOf(a).getResultIntent().getStringExtra("label"));
            // On the server, the new label 同事 has Bob as its only member.
            assertEquals(Arrays.asList(bob), call("https://im.example/contactLabels", "name", "同事")
                    .getJSONObject("result").getJSONArray("labels").getJSONObject(0).getJSONArray("members").toJavaList(String.class));
        } finally {
            server.stop();
        }
    }

    /**
     * Makes Alice and Bob friends on the server, leaves Alice logged in as the current account,
     * stores Bob as her friend in Room, and returns Bob's account id.
     */
    private String befriend(ApiServer server) throws Exception {
        String alice = server.createUser("13800000001", "pw-alice", "Alice");
        String bob = server.createUser("13800000002", "pw-bob", "Bob");
        ImTestSupport.passwordLogin("13800000002", "pw-bob");
        call("https://im.example/apply", "message", "hi", "target_id", alice, "type", "friend");
        ImTestSupport.passwordLogin("13800000001", "pw-alice");
        call("https://im.example/applyHandle", "id", call("https://im.example/v0/Api/applyList").getJSONArray("result").getJSONObject(0).getIntValue("id"), "handle", 1);
        UserAccountKt.setUserAccount(PrefsCache.INSTANCE, alice);
        store(() -> IMDatabase.getInstance(app).friendDao().insertFriend(new app.group.model.Friend(alice, bob, "", "Bob", null, false, "B")));
        return bob;
    }

    @Test
    public void contactsPickedForANewLabelAreSavedUnderItsName() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            String bob = befriend(server);
            GroupPickContactsActivity pick = Robolectric.buildActivity(GroupPickContactsActivity.class,
                    new Intent(app, GroupPickContactsActivity.class).putExtra("type", "addLabel")).setup().get();
            ListView list = pick.findViewById(R.id.list);
            // Alice has only one friend, so row 0 is Bob.
            list.getAdapter().getView(0, null, list).performClick();
            pick.execute(pick.findViewById(R.id.btnRight));
            // Confirming opens the label detail screen; the test builds it from the Intent that
            // was recorded.
            LabelDetailActivity a = Robolectric.buildActivity(LabelDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            android.widget.GridView grid = a.findViewById(R.id.gv_label_members);
            assertEquals(3, grid.getAdapter().getCount()); // Bob, then the add and delete tiles
            // Saving stays disabled until a label name is typed.
            assertEquals(false, a.findViewById(R.id.btnRight).isEnabled());
            ((EditText) a.findViewById(R.id.ed_label_name)).setText("同学");
            a.findViewById(R.id.btnRight).performClick();
            waitFor(a::isFinishing);
            assertEquals(Arrays.asList(bob), call("https://im.example/contactLabels", "name", "同学")
                    .getJSONObject("result").getJSONArray("labels").getJSONObject(0).getJSONArray("members").toJavaList(String.class));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLabelOpenedForEditingShowsItsNameAndMembersAndCanBeDeleted() throws Exception {
        ApiServer server = ApiServer.startForApp();
        try {
            String bob = befriend(server);
            // A contactLabelUpdate with no id creates the label; its new id is read from the
            // reply.
            String id = call("https://im.example/contactLabelUpdate", "name", "同学", "members", bob).getJSONObject("result").getString("id");
            LabelDetailActivity a = Robolectric.buildActivity(LabelDetailActivity.class,
                    new Intent(app, LabelDetailActivity.class).putExtra("type", "label").putExtra("labelId", id)).setup().get();
            EditText name = a.findViewById(R.id.ed_label_name);
            // The label is loaded asynchronously, so the test waits until the name field is
            // filled.
            waitFor(() -> name.getText().length() > 0);
            assertEquals("同学", name.getText().toString());
            // 3 is Bob plus the add and delete tiles, as in the new-label test.
            assertEquals(3, ((android.widget.GridView) a.findViewById(R.id.gv_label_members)).getAdapter().getCount());
            a.findViewById(R.id.btn_delete_label).performClick();
            // Deleting asks for confirmation, and btn_ok in the latest dialog confirms it.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            waitFor(a::isFinishing);
            // The server has no labels left afterwards.
            assertEquals(0, call("https://im.example/contactLabels").getJSONObject("result").getJSONArray("labels").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void debugImScreenHostsTheConversationList() {
        com.lordefen.immodule.debug.IMActivity a = Robolectric.buildActivity(com.lordefen.immodule.debug.IMActivity.class).setup().get();
        assertEquals("消息", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        // The screen's content container holds a ConversationFragment.
        assertEquals(com.lordefen.imcomponent.view.ConversationFragment.class,
                a.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        a.findViewById(R.id.title_back).performClick();
        assertEquals(false, a.isFinishing()); // the back slot opens the contacts instead
    }
}
