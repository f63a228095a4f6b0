/*
 * Robolectric tests that log Alice into the IM SDK and drive a second TIMManager as Bob. They
 * check what the app's IM data layer writes to its Room store: messages, the conversation row with
 * its last line and unread count, send status, and logout when Alice's account signs in on another
 * client. Each test starts from freshIm, which empties the store and IMCloud and stores Alice as
 * the account, then logs Alice in. Writes happen asynchronously, so the asserts poll the store
 * through waitFor and read it through db.
 */
package com.lordefen.guoshi.imdata;

import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imdata.ImTestSupport.freshIm;
import static com.lordefen.guoshi.imdata.ImTestSupport.login;
import static com.lordefen.guoshi.imdata.ImTestSupport.otherClient;
import static com.lordefen.guoshi.imdata.ImTestSupport.store;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.imsdk.IMCloud;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.UserAccountKt;
import app.group.model.Conversation;
import app.group.model.Message2;
import app.prefs.PrefsCache;
import app.repository.ConversationRepository;
import app.repository.MessageRepository;

/** Chat messages between two users through the IM SDK stand-in, stored by the app's IM data layer. */
@RunWith(RobolectricTestRunner.class)
public class ImMessagingTest {
    private static final String ALICE = "u_alice";
    private static final String BOB = "u_bob";

    @Before
    public void setUp() {
        freshIm(ALICE);
        // login returns 0 on success or the SDK's error code; a sign from IMCloud.genUserSig for
        // the same account is expected to pass.
        assertEquals(0, login(TIMManager.getInstance(), ALICE, IMCloud.genUserSig(ALICE)));
    }

    private static void send(TIMManager client, TIMConversationType type, String peer, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Sending is asynchronous; an error reply is raised as an AssertionError carrying the
        // SDK's description.
        client.getConversation(type, peer).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    private static List<Message2> messages(String conversationID) {
        // First page of the chat: offset 0, at most 20 rows, read off the main thread through db.
        // For a one-to-one chat the conversation id is the peer's account, so BOB names Alice's
        // chat with Bob.
        return db(() -> store().messageDao().getMessages(ALICE, conversationID, 0, 20));
    }

    private static Message2 sent(String text) {
        // Looks for Alice's own message with this text in the chat with Bob; returns null until
        // the data layer has stored it.
        for (Message2 m : messages(BOB)) {
            if (text.equals(m.getText()) && ALICE.equals(m.getSenderID())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void twoUsersExchangeMessages() {
        TIMManager bob = otherClient(BOB);
        List<TIMMessage> bobGot = new CopyOnWriteArrayList<>();
        bob.addMessageListener(msgs -> bobGot.addAll(msgs));

        send(bob, TIMConversationType.C2C, ALICE, "hello alice");
        waitFor(() -> !messages(BOB).isEmpty());
        // Type 2 is what this store gives an incoming message; Alice's sent reply below gets type
        // 1.
        Message2 in = messages(BOB).get(0);
        assertEquals(2, in.getType());
        assertEquals("hello alice", in.getText());
        assertEquals(BOB, in.getSenderID());
        // The conversation row can appear before its unread count is raised, so both conditions
        // are polled together.
        waitFor(() -> db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)) != null
                && db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)).getUnreadCount() == 1);
        Conversation conversation = db(() -> store().conversationDao().getSingleConversation(ALICE, BOB));
        assertEquals("hello alice", conversation.getLastMsg());

        // The repository both delivers the message to Bob's client and stores a local copy in
        // Alice's chat.
        MessageRepository.instance.sendTextMessage(conversation, "hi bob");
        waitFor(() -> bobGot.size() == 1);
        assertEquals(ALICE, bobGot.get(0).getSender());
        assertEquals("hi bob", ((TIMTextElem) bobGot.get(0).getElement(0)).getText());
        // The local copy is stored before the SDK confirms, so presence alone is not enough; the
        // test waits for its status to become STATUS_SENT.
        waitFor(() -> sent("hi bob") != null && sent("hi bob").getStatus() == MessageRepository.STATUS_SENT);
        assertEquals(1, sent("hi bob").getType());
        // Bob's incoming message plus Alice's reply give two rows in the same conversation.
        assertEquals(2, messages(BOB).size());
    }

    @Test
    public void openConversationCountsNoUnread() {
        TIMManager bob = otherClient(BOB);
        // With Bob's chat marked as the open one, an incoming message from Bob is not counted as
        // unread.
        ConversationRepository.instance.setCurrentConversationID(BOB);
        send(bob, TIMConversationType.C2C, ALICE, "seen at once");
        waitFor(() -> db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)) != null);
        assertEquals(0, db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)).getUnreadCount());
    }

    /** Each incoming message is stored from a coroutine of its own: one stored late leaves the newer last line. */
    @Test
    public void olderMessageStoredLateKeepsTheNewestLine() {
        // Message2 times here are in seconds, so older is 5 seconds before newer.
        long now = System.currentTimeMillis() / 1000;
        Message2 newer = new Message2("m2", 2, 1, now, ALICE, BOB, BOB, ALICE);
        newer.setText("newer");
        Message2 older = new Message2("m1", 2, 1, now - 5, ALICE, BOB, BOB, ALICE);
        older.setText("older");
        MessageRepository.instance.insertMessage(newer, 1);
        // Inserted second but with the earlier time; the conversation's last line must stay
        // "newer" whichever insert finishes last.
        MessageRepository.instance.insertMessage(older, 1);
        // Each insert runs on its own, so the test waits until both rows exist and the unread
        // count has reached 2.
        waitFor(() -> messages(BOB).size() == 2 && db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)).getUnreadCount() == 2);
        assertEquals("newer", db(() -> store().conversationDao().getSingleConversation(ALICE, BOB)).getLastMsg());
    }

    @Test
    public void anotherDeviceLoggingInKicksTheAppOut() {
        // A second client logging in as Alice pushes Alice's first client offline; the app reacts
        // by clearing the stored account and the session's login user.
        otherClient(ALICE);
        waitFor(() -> UserAccountKt.userAccount(PrefsCache.INSTANCE).isEmpty());
        assertNull(app.repository.UserSession.INSTANCE.getLoginUser());
    }
}
