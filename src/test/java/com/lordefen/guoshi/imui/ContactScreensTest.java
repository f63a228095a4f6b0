/*
 * Each test works with an API server and two users made in setUp, and the server is stopped
 * afterwards. A test first builds its state through HTTP posts, made as whichever user last signed
 * in by password. It then logs in to the IM, opens a screen through Router or Robolectric, and
 * clicks its views. Because results arrive asynchronously, it waits with waitFor until the views
 * or the server show them. It then checks what was stored, either by posting again or by reading
 * the IM database.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imui.ContactsSupport.acceptAll;
import static com.lordefen.guoshi.imui.ContactsSupport.apply;
import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imui.ContactsSupport.freshServer;
import static com.lordefen.guoshi.imui.ContactsSupport.imLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imui.ContactsSupport.next;
import static com.lordefen.guoshi.imdata.ImTestSupport.post;
import static com.lordefen.guoshi.imdata.ImTestSupport.passwordLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lordefen.imcomponent.view.AddFriendActivity;
import com.lordefen.imcomponent.view.CreateGroupActivity;
import com.lordefen.imcomponent.view.GroupInfoActivity;
import com.lordefen.imcomponent.view.GroupsActivity;
import com.lordefen.imcomponent.view.LargeTextActivity;
import com.lordefen.imcomponent.view.NewFriendActivity;
import com.lordefen.imcomponent.view.SearchFromNetActivity;
import com.lordefen.imcomponent.view.SearchLocalActivity;
import com.lordefen.imcomponent.view.UserInfoActivity;
import com.lordefen.imsdk.model.db.IMDatabase;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.R;
import app.chat.adapter.RelationAdapter;
import app.navigation2.Router;
import app.repository.IMRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ApiServer;

/** Add-friend hub, friend requests, profiles, groups and searches, started as the app starts them, against the API and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    /**
     * A new server is made for every test in setUp and stopped in tearDown.
     */
    private ApiServer server;
    /**
     * User id returned by createUser for mobile 13800000001; most tests log in to the IM as this
     * user.
     */
    private String alice;
    /**
     * User id for 13800000002, shown as "Zed". Tests search for this id and wait for that display
     * name on profiles.
     */
    private String bob;

    @Before
    public void setUp() {
        // freshServer first resets the IM data through ImTestSupport.freshIm, then starts the API
        // server for the app.
        server = freshServer();
        // The arguments are mobile, password and display name; passwordLogin later uses the same
        // mobile and "pw".
        alice = server.createUser("13800000001", "pw", "Alice");
        bob = server.createUser("13800000002", "pw", "Zed");
    }

    @After
    public void tearDown() {
        // Because this runs in @After, it also runs when a test fails.
        server.stop();
    }

    /**
     * Returns the IMDatabase singleton for the Robolectric application; tests read it inside
     * db(...).
     */
    private static IMDatabase store() {
        return IMDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Binds the row at that adapter position as the list does and taps it. */
    @SuppressWarnings("unchecked")
    private static void tapRow(RecyclerView list, int position) {
        // The cast is unchecked because getAdapter returns a wildcard type. A new holder of the
        // row's own view type is created and bound, so click listeners set during binding are
        // attached without the list laying the row out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    /** Writes the text into the large text screen the app opened last and sends it. */
    private static void sendLargeText(String text) {
        // next() builds the activity from the next started intent. The cast fails with
        // ClassCastException if the app opened some other screen.
        LargeTextActivity screen = next();
        ((EditText) screen.findViewById(R.id.ed_content)).setText(text);
        // btnRight is the send action of the large text screen.
        screen.findViewById(R.id.btnRight).performClick();
    }

    /**
     * Signs in as the given mobile, so later posts run as that user. Returns the number of entries
     * in that user's applyList result.
     */
    private static int openRequests(String mobile) {
        passwordLogin(mobile, "pw");
        return post("https://im.example/v0/Api/applyList", null).getJSONArray("result").size();
    }

    /**
     * Signs in as the owner and creates a group that is always named "Team" with intro "us".
     * allowJoin becomes allow_join 1 or 0, member is passed through unchanged ("" for none), and
     * result.groupID is returned.
     */
    private String createGroup(String owner, boolean allowJoin, String member) {
        passwordLogin(owner, "pw");
        return post("https://im-api.example/groupCreate", map("group_name", "Team", "group_avatar", "t.png", "group_intro", "us",
                "allow_join", allowJoin ? 1 : 0, "allow_friends", 1, "allow_invite", 1, "member", member)).getJSONObject("result").getString("groupID");
    }

    @Test
    public void addFriendHubShowsMyAccountAndOpensOnlineSearchAndMyQr() {
        imLogin("13800000001");
        // the mine tab loads the signed-in user into the store
        db(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> IMRepository.INSTANCE.getUserByID(alice, c)));
        Router.navigateActivity("/im/addFriend", null, null);
        AddFriendActivity hub = next();
        // The account text is empty until the user loaded above reaches the hub, so the test waits
        // for it before clicking.
        waitFor(() -> ((TextView) hub.findViewById(R.id.tv_add_friend_account)).getText().length() > 0);
        hub.findViewById(R.id.tv_add_friend_search).performClick();
        assertTrue(next() instanceof SearchFromNetActivity);
        hub.findViewById(R.id.iv_add_friend_qr).performClick();
        // Taken straight from the application shadow rather than through next(), because only the
        // target class name is compared, resolved through Router.getNavigateDestination.
        Intent qr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Router.getNavigateDestination("/account/profileQR").getName(), qr.getComponent().getClassName());
    }

    @Test
    public void onlineSearchFindsAStrangerWhoIsAskedForFriendship() {
        imLogin("13800000001");
        // The search field receives bob's user id, not a mobile or a name.
        SearchFromNetActivity search = Robolectric.buildActivity(SearchFromNetActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_note)).setText(bob);
        search.findViewById(R.id.ll_search_user_container).performClick();
        UserInfoActivity profile = next();
        // mTvName may still be null while the profile loads, so the wait checks for null before
        // reading the text.
        waitFor(() -> profile.mTvName != null && "Zed".equals(profile.mTvName.getText().toString()));
        // Bob has no link to alice yet, so the profile is opened as a stranger.
        assertEquals(UserInfoActivity.USER_STRANGER, profile.getViewModel().getType());
        // mBtn opens the large text screen, where the greeting is written.
        profile.mBtn.performClick();
        sendLargeText("hi Zed");
        // Waits for that exact toast text, which appears only after the request is posted.
        waitFor(() -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Switches the signed-in user to bob and expects exactly one open request.
        assertEquals(1, openRequests("13800000002"));
    }

    @Test
    public void newFriendRequestsAcceptedAndRefusedOnTheProfile() {
        // A third user exists only in this test; both bob and this user apply to alice before her
        // IM login.
        server.createUser("13800000003", "pw", "Carol");
        apply("13800000002", alice);
        apply("13800000003", alice);
        imLogin("13800000001");
        Router.navigateActivity("/im/newFriend", null, null);
        NewFriendActivity requests = next();
        waitFor(() -> requests.mNewFriendAdapter.getMData().size() == 2);
        // The row order is not fixed, so bob's row is found by user_account and the other is 1 -
        // bobRow; for example, if bob is at 1, the refusal row is 0.
        int bobRow = bob.equals(requests.mNewFriendAdapter.getMData().get(0).getUser_account()) ? 0 : 1;

        tapRow(requests.mRvNewFriend, bobRow);
        UserInfoActivity accept = next();
        waitFor(() -> accept.mBtnAgree != null);
        accept.mBtnAgree.performClick();
        // The profile sets its result once the request is handled. The default -2 tells a missing
        // extra apart from 1 (accepted) and 2 (refused).
        waitFor(() -> shadowOf(accept).getResultIntent() != null);
        assertEquals(1, shadowOf(accept).getResultIntent().getIntExtra(NewFriendActivity.EXTRA_HANDLE_RESULT, -2));
        assertEquals(UserInfoActivity.USER_FRIEND, accept.getViewModel().getType());

        tapRow(requests.mRvNewFriend, 1 - bobRow);
        UserInfoActivity refuse = next();
        // Waiting for mBtnAgree ensures the request buttons are shown; mBtn is then the refuse
        // button.
        waitFor(() -> refuse.mBtnAgree != null);
        refuse.mBtn.performClick();
        waitFor(() -> shadowOf(refuse).getResultIntent() != null);
        assertEquals(2, shadowOf(refuse).getResultIntent().getIntExtra(NewFriendActivity.EXTRA_HANDLE_RESULT, -2));

        passwordLogin("13800000001", "pw");
        // Only bob remains as a friend: bob was accepted and the third user refused.
        assertEquals(1, post("https://im.example/getFriendsList", null).getJSONArray("result").size());
    }

    @Test
    public void friendProfileStarsThenDeletesTheFriend() {
        apply("13800000002", alice);
        passwordLogin("13800000001", "pw");
        // Alice accepts bob over HTTP before the IM login, so the IM sync already sees bob as a
        // friend.
        acceptAll();
        imLogin("13800000001");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("user_type", 1).putExtra("extraID", bob)).setup().get();
        waitFor(() -> profile.mDialog != null);
        profile.findViewById(R.id.title_add).performClick();
        profile.mDialog.findViewById(R.id.ll_dialog_star).performClick();
        waitFor(() -> profile.mItStarred.getVisibility() == View.VISIBLE);
        // The star is checked both on screen (mItStarred) and in the friend row stored in
        // IMDatabase.
        assertTrue(db(() -> store().friendDao().executeDetailFriend(bob)).isStart());

        profile.findViewById(R.id.title_add).performClick();
        profile.mDialog.findViewById(R.id.ll_dialog_delete).performClick();
        // btn_agree confirms the deletion, after which the profile finishes.
        profile.mDialogDeleteConfirm.findViewById(R.id.btn_agree).performClick();
        waitFor(profile::isFinishing);
        passwordLogin("13800000001", "pw");
        assertEquals(0, post("https://im.example/getFriendsList", null).getJSONArray("result").size());
    }

    @Test
    public void groupsListOpensTheGroupChatAndCreateGroup() {
        // Bob owns the group, alice is its member, and allow_join is 0.
        String groupID = createGroup("13800000002", false, alice);
        imLogin("13800000001");
        Router.navigateActivity("/im/groups", null, null);
        GroupsActivity groups = next();
        RecyclerView list = groups.findViewById(R.id.rv_groups);
        waitFor(() -> ((RelationAdapter) list.getAdapter()).getMData().size() == 1);
        // getMData holds one group, yet position 1, not 0, is the row that opens its chat.
        tapRow(list, 1);
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(groupID, chat.getStringExtra("conversationID"));
        // The group chat is started with conversationType 2.
        assertEquals(2, chat.getIntExtra("conversationType", 0));
        // Called directly with the list head's view; this head click is expected to open
        // CreateGroupActivity.
        groups.onGroupsHeadClick(groups.findViewById(R.id.contacts_new_friend));
        assertTrue(next() instanceof CreateGroupActivity);
    }

    @Test
    public void createGroupWithAvatarNameAndIntro() throws Exception {
        imLogin("13800000001");
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.ed_group_name)).setText("Jade");
        create.findViewById(R.id.ed_group_intro).performClick();
        Intent intro = shadowOf(create).getNextStartedActivity();
        // The intro screen is never built; its result is fed back with extra_group_intro as if it
        // had returned.
        shadowOf(create).receiveResult(intro, Activity.RESULT_OK, new Intent().putExtra("extra_group_intro", "stones"));
        create.findViewById(R.id.iv_group_avatar).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "g.jpg");
        // Writes a 4x4 RGB JPEG into the cache directory so the picked path points to a real image
        // file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Returned with ImagePicker's result code and items extra, as the picker itself would
        // return it.
        shadowOf(create).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Creation must wait until the picked photo has become the group avatar, otherwise the
        // group is sent without one.
        waitFor(() -> !create.getViewModel().getGroupAvatar().isEmpty());
        create.findViewById(R.id.btnRight).performClick();
        waitFor(create::isFinishing);
        passwordLogin("13800000001", "pw");
        // Alice belongs to no other group, so entry 0 is the new one.
        JSONObject group = post("https://im.example/getGroupsList", null).getJSONArray("result").getJSONObject(0);
        assertEquals("Jade", group.getString("name"));
        assertEquals("stones", group.getString("intro"));
    }

    @Test
    public void onlineGroupSearchOpensTheGroupCardToJoin() {
        // allow_join is 1 and there are no members; the search below matches the fixed name
        // "Team".
        String groupID = createGroup("13800000002", true, "");
        imLogin("13800000001");
        SearchFromNetActivity search = Robolectric.buildActivity(SearchFromNetActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_note)).setText("Team");
        search.findViewById(R.id.ll_search_group_container).performClick();
        RecyclerView hits = search.findViewById(R.id.rv_groups);
        // rv_groups becomes visible once the group search returns results.
        waitFor(() -> hits.getVisibility() == View.VISIBLE);
        tapRow(hits, 0);
        GroupInfoActivity card = next();
        waitFor(() -> "Team".equals(card.mTvGroupName.getText().toString()));
        // mBtnGroup opens the large text screen for the join message.
        card.mBtnGroup.performClick();
        sendLargeText("let me in");
        // Runs as alice, whose password login came from imLogin. It polls because the join
        // finishes asynchronously.
        waitFor(() -> post("https://im.example/getGroupsList", null).getJSONArray("result").size() == 1);
        assertEquals(groupID, post("https://im.example/getGroupsList", null).getJSONArray("result").getJSONObject(0).getString("groupID"));
    }

    /** A scanned group QR (AddFriendActivity's "group-" code) opens the card with the join button for a stranger. */
    @Test
    public void groupQrOpensTheGroupCardToJoin() {
        String groupID = createGroup("13800000002", true, "");
        imLogin("13800000001");
        GroupInfoActivity card = Robolectric.buildActivity(GroupInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra(GroupInfoActivity.EXTRA_GROUP_QR, groupID).putExtra(GroupInfoActivity.EXTRA_GROUP_TYPE, GroupInfoActivity.TYPE_QR)).setup().get();
        waitFor(() -> "Team".equals(card.mTvGroupName.getText().toString()));
        // For a user who is not a member, the button shows the join-group string resource.
        assertEquals(card.getString(R.string.text_join_group), card.mBtnGroup.getText().toString());
    }

    @Test
    public void localSearchFindsFriendsAndGroupsAndOpensTheProfile() {
        apply("13800000002", alice);
        passwordLogin("13800000001", "pw");
        acceptAll();
        // Alice owns this "Team" group with bob in it, so both are already stored after the IM
        // login.
        createGroup("13800000001", false, bob);
        imLogin("13800000001");
        SearchLocalActivity search = Robolectric.buildActivity(SearchLocalActivity.class).setup().get();
        // "e" is expected to match exactly one user, "Zed", and one group, "Team".
        search.mEdContent.setText("e");
        waitFor(() -> search.mUsersAdapter.getMData().size() == 1 && search.mGroupsAdapter.getMData().size() == 1);
        // As in the groups list, with one user in getMData the tapped row is position 1.
        tapRow(search.mRvUsers, 1);
        UserInfoActivity profile = next();
        waitFor(() -> profile.mTvName != null && "Zed".equals(profile.mTvName.getText().toString()));
        assertEquals(UserInfoActivity.USER_FRIEND, profile.getViewModel().getType());
    }
}
