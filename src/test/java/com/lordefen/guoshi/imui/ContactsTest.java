/*
 * Drives the contacts screen with Robolectric over a fresh API server. setUp creates four users,
 * has two of them apply to Alice, logs Alice in by password and accepts those two requests, then
 * has a third user apply before the IM login, so that request stays open. Each test opens the
 * screen by its route, waits until the adapter holds the two friends, and checks their order, the
 * new-friend badge or the letter index map. The remark and star tests then edit a friend through
 * the remark or profile screen and wait for the contacts list or the local store to follow.
 * tearDown stops the server after each test.
 */
package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imui.ContactsSupport.acceptAll;
import static com.lordefen.guoshi.imui.ContactsSupport.apply;
import static com.lordefen.guoshi.imdata.ImTestSupport.db;
import static com.lordefen.guoshi.imui.ContactsSupport.freshServer;
import static com.lordefen.guoshi.imui.ContactsSupport.imLogin;
import static com.lordefen.guoshi.imui.ContactsSupport.next;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.content.Intent;
import android.view.View;

import com.lordefen.imcomponent.view.ContactsActivity;
import com.lordefen.imcomponent.view.UserInfoActivity;
import com.lordefen.imcomponent.view.UserRemarkActivity;
import com.lordefen.imsdk.model.db.IMDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.navigation2.Router;
import app.repository.ConversationRepository;
import model.FriendDetail;
import standin.ApiServer;

