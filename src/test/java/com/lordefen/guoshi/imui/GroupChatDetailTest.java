/*
 * Exercises the group details screen as it is reached from a group chat. setUp creates Alice and
 * Bob, logs Alice in by password and has her create a group with Bob as its member, keeping the
 * new group ID. details(mobile) logs that user into IM, opens the chat through the router, clicks
 * the title's right icon and builds the started GroupChatDetailActivity once its members, group
 * and conversation are loaded. Tests then drive child screens that were started for a result, hand
 * their results back with giveBack, and check the screen, the local group store and the server's
 * replies. tearDown closes the chat screen when one was opened and stops the server.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imui.ContactsSupport.freshServer;
import static com.lordefen.guoshi.imui.ContactsSupport.imLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.post;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.imcomponent.view.ChatActivity;
import com.lordefen.imcomponent.view.GroupChatDetailActivity;
import com.lordefen.imcomponent.view.GroupMembersActivity;
import com.lordefen.imcomponent.view.LargeTextActivity;
import com.lordefen.imcomponent.view.SearchLocalMessageActivity;
import com.lordefen.imcomponent.view.SingleLineTextActivity;
import com.lordefen.imcomponent.view.UserInfoActivity;
import com.lordefen.imsdk.model.db.IMDatabase;
import com.lordefen.imsdk.model.entity.MemberPOJO;
import com.lordefen.minemodule.myinfo.activity.ProfileQrcodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.R;
import app.common.TimeFormatter;
import app.chat.adapter.GroupMemberAdapter;
import app.group.model.Group2;
import app.repository.ConversationRepository;
import app.repository.MessageRepository;
import standin.ApiServer;

/** The group chat details opened from the group chat: grid, rename, intro, notice, settings, clear, exit / dismiss. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailTest {
    private ApiServer server;
    private String alice;
    private String bob;
    private String groupID;
    private ActivityController<ChatActivity> chatScreen;
    private ChatActivity chat;

    @Before
    public void setUp() {
        server = freshServer();
        alice = server.createUser("13800000001", "pw", "Alice");
        bob = server.createUser("13800000002", "pw", "Bob");
        ImTestSupport.passwordLogin("13800000001", "pw");
        // allow_join starts at 0 so the settings test can switch it on; the group ID is read from
        // result.groupID of the reply.
        groupID = post("https://im-api.example/groupCreate", map("group_name", "Team", "group_avatar", "t.png",
                "group_intro", "us", "allow_join", 0, "allow_friends", 1, "allow_invite", 1, "member", bob)).getJSONObject("result").getString("groupID");
    }

    @After
    public void tearDown() {
        // Only details() sets the chat controller; a test that never calls it leaves it null.
        if (chatScreen != null) chatScreen.pause().stop().destroy();
        server.stop();
    }

    private static Group2 group(String id) {
        // Reads the group row from the local store; it is null once the group has been dismissed
        // or left, as the last two tests assert.
        return db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).groupDao().executeGroupByGroupID(id));
    }

    /** Logs in as that user, opens the group chat by its route and its details by the title's right icon. */
    private GroupChatDetailActivity details(String mobile) {
        imLogin(mobile);
        // Resets the router and initialises it again on the test application before each
        // navigation.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/im/chat").withString("conversationID", groupID).withInt("conversationType", 2).navigation();
        // The router starts the chat from the application, so the started intent is taken from the
        // application's shadow and built into a real activity.
        chatScreen = Robolectric.buildActivity(ChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        chat = chatScreen.get();
        waitFor(() -> chat.getViewModel().getConversation().getValue() != null);
        chat.findViewById(R.id.rightImg).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        // The details screen must have been started for a result: the plain queue and the
        // for-result queue hold the same intent.
        assertEquals(opened, shadowOf(chat).peekNextStartedActivityForResult().intent);
        assertEquals(GroupChatDetailActivity.class.getName(), opened.getComponent().getClassName());
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, opened).setup().get();
        // the switches' handlers are set once the chat has loaded
        waitFor(() -> detail.getViewModel().getMembers().getValue() != null && detail.getViewModel().getGroup().getValue() != null
                && detail.getViewModel().getConversation().getValue() != null);
        return detail;
    }

    private static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
        // Only peeks at the for-result request, so giveBack can still consume the same entry
        // later.
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static void giveBack(Activity to, Activity from) {
        // Consumes to's pending for-result request and delivers from's result code and intent to
        // it, as if from had finished.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Clicks that member's tile in a member grid; returns the profile screen asked for. */
    private static Intent clickMember(Activity screen, RecyclerView grid, String userID) {
        // Layout at 1080x1920 creates the grid's children so that child i matches data index i;
        // tiles without a member, such as the add and delete tiles, never match.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        GroupMemberAdapter adapter = (GroupMemberAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getMData().size(); i++) {
            MemberPOJO m = adapter.getMData().get(i);
            if (m.getMember() != null && m.getMember().getUserID().equals(userID)) grid.getChildAt(i).performClick();
        }
        // Waits rather than reading at once, until the next started activity is the profile
        // screen.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
                && UserInfoActivity.class.getName().equals(shadowOf(screen).peekNextStartedActivity().getComponent().getClassName()));
        // Consumes that intent, so the next clickMember call sees only its own start.
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(userID, profile.getStringExtra("extraID"));
        return profile;
    }

    /** The details' grid and the all-members screen share the member click (MemberItemClickListener). */
    @Test
    public void membersGridAndQrOpenTheirScreens() {
        GroupChatDetailActivity detail = details("13800000001");
        RecyclerView grid = detail.findViewById(R.id.rv_members);
        assertEquals(4, grid.getAdapter().getItemCount()); // Alice, Bob, then the holder's add and delete tiles
        assertEquals(3, clickMember(detail, grid, bob).getIntExtra("user_type", 0)); // not a friend of Alice
        assertEquals(2, clickMember(detail, grid, alice).getIntExtra("user_type", 0));

        // Built directly with the group ID extra instead of through a click; its list also reaches
        // four items once loaded.
        GroupMembersActivity all = Robolectric.buildActivity(GroupMembersActivity.class, new Intent().putExtra("extra_group_id", groupID)).setup().get();
        RecyclerView list = all.findViewById(R.id.mRvMembers);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(3, clickMember(all, list, bob).getIntExtra("user_type", 0));

        detail.findViewById(R.id.cl_qr_code_container).performClick();
        Intent qr = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProfileQrcodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(groupID, qr.getStringExtra("groupid"));
    }

    /** The message search of the details shows the sender's name and the message's date. */
    @Test
    public void messageSearchShowsSenderNameAndDate() {
        GroupChatDetailActivity detail = details("13800000001");
        // Sends through MessageRepository with the chat's conversation, then polls the store with
        // a LIKE pattern until the message is saved.
        MessageRepository.instance.sendTextMessage(chat.getViewModel().getConversation().getValue(), "hi team");
        waitFor(() -> db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao().searchMessage(alice, groupID, "%team%")).size() == 1);
        detail.findViewById(R.id.rl_search_container).performClick();
        SearchLocalMessageActivity search = Robolectric.buildActivity(SearchLocalMessageActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        search.mEdContent.setText("team");
        waitFor(() -> search.mRvMessage.getAdapter().getItemCount() == 1);
        // The row is created and bound by hand, so the check does not depend on the list being
        // laid out.
        RecyclerView.ViewHolder row = search.mRvMessage.getAdapter().createViewHolder(search.mRvMessage, 0);
        search.mRvMessage.getAdapter().bindViewHolder(row, 0);
        assertEquals("Alice", ((TextView) row.itemView.findViewById(R.id.tv_message_user_name)).getText().toString());
        long sent = db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao().searchMessage(alice, groupID, "%team%")).get(0).getTimestamp();
        // The stored timestamp counts seconds and Date takes milliseconds, hence the factor of
        // 1000: 1,700,000,000 becomes 1,700,000,000,000. The label must match the formatter's
        // output for that Date.
        assertEquals(TimeFormatter.INSTANCE.getTimestampString(new Date(sent * 1000)), ((TextView) row.itemView.findViewById(R.id.tv_message_time)).getText().toString());
    }

    @Test
    public void holderRenamesTheGroupNotItsIntro() {
        GroupChatDetailActivity detail = details("13800000001");
        detail.findViewById(R.id.cl_name_container).performClick();
        SingleLineTextActivity rename = startedForResult(detail, SingleLineTextActivity.class);
        ((EditText) rename.findViewById(R.id.ed_single_text)).setText("Crew");
        rename.findViewById(R.id.btnRight).performClick();
        // The view model's modified content is set only once the save has come back, so closing
        // the screen before that point would hand back no new name.
        waitFor(() -> rename.getViewModel().getModifyContent() != null);
        // Back press finishes the child screen with its result, which giveBack then delivers to
        // the details screen.
        rename.onBackPressed();
        giveBack(detail, rename);
        TextView name = detail.findViewById(R.id.tv_group_name);
        waitFor(() -> "Crew".equals(name.getText().toString()));
        waitFor(() -> "Crew".equals(detail.getViewModel().getGroup().getValue().getName()));
        // The intro stays "us" on screen and in the store, so a rename must leave it alone.
        assertEquals("us", ((TextView) detail.findViewById(R.id.tv_group_intro)).getText().toString());
        assertEquals("Crew", group(groupID).getName());
        assertEquals("us", group(groupID).getIntro());
    }

    @Test
    public void holderSetsTheIntroAndTheNotice() {
        GroupChatDetailActivity detail = details("13800000001");
        detail.findViewById(R.id.cl_intro_container).performClick();
        LargeTextActivity intro = startedForResult(detail, LargeTextActivity.class);
        ((EditText) intro.findViewById(R.id.ed_content)).setText("collectors");
        intro.findViewById(R.id.btnRight).performClick();
        waitFor(() -> intro.getViewModel().getModifyContent() != null);
        intro.onBackPressed();
        giveBack(detail, intro);
        TextView shown = detail.findViewById(R.id.tv_group_intro);
        waitFor(() -> "collectors".equals(shown.getText().toString()));
        assertEquals("collectors", group(groupID).getIntro());

        detail.findViewById(R.id.rl_bulletin_container).performClick();
        // The notice editor is built from the next started intent and no result is handed back;
        // its save alone has to reach the store.
        LargeTextActivity notice = Robolectric.buildActivity(LargeTextActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) notice.findViewById(R.id.ed_content)).setText("meet at 8");
        notice.findViewById(R.id.btnRight).performClick();
        waitFor(() -> "meet at 8".equals(group(groupID).getNotice()));
    }

    @Test
    public void settingsAndAliasAreSaved() {
        GroupChatDetailActivity detail = details("13800000001");
        // Three toggles: stick and mute the conversation, and show nicknames in the group; the
        // first wait needs the nickname flag stored.
        detail.findViewById(R.id.tb_stick).performClick();
        detail.findViewById(R.id.tb_disturb).performClick();
        detail.findViewById(R.id.tb_show_nick).performClick();
        waitFor(() -> group(groupID).isOnScreenNames());
        // A one-element array lets the lambda count group emissions. observeForever delivers the
        // current group at once (count 1), and the allow-join edit brings the count to 2.
        int[] shown = {0};
        detail.getViewModel().getGroup().observeForever(g -> shown[0]++);
        // Allow-join is toggled last; after its round trip shows the group again, the checks below
        // need the nickname switch and the stored flag still on.
        detail.findViewById(R.id.tb_allow_join).performClick();
        waitFor(() -> db(() -> ConversationRepository.INSTANCE.getConversation(groupID, 2).blockingFirst()).isSticky()
                && db(() -> ConversationRepository.INSTANCE.getConversation(groupID, 2).blockingFirst()).isMuteNOTE());
        // the allow-join edit comes back and the group is shown again: the nicknames stay on
        waitFor(() -> shown[0] == 2 && group(groupID).isAllowJoin());
        assertTrue(((CompoundButton) detail.findViewById(R.id.tb_show_nick)).isChecked());
        assertTrue(group(groupID).isOnScreenNames());

        detail.findViewById(R.id.cl_nick_container).performClick();
        // Clicking the nickname row opens a dialog, taken here as the latest dialog shown.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.nickNameForThisGroup)).setText("Boss");
        edit.findViewById(R.id.sure).performClick();
        // The label changes as soon as the dialog is confirmed, before the store write awaited
        // next.
        assertEquals("Boss", ((TextView) detail.findViewById(R.id.tv_group_nick)).getText().toString());
        waitFor(() -> "Boss".equals(db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).groupMemberDao().executeGroupMember(groupID, alice)).getAlias()));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearingEmptiesTheGroupChat() {
        GroupChatDetailActivity detail = details("13800000001");
        // Types into the chat screen's own input menu and sends, so the message goes through the
        // chat screen.
        View input = chat.findViewById(R.id.cl_chat_menu);
        ((TextView) input.findViewById(R.id.ed_input_text)).setText("hi all");
        input.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages().size() == 1);
        detail.findViewById(R.id.tv_clear_message).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Confirming sets RESULT_OK and the clear action on the details screen; the chat empties
        // its list only after giveBack delivers that result.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(ChatActivity.ACTION_CLEAR_MESSAGE, shadowOf(detail).getResultIntent().getStringExtra(ChatActivity.EXTRA_ACTION));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        giveBack(chat, detail);
        waitFor(() -> messages().isEmpty());
        assertTrue(((app.chat.adapter.MessageAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_content)).getAdapter()).getMData().isEmpty());
    }

    private java.util.List<?> messages() {
        return db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao().getMessages(alice, groupID, 0, 20));
    }

    @Test
    public void holderDismissesTheGroupAndTheScreenCloses() {
        GroupChatDetailActivity detail = details("13800000001");
        detail.findViewById(R.id.btn_exit).performClick();
        Button confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        // For the holder, the confirm button carries the dismiss text; the member test expects the
        // exit text instead.
        assertEquals(detail.getString(R.string.im_text_dismiss_group), confirm.getText().toString());
        confirm.performClick();
        waitFor(detail::isFinishing);
        assertNull(group(groupID));
        assertEquals(0, post("https://im-api.example/QRCodeScan", map("type", "group", "qr_code", groupID)).getIntValue("code"));
    }

    /** A member's button leaves the group (he can't dismiss it): the group stays for its holder. */
    @Test
    public void memberLeavesAndTheGroupStaysForItsHolder() {
        GroupChatDetailActivity detail = details("13800000002");
        // A plain member finds the rename row disabled.
        assertFalse(detail.findViewById(R.id.cl_name_container).isEnabled());
        detail.findViewById(R.id.btn_exit).performClick();
        Button confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertEquals(detail.getString(R.string.im_text_exit_group), confirm.getText().toString());
        confirm.performClick();
        waitFor(detail::isFinishing);
        // Leaving removes the group from the member's local store.
        assertNull(group(groupID));
        // Alice logs in again by password before the QR lookup, which must report the group with
        // one member left.
        ImTestSupport.passwordLogin("13800000001", "pw");
        assertEquals(1, post("https://im-api.example/QRCodeScan", map("type", "group", "qr_code", groupID)).getJSONObject("result").getIntValue("member_count"));
    }
}
