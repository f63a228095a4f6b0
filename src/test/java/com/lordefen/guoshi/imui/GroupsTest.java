/*
 * Tests adding and removing group members through ManageGroupMemberActivity, then a join by
 * someone who is not among Alice's friends. The test creates three users, makes Bob and Carol
 * Alice's friends, creates a group with Bob and logs Alice into IM; after each step it waits until
 * the local member count follows. members() reads that count, manage() builds the screen for an
 * "add" or "remove" type, and pickAndConfirm ticks one friend's row and confirms. tearDown stops
 * the server that the test created.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imui.ContactsSupport.acceptAll;
import static com.lordefen.guoshi.imui.ContactsSupport.apply;
import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imui.ContactsSupport.freshServer;
import static com.lordefen.guoshi.imui.ContactsSupport.imLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.post;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.imcomponent.view.ManageGroupMemberActivity;
import com.lordefen.imsdk.model.db.IMDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import app.group.model.Message2;
import standin.ApiServer;

/** Group member management against the API stand-in; the store follows the IM group tips. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static int members(String groupID) {
        // Counts the group's member rows in the local store, so the waits follow the sync rather
        // than the server.
        return db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).groupMemberDao().executeGroupCount(groupID));
    }

    private static ManageGroupMemberActivity manage(String type, String groupID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageGroupMemberActivity.class)
                .putExtra("manage_type", type).putExtra("group_id", groupID);
        return Robolectric.buildActivity(ManageGroupMemberActivity.class, intent).setup().get();
    }

    /** Ticks the row of that friend and confirms with the title button. */
    private static void pickAndConfirm(ManageGroupMemberActivity screen, String account) {
        // Waits for the adapter to load before the layout, since an empty list has no rows to
        // click.
        waitFor(() -> screen.adapter.getMData().size() > 0);
        RecyclerView list = screen.binding.rvContent;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < screen.adapter.getMData().size(); i++) {
            // Rows are matched on the friend ID of each entry's first element; the layout at
            // 1080x1920 makes child i the view for data index i while every row fits.
            if (screen.adapter.getMData().get(i).getFirst().getFriendID().equals(account)) list.getChildAt(i).performClick();
        }
        screen.findViewById(app.R.id.btnRight).performClick();
        // The test goes on only once the screen has finished.
        waitFor(screen::isFinishing);
    }

    @Test
    public void ownerInvitesAFriendThenRemovesAMember() {
        server = freshServer();
        String alice = server.createUser("13800000001", "pw", "Alice");
        String bob = server.createUser("13800000002", "pw", "Bob");
        String carol = server.createUser("13800000003", "pw", "Carol");
        apply("13800000002", alice);
        apply("13800000003", alice);
        ImTestSupport.passwordLogin("13800000001", "pw");
        acceptAll();
        String groupID = post("https://im-api.example/groupCreate", map("group_name", "Team", "group_avatar", "t.png",
                "group_intro", "us", "allow_join", 1, "allow_friends", 1, "allow_invite", 1, "member", bob)).getJSONObject("result").getString("groupID");
        imLogin("13800000001");
        // Two members, Alice and Bob, once the IM login has loaded the group.
        waitFor(() -> members(groupID) == 2);

        // Bob is in already (shown ticked, not choosable); Carol is invited
        ManageGroupMemberActivity add = manage("add", groupID);
        pickAndConfirm(add, carol);
        waitFor(() -> members(groupID) == 3);

        ManageGroupMemberActivity remove = manage("remove", groupID);
        // With three members in the group, the remove list must hold two rows before one is
        // picked.
        waitFor(() -> remove.adapter.getMData().size() == 2);
        pickAndConfirm(remove, bob);
        waitFor(() -> members(groupID) == 2);
        // Carol's member row remains, so only Bob was removed.
        assertEquals(carol, db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).groupMemberDao().executeGroupMember(groupID, carol)).getUserID());

        // Dave, no one Alice knows, joins: the tip names him, as he is stored before it is built
        String dave = server.createUser("13800000004", "pw", "Dave");
        // Invites the new user through the server while Alice is logged in; the join tip then
        // arrives over IM.
        post("https://im-api.example/memberInvite", map("target_group", groupID, "member", dave));
        // Collects the texts of Alice's stored messages of type 23 in this group; two are
        // expected, and one must name the new member.
        Callable<List<String>> joinTips = () -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao()
                .getMessages(alice, groupID, 0, 20).stream().filter(m -> m.getType() == 23).map(Message2::getText).collect(Collectors.toList());
        waitFor(() -> db(joinTips).size() == 2);
        // The assertion message prints every tip when the check fails.
        assertTrue(db(joinTips).toString(), db(joinTips).contains("Dave 加入了群聊"));
    }
}