/** The contacts screen (/im/contract) over the friends the IM login syncs from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private ApiServer server;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        server = freshServer();
        alice = server.createUser("13800000001", "pw", "Alice");
        // Bob's display name is "Zed" so that he sorts after Carol; the remark tests rename him to
        // "Abe" to move him ahead of her.
        bob = server.createUser("13800000002", "pw", "Zed");
        String carol = server.createUser("13800000003", "pw", "Carol");
        server.createUser("13800000004", "pw", "Dave");
        apply("13800000002", alice);
        apply("13800000003", alice);
        ImTestSupport.passwordLogin("13800000001", "pw");
        // Only the two requests made so far are accepted; the request at the next line comes
        // afterwards and stays open for the badge check.
        acceptAll();
        apply("13800000004", alice);
        // IM login comes after every request, so the friends it loads are Carol and Zed, with one
        // request still pending.
        imLogin("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the row's alias when it has one, else the friend name, so a remark replaces the
     * display name in the checks.
     */
    private static String name(ContactsActivity screen, int row) {
        return screen.adapter.getMData().get(row).getAlias() != null ? screen.adapter.getMData().get(row).getAlias()
                : screen.adapter.getMData().get(row).getFriendName();
    }

    @Test
    public void friendsByLetterWithTheOpenRequestCount() {
        Router.navigateActivity("/im/contract", null, null);
        ContactsActivity screen = next();
        // Two rows, Carol and Zed; the fourth user is not a friend yet.
        waitFor(() -> screen.adapter.getMData().size() == 2);
        assertEquals("Carol", name(screen, 0));
        assertEquals("Zed", name(screen, 1));
        // Dave's request is still open
        waitFor(() -> "1".equals(screen.header.contactsNewFriend.getBinding().unreadMsgText.getText().toString()));
        assertEquals(View.VISIBLE, screen.header.contactsNewFriend.getBinding().unreadMsgText.getVisibility());
        // The letter index maps "Z" to the adapter position of its friend: Zed is at row 1, after
        // Carol at row 0.
        assertEquals(1, (int) screen.getViewModel().getLetterIndexMap().get("Z"));
    }

    @Test
    public void remarkRenamesAndResortsTheFriend() {
        Router.navigateActivity("/im/contract", null, null);
        ContactsActivity contacts = next();
        waitFor(() -> contacts.adapter.getMData().size() == 2);
        // Loads Bob's FriendDetail from the local store through db(...); the remark screen takes
        // it as its "extra".
        FriendDetail zed = db(() -> IMDatabase.getInstance(RuntimeEnvironment.getApplication()).friendDao().executeDetailFriend(bob));
        UserRemarkActivity remark = Robolectric.buildActivity(UserRemarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRemarkActivity.class).putExtra("extra", zed)).setup().get();
        assertEquals("Zed", remark.binding.remarkInput.getText().toString());
        // Seven repeats make 21 characters, which the screen must refuse with the toast awaited
        // below instead of saving.
        remark.binding.remarkInput.setText("Abe".repeat(7));
        remark.findViewById(app.R.id.btnRight).performClick();
        waitFor(() -> "备注不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        remark.binding.remarkInput.setText("Abe");
        remark.findViewById(app.R.id.btnRight).performClick();
        // A valid remark finishes the screen, and the contacts list then reorders so that "Abe"
        // comes before "Carol".
        waitFor(remark::isFinishing);
        waitFor(() -> "Abe".equals(name(contacts, 0)));
        assertEquals("Carol", name(contacts, 1));
    }

    /** Starring on the profile puts the friend under the starred header; removing the star puts it back under its letter. */
    @Test
    public void starOnTheProfileMovesTheFriendUnderTheStarredHeader() {
        Router.navigateActivity("/im/contract", null, null);
        ContactsActivity contacts = next();
        waitFor(() -> contacts.adapter.getMData().size() == 2);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("user_type", 1).putExtra("extraID", bob)).setup().get();
        waitFor(() -> profile.mDialog != null);
        // The title's right button opens the profile's dialog, whose star item toggles the star;
        // the same two clicks at the end remove it again.
        profile.findViewById(app.R.id.title_add).performClick();
        profile.mDialog.findViewById(app.R.id.ll_dialog_star).performClick();
        waitFor(() -> contacts.getViewModel().getLetterIndexMap().get("⭐") == 0);
        assertEquals("Zed", name(contacts, 0));
        // -1 marks a letter with no rows: Zed was the only friend under "Z", so starring him
        // empties that letter.
        assertEquals(-1, (int) contacts.getViewModel().getLetterIndexMap().get("Z"));
        profile.findViewById(app.R.id.title_add).performClick();
        profile.mDialog.findViewById(app.R.id.ll_dialog_star).performClick();
        waitFor(() -> contacts.getViewModel().getLetterIndexMap().get("Z") == 1);
        assertEquals(-1, (int) contacts.getViewModel().getLetterIndexMap().get("⭐"));
    }

    /** A remark renames the chat with the friend (its row in the chat list and the chat's title); a starred friend stays under the starred header. */
    @Test
    public void remarkRenamesTheChatAndKeepsAStarredFriendStarred() {
        // Makes sure a chat between Bob and Alice with type 1 exists in the store, so the remark
        // has a chat to rename.
        db(() -> ConversationRepository.INSTANCE.createConversationIfNotExist(bob, alice, 1).blockingFirst());
        // Stars Bob directly in the store with first letter "Starred"; the last assertion checks
        // that the remark keeps that value.
        db(() -> { ImTestSupport.store().friendDao().updateSuperStar(bob, true, "Starred"); return null; });
        FriendDetail zed = db(() -> ImTestSupport.store().friendDao().executeDetailFriend(bob));
        UserRemarkActivity remark = Robolectric.buildActivity(UserRemarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRemarkActivity.class).putExtra("extra", zed)).setup().get();
        remark.binding.remarkInput.setText("Abe");
        remark.findViewById(app.R.id.btnRight).performClick();
        waitFor(remark::isFinishing);
        // Polls the stored chat of Alice and Bob until its name becomes the remark.
        waitFor(() -> "Abe".equals(db(() -> ImTestSupport.store().conversationDao().getSingleConversation(alice, bob)).getName()));
        assertEquals("Starred", db(() -> ImTestSupport.store().friendDao().executeFriend(bob)).getFriendFirstLetter());
    }
}
