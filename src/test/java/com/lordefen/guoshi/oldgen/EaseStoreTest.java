/*
 * Robolectric tests check that the local chat store keeps what its DAOs and the DBManager
 * singleton save. They also check that contacts and groups fetched from a locally started
 * ApiServer end up in that store, and that incoming live-room messages are turned into MBCMessage
 * objects. Each test starts with "easeui.db" deleted and the store reset, and gets its own server,
 * which tearDown stops. Server-backed tests first sign in on a worker thread, then start a fetch
 * and poll with waitFor until the background write shows up.
 */
package com.lordefen.guoshi.oldgen;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.app.Application;


import com.hyphenate.easeui.common.AtUser;
import com.hyphenate.easeui.common.DBManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.message.MBCMessage;
import com.hyphenate.easeui.utils.ILiveHelper;
import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.model.GroupInfoModel;
import com.hyphenate.easeui.modelimpl.BlockDaoImpl;
import com.hyphenate.easeui.modelimpl.NoticeDaoImpl;
import com.hyphenate.easeui.modelimpl.OtherUserDaoImpl;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.msg.ILiveCustomMessage;
import com.tencent.ilivesdk.data.msg.ILiveTextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

import bean.BlockBean;
import cu.NewFriendMessage;
import bean.NoticeBean;
import bean.OtherUserInfo;
import standin.ApiServer;

