package com.lordefen.guoshi.imdata;

import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imdata.ImTestSupport.freshIm;
import static com.lordefen.guoshi.imdata.ImTestSupport.login;
import static com.lordefen.guoshi.imdata.ImTestSupport.store;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordefen.imsdk.model.db.IMDatabase;
import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.group.model.Group2;
import app.group.model.GroupMember;
import app.group.model.Message2;
import app.group.model.UserInfo;
import app.repository.IMRepository;
import app.repository.MessageHandler;

/** The Room store's rules and the group events the IM data layer keeps it in step with. */
@RunWith(RobolectricTestRunner.class)
public class ImStoreTest {
    private static final String ALICE = "u_alice";

    @Before
    public void setUp() {
        freshIm(ALICE);
    }

    private static String wrap(String list) {
        return "{\"code\":1,\"msg\":\"ok\",\"result\":" + list + "}";
    }

    @Test
    public void loginSyncReplacesFriendsGroupsAndMembers() {
        IMDatabase s = store();
        db(() -> {
            s.friendDao().insertFriend(new app.group.model.Friend(ALICE, "u_gone", "", "Gone", null, false, "G"));
            return null;
        });
        boolean ok = db(() -> IMRepository.instance.syncUser(
                wrap("[{\"id\":2,\"userID\":\"u_bob\",\"name\":\"Bob\",\"avatar\":\"b.png\"}]"),
                wrap("[{\"id\":7,\"groupID\":\"grp_team\",\"name\":\"Team\",\"avatar\":\"t.png\",\"intro\":\"hi\",\"qrCode\":\"q7\"}]"),
                wrap("[{\"userID\":\"u_alice\",\"friendID\":\"u_bob\",\"friendName\":\"Bob\",\"friendAvatar\":\"b.png\",\"alias\":\"Bobby\",\"isStart\":true}]"),
                wrap("[{\"groupID\":\"grp_team\",\"userID\":\"u_bob\",\"isHold\":true,\"userAvatar\":\"b.png\",\"userName\":\"Bob\"}]")));
        assertTrue(ok);
        List<app.group.model.Friend> friends = db(() -> s.friendDao().executeFriends());
        assertEquals(1, friends.size());
        assertEquals("u_bob", friends.get(0).getFriendID());
        // starred friends are filed under the starred label, not their first letter
        assertEquals("☆", friends.get(0).getFriendFirstLetter());
        assertEquals("Bobby", db(() -> s.friendDao().executeDetailFriend("u_bob")).getAlias());
        assertEquals("Team", db(() -> s.groupDao().executeGroupByGroupID("grp_team")).getName());
        assertTrue(db(() -> s.groupMemberDao().executeGroupMember("grp_team", "u_bob")).isHold());
    }

    @Test
    public void unreadableSyncWritesNothing() {
        boolean ok = db(() -> IMRepository.instance.syncUser(wrap("[]"), wrap("[]"), "not json", wrap("[]")));
        assertFalse(ok);
        assertTrue(db(() -> store().groupDao().executeGroups()).isEmpty());
    }

    @Test
    public void groupFlagsMemberCountAndPaging() {
        IMDatabase s = store();
        db(() -> {
            s.groupDao().insertGroup(new Group2(7, "grp_team", "", "Team", "", "", null, false, false, false, false, false, null, 0));
            s.groupDao().updateGroupAllowFriend("grp_team", true);
            s.groupMemberDao().insertMembers(new GroupMember("grp_team", "u_a", false, "", null, "A", null),
                    new GroupMember("grp_team", "u_b", false, "", null, "B", null));
            for (int i = 0; i < 25; i++) {
                s.messageDao().insertMessage(new Message2("m" + i, 2, 1, 1000 + i, ALICE, "u_bob", "u_bob", ALICE));
            }
            return null;
        });
        Group2 g = db(() -> s.groupDao().executeGroupByGroupID("grp_team"));
        assertTrue(g.isAllowFriend());
        assertFalse(g.isAllowJoin());
        assertEquals(2, (int) db(() -> s.groupMemberDao().executeGroupCount("grp_team")));
        List<Message2> second = db(() -> s.messageDao().getMessages(ALICE, "u_bob", 20, 20));
        assertEquals(5, second.size());
        assertEquals("m4", second.get(0).getId());
    }

    @Test
    public void groupEventsUpdateTheLocalGroup() {
        IMDatabase s = store();
        db(() -> {
            s.groupDao().insertGroup(new Group2(7, "grp_team", "", "Team", "", "", null, false, false, false, false, false, null, 0));
            s.userDao().insertUser(new UserInfo(4, "u_dave", "d.png", "Dave", null, null, null, 0, false, false));
            return null;
        });
        assertEquals(0, login(TIMManager.getInstance(), ALICE, IMCloud.genUserSig(ALICE)));
        IMCloud.createGroup("grp_team", "Private", "Team", "u_carol", Collections.singletonList(ALICE));

        IMCloud.addGroupMembers("grp_team", "u_carol", Arrays.asList("u_dave"));
        waitFor(() -> db(() -> s.groupMemberDao().executeGroupMember("grp_team", "u_dave")) != null);
        assertEquals("Dave", db(() -> s.groupMemberDao().executeGroupMember("grp_team", "u_dave")).getUserName());

        IMCloud.deleteGroup("grp_team", "u_carol");
        waitFor(() -> db(() -> s.groupDao().executeGroupByGroupID("grp_team")) == null);
        waitFor(() -> tips(s).size() == 2);
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (Message2 m : tips(s)) {
            types.add(m.getType());
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(MessageHandler.TYPE_MEMBERS_JOINED, MessageHandler.TYPE_GROUP_DELETED)), types);
        assertNull(db(() -> s.groupMemberDao().executeGroupMember("grp_team", "u_dave")));
    }

    private static List<Message2> tips(IMDatabase s) {
        return db(() -> s.messageDao().getMessages(ALICE, "grp_team", 0, 20));
    }
}
