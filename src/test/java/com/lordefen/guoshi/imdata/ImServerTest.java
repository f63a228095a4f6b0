/*
 * Robolectric tests of the app's IM login with its data sync, and of a friend request, against a
 * local ApiServer that gets two fresh users per test. Requests go through the app's ApiClient and
 * are signed with whichever auth token passwordLogin stored last, so the order of logins decides
 * who acts. imLogin starts the IM login through the /im/service ARouter service on a worker thread
 * while the test thread pumps the main looper. suspend runs Kotlin suspend functions as blocking
 * calls. The asserts then read the Room store through db.
 */
package com.lordefen.guoshi.imdata;

import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imdata.ImTestSupport.freshIm;
import static com.lordefen.guoshi.imdata.ImTestSupport.passwordLogin;
import static com.lordefen.guoshi.imdata.ImTestSupport.post;
import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.imdata.ImTestSupport.store;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.chat.UserAccountKt;
import app.prefs.PrefsCache;
import app.repository.IMRepository;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.imsdk.service.IMService;
import com.lordefen.imsdk.model.bean.ApplyResult;
import com.lordefen.imsdk.model.bean.MsgResult;
import com.lordefen.imsdk.model.bean.NewFriendMsg;
import com.lordefen.imsdk.model.bean.NewFriendMsgResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ApiServer;

/** IM login with its data sync, and a friend request, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ImServerTest {
    private ApiServer server;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        // An empty account: no one is stored as signed in until a test logs in.
        freshIm("");
        server = ApiServer.startForApp();
        // createUser returns the new user's account id; these ids are what the store rows and the
        // IM login user are compared with.
        alice = server.createUser("13800000001", "pw-alice", "Alice");
        bob = server.createUser("13800000002", "pw-bob", "Bob");
    }

    @After
    public void tearDown() {
        // Stops the server after each test, so the next test starts its own.
        server.stop();
    }

    /**
     * The IM login as the login screen starts it: the /im/service router service. The IM SDK answers
     * on the main thread, so the caller waits on another one here.
     */
    private static boolean imLogin() {
        IMService service = (IMService) ARouter.getInstance().build("/im/service").navigation();
        AtomicReference<Boolean> result = new AtomicReference<>();
        // A blocking call on the test thread would keep it from pumping the main looper the SDK
        // answers on, so the login runs on a new thread while waitFor polls for its result.
        new Thread(() -> result.set(ImServerTest.<Boolean>suspend(c -> service.loginIM(c)))).start();
        waitFor(() -> result.get() != null);
        assertTrue(service.isLogin());
        return result.get();
    }

    private static <T> T suspend(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            // The lambda hands runBlocking's continuation to call, so a suspend function seen from
            // Java as a Function1 over a continuation runs to completion and its value is
            // returned; the checked InterruptedException becomes a test failure.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginSyncFillsTheStore() {
        // Bob signs in first, so the apply request below is sent as Bob and targets Alice.
        passwordLogin("13800000002", "pw-bob");
        assertEquals(1, post("https://im.example/apply", map("message", "hi", "target_id", alice, "type", "friend")).getIntValue("code"));
        passwordLogin("13800000001", "pw-alice");
        // Now signed in as Alice, the first entry of her apply list is Bob's request; its id is
        // needed to accept it.
        int request = post("https://im.example/v0/Api/applyList", null).getJSONArray("result").getJSONObject(0).getIntValue("id");
        assertEquals(1, post("https://im.example/applyHandle", map("id", request, "handle", 1)).getIntValue("code"));
        // Alice creates a group with Bob as a member, so the sync has a friend, a user and a
        // two-member group to store.
        JSONObject group = post("https://im-api.example/groupCreate", map("group_name", "Team", "group_avatar", "t.png",
                "group_intro", "us", "allow_join", 1, "allow_friends", 1, "allow_invite", 1, "member", bob)).getJSONObject("result");

        // The store was empty until this login, so every read below checks what the login sync
        // wrote.
        assertTrue(imLogin());
        assertEquals(alice, UserAccountKt.userAccount(PrefsCache.INSTANCE));
        assertEquals(alice, TIMManager.getInstance().getLoginUser());
        assertEquals("Bob", db(() -> store().friendDao().executeFriend(bob)).getFriendName());
        assertEquals("Bob", db(() -> store().userDao().executeUserByUserID(bob)).getName());
        String groupID = group.getString("groupID");
        assertEquals("Team", db(() -> store().groupDao().executeGroupByGroupID(groupID)).getName());
        // Two members: Alice as the creator and Bob as the listed member.
        assertEquals(2, (int) db(() -> store().groupMemberDao().executeGroupCount(groupID)));
        assertTrue(db(() -> store().groupMemberDao().executeGroupMember(groupID, alice)).isHold());
    }

    @Test
    public void friendRequestAccepted() {
        passwordLogin("13800000002", "pw-bob");
        // In this API's replies code 1 means success.
        MsgResult applied = suspend(c -> IMRepository.instance.applyFriend("hi, it's Bob", alice, c));
        assertEquals(1, applied.getCode());

        passwordLogin("13800000001", "pw-alice");
        assertTrue(imLogin());
        NewFriendMsgResult requests = suspend(c -> IMRepository.instance.getNewFriendMsg(c));
        assertEquals(1, requests.getResult().size());
        NewFriendMsg request = requests.getResult().get(0);
        assertEquals(bob, request.getUser_account());
        assertEquals("hi, it's Bob", request.getReason());

        // A handle value of 1 accepts the request, as it does in applyHandle in the other test.
        ApplyResult handled = suspend(c -> IMRepository.instance.handleNewFriendRequest(request.getId(), 1, c));
        assertEquals(1, handled.getCode());
        assertNotNull(db(() -> store().friendDao().executeFriend(bob)));
        assertEquals("Bob", db(() -> store().friendDao().executeDetailFriend(bob)).getUser().getName());
        // Accepting leaves exactly one friend row for Bob.
        assertTrue(db(() -> store().friendDao().friendCount(bob)) == 1);
    }
}