/** The EaseUI store (over the WCDB stand-in) and the older live rooms' message helper (iLive stand-in). */
@RunWith(RobolectricTestRunner.class)
public class EaseStoreTest {
    /**
     * The Robolectric application, passed as the Context to the DAOs and to DbOpenHelper.
     */
    private Application app;
    /**
     * Created in setUp and stopped in tearDown, so users and friendships made by one test are not
     * seen by the next.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both database singletons are closed before the file is deleted, so neither keeps a
        // handle to the database from an earlier test.
        DBManager.getInstance().closeDB();
        DbOpenHelper.getInstance(app).closeDB();
        app.deleteDatabase("easeui.db");
        ImTestSupport.freshStore();
        server = ApiServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storeKeepsWhatItsCallersSave() {
        BlockDaoImpl blocks = new BlockDaoImpl(app);
        BlockBean b = new BlockBean();
        b.setUserId("u_bob");
        blocks.saveBlock(b);
        // The same bean is saved twice on purpose; the count of 1 below checks that a repeated
        // save does not add a second row.
        blocks.saveBlock(b);
        assertEquals(1, blocks.getBlockList().size());
        // deleteBlock returns the number of rows it removed, here the one row for "u_bob".
        assertEquals(1, blocks.deleteBlock("u_bob"));
        assertTrue(blocks.getBlockList().isEmpty());

        new OtherUserDaoImpl().saveOtherUser(new OtherUserInfo("u_cat", "Cat", "a.png", "Kitty"));
        // A second, new OtherUserDaoImpl reads the record back, so the group nick has to come from
        // the store and not from the instance that wrote it.
        assertEquals("Kitty", new OtherUserDaoImpl().getOtherUsers().get("u_cat").getGroupNick());

        new NoticeDaoImpl(app).saveNotice(new NoticeBean("g1", "u_bob", "meet at 8", "2026-01-01"));
        NoticeBean[] told = new NoticeBean[1];
        // Only the NoticeBean overload records anything. The assertion right after isShowNotice
        // needs that callback to have run before the call returns; otherwise told[0] is still
        // null.
        new GroupInfoModel(new GroupInfoModel.ChangResult() {
            public void changeResult(NoticeBean n) { told[0] = n; }
            public void changeResult(String notice, String temp, Object object) { }
        }).isShowNotice("g1");
        assertEquals("meet at 8", told[0].getContent());
    }

    @Test
    public void dbManagerKeepsContactsAndInvitations() {
        DBManager m = DBManager.getInstance();
        EaseUser bob = new EaseUser("u_bob");
        bob.setId("7");
        bob.setNick("Bobby");
        // The favourite flag is a string; "true" is what puts this contact in favUsers.
        bob.setIsFavorite("true");
        m.saveContact(bob);
        assertEquals("Bobby", m.getContactList().get("u_bob").getNick());
        // The id "7" set above must map back to the username "u_bob".
        assertEquals("u_bob", m.getEaseUserByUserId("7").getUsername());
        assertEquals(1, m.favUsers().size());
        // The partial, lower-case query "bob" has to match the nick "Bobby".
        assertEquals("Bobby", m.searchUser("bob").get(0).getNickName());

        NewFriendMessage invite = new NewFriendMessage();
        invite.setFrom("u_cat");
        invite.setStatus(NewFriendMessage.MessageStatus.BEAPPLYED);
        // saveMessage returns the id of the new row, which is used to read the invitation back.
        int id = m.saveMessage(invite);
        assertEquals(NewFriendMessage.MessageStatus.BEAPPLYED, m.getMessage(id).getStatus());
        assertEquals("u_cat", m.getMessagesList().get(0).getFrom());
    }

    @Test
    public void friendsFetchedFromTheServerAreSaved() throws Exception {
        // createUser returns the account id, used both for the friendship and for the lookups
        // below.
        String me = server.createUser("13800000003", "pw123456", "Me");
        String cat = server.createUser("13800000004", "pw123456", "Cat");
        server.makeFriends(me, cat);
        signIn("13800000003");
        // saveInfoToDB fills the store in the background, so the next line polls until the friend
        // appears.
        DBManager.getInstance().saveInfoToDB();
        // Contacts are keyed by the lower-cased account id, so toLowerCase is used both here and
        // in the lookup.
        waitFor(() -> DBManager.getInstance().getContactList().containsKey(cat.toLowerCase()));
        assertEquals("Cat", DBManager.getInstance().getEaseUser(cat.toLowerCase()).getNick());
        // Besides the fetched friend, the store also holds the entry "example_assistant" with the
        // nick 平台助手.
        assertEquals("平台助手", DBManager.getInstance().getEaseUser("example_assistant").getNick());
    }

    @Test
    public void groupsFetchedFromTheServerAreSaved() throws Exception {
        server.createUser("13800000003", "pw123456", "Me");
        signIn("13800000003");
        // The group is created through the server API as the signed-in user; its id is read from
        // result.groupID.
        String team = ImTestSupport.post("https://im-api.example/groupCreate", ImTestSupport.map("group_name", "Team", "allow_join", 1))
                .getJSONObject("result").getString("groupID");
        DBManager.getInstance().getAllGroups(app);
        waitFor(() -> DBManager.getInstance().getGroupBean(team) != null);
        assertEquals("Team", DBManager.getInstance().getGroupBean(team).getName());
        // allow_join 1 at creation comes back as is_public "1".
        assertEquals("1", DBManager.getInstance().getGroupBean(team).getIs_public());
    }

    @Test
    public void atUsersAreKeptAndCleared() {
        AtUser.getInstance().setUsers(new ArrayList<>(Arrays.asList("u_bob", "u_cat")));
        // Counts the rows of the atUser table directly, which shows that setUsers writes to the
        // database.
        assertEquals(2, DbOpenHelper.getInstance(app).getReadableDatabase().rawQuery("select * from atUser", (String[]) null).getCount());
        assertTrue(AtUser.getInstance().isExist("u_cat"));
        AtUser.getInstance().deletUsers();
        assertFalse(AtUser.getInstance().isExist("u_cat"));
    }

    @Test
    public void liveRoomMessagesArriveAsMbcMessages() {
        List<MBCMessage> got = new ArrayList<>();
        // got::add collects the converted messages in arrival order, so index 0 is the text
        // message and index 1 is the custom one.
        ILiveHelper.getInstance().subscribeLiveMessage(got::add);
        ILiveTextMessage text = new ILiveTextMessage("hello");
        text.setSender("u_bob");
        ILiveRoomManager.getInstance().receive(text);
        // The custom payload is UTF-8 JSON; the assertions below show that only its actionParam
        // object ends up as customData.
        ILiveRoomManager.getInstance().receive(new ILiveCustomMessage(
                "{\"userAction\":1793,\"actionParam\":{\"name\":\"Bob\"}}".getBytes(StandardCharsets.UTF_8), "enter"));
        // A text message maps to type 28 and a custom message to type 29.
        assertEquals(28, got.get(0).getMsgType());
        assertEquals("hello", got.get(0).getContent());
        assertEquals("u_bob", got.get(0).getMsgSenderID());
        assertEquals(29, got.get(1).getMsgType());
        assertEquals("{\"name\":\"Bob\"}", got.get(1).getCustomData());
    }

    /** Signs the user in as the app does. */
    private void signIn(String mobile) throws Exception {
        // Login runs on a separate single thread, and get() blocks until it finishes, so sign-in
        // is complete (or its exception is rethrown) before the test goes on.
        Executors.newSingleThreadExecutor().submit(() -> {
            ImTestSupport.passwordLogin(mobile, "pw123456");
        }).get();
    }
}
