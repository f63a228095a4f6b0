/*
 * Robolectric tests cover the IM module's debug login screen and two EaseUI widgets. The login
 * tests drive IMMainActivity through signIn: it asks a local ApiServer for an SMS code, types
 * either that code or a different one, and leaves it to each test to check the IM login user, the
 * toast or the next started activity. The widget tests host EaseConversationList and
 * EaseChatPrimaryMenu in a bare Activity. They feed the list an ObservableArrayList and give the
 * bar a recording listener, then check rows, filtering, drafts and sends. The current conversation
 * id is global state in ConversationRepository, so tearDown clears it.
 */
package com.lordefen.guoshi.oldgen;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import com.lordefen.guoshi.imdata.ImTestSupport;
import com.hyphenate.easeui.bean.MBCConversation;
import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.modelimpl.ConversationDaoIMPL;
import com.hyphenate.easeui.utils.IMHelper;
import com.lordefen.immodule.debug.IMActivity;
import com.lordefen.immodule.debug.IMMainActivity;
import com.lordefen.immodule.ease.widget.EaseConversationList;
import com.lordefen.immodule.ease.widget.chatmenu.EaseChatPrimaryMenu;
import com.lordefen.immodule.ease.widget.chatmenu.EaseChatPrimaryMenuBase;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import android.databinding.ObservableArrayList;
import app.repository.ConversationRepository;
import res.R;
import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** The older IM module's debug login screen and its EaseUI widgets (conversation list, chat input bar). */
@RunWith(RobolectricTestRunner.class)
public class OldImTest {
    /**
     * The Robolectric application, also used to reach the conversation DAO.
     */
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The helper is closed before the file is deleted, so no open handle keeps the data from
        // an earlier test.
        DbOpenHelper.getInstance(app).closeDB();
        app.deleteDatabase("easeui.db");
        ImTestSupport.freshStore();
        server = ApiServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
        // The chat-bar test sets a current conversation on a singleton; clearing it keeps the
        // keyboard test's assertNull true whatever order the tests run in.
        ConversationRepository.INSTANCE.setCurrentConversationID(null);
    }

    /**
     * Returns as soon as login is clicked; callers wait for whatever outcome they expect.
     */
    private IMMainActivity signIn(String phone, boolean rightCode) throws InterruptedException {
        IMMainActivity a = Robolectric.buildActivity(IMMainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.sendMsg).performClick();
        // Requesting the code happens asynchronously, so this polls until the server has recorded
        // a code for this phone.
        waitFor(() -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        ((EditText) a.findViewById(R.id.msgCode)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.login_im).performClick();
        return a;
    }

    @Test
    public void debugScreenLogsInToImAndStoresItsSampleConversation() throws Exception {
        String account = server.createUser("13800000005", "pw-dee", "Dee");
        IMMainActivity a = signIn("13800000005", true);
        TextView result = a.findViewById(R.id.tv_result);
        waitFor(() -> "登录成功".contentEquals(result.getText()));
        // The IM login user must equal the account id returned by createUser.
        assertEquals(account, TIMManager.getInstance().getLoginUser());
        assertEquals(IMActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The sample conversation is added twice, yet exactly one row is expected, so adding it
        // again must not create a duplicate.
        a.findViewById(R.id.im_add).performClick();
        a.findViewById(R.id.im_add).performClick();
        a.findViewById(R.id.im_query).performClick();
        List<MBCConversation> stored = new ConversationDaoIMPL(app).getAllConversations();
        assertEquals(1, stored.size());
        // This id and name are the sample conversation that the debug screen stores.
        assertEquals("1_47941", stored.get(0).getConversationId());
        assertEquals("真正的鸡翅膀", stored.get(0).getConversationName());
    }

    @Test
    public void wrongSmsCodeIsReportedAndLeavesImLoggedOut() throws Exception {
        server.createUser("13800000006", "pw-eve", "Eve");
        signIn("13800000006", false);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a failed login, getLoginUser is expected to return an empty string, not null.
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    /**
     * Builds a conversation with only the fields the list shows: id, name and unread count.
     */
    private static MBCConversation row(String id, String name, int unread) {
        MBCConversation c = new MBCConversation();
        c.setConversationId(id);
        c.setConversationName(name);
        c.setUnreadMessageNumber(unread);
        return c;
    }

    @Test
    public void conversationListShowsNamesAndUnreadAndFilters() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EaseConversationList list = new EaseConversationList(host, null);
        ObservableArrayList<MBCConversation> rows = new ObservableArrayList<>();
        rows.add(row("u_ann", "Ann Lee", 3));
        // The second argument supplies the last-message text: "[草稿]" plus the draft, or null when
        // there is no draft.
        list.init(rows, c -> c.getConversationDraft() == null ? null : "[草稿]" + c.getConversationDraft());
        // This row is added after init; the count of 2 shows that the list follows changes to the
        // observable list.
        rows.add(row("u_bob", "Bob", 0));
        rows.get(1).setConversationDraft("hi");
        assertEquals(2, list.getAdapter().getCount());

        View ann = list.getAdapter().getView(0, null, list);
        assertEquals("Ann Lee", ((TextView) ann.findViewById(R.id.tv_conversation_name)).getText().toString());
        assertEquals("3", ((TextView) ann.findViewById(R.id.tv_unread_count)).getText().toString());
        View bob = list.getAdapter().getView(1, null, list);
        // A zero unread count hides the badge (GONE), while Ann's 3 is shown as "3".
        assertEquals(View.GONE, bob.findViewById(R.id.tv_unread_count).getVisibility());
        assertEquals("[草稿]hi", ((TextView) bob.findViewById(R.id.tv_conversation_last_msg)).getText().toString());

        ((Filterable) list.getAdapter()).getFilter().filter("bob");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Bob", list.getItem(0).getConversationName());
    }

    /** Records what the bar sends. */
    private static class Sent implements EaseChatPrimaryMenuBase.ChatPrimaryMenuListener {
        /**
         * Each text the bar sends, in order; toString gives the "[...]" form the tests compare
         * against.
         */
        final List<String> messages = new ArrayList<>();

        public void onSendBtnClicked(String message) { messages.add(message); }
        public void onToggleExtendClicked() { }
        public void onToggleVoiceBtnClicked(int voiceToggleMode) { }
        public void onToggleEmojiconClicked() { }
        /**
         * Returning false leaves the touch unconsumed; these tests never press the voice button.
         */
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) { return false; }
        public void onEditTextClicked() { }
    }

    @Test
    public void chatBarSendsTypedTextAndKeepsItAsTheDraftUntilThen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the bar is built, so the typed text is kept as the draft of conversation
        // "u_bob".
        ConversationRepository.INSTANCE.setCurrentConversationID("u_bob");
        EaseChatPrimaryMenu bar = new EaseChatPrimaryMenu(host);
        Sent sent = new Sent();
        bar.setChatPrimaryMenuListener(sent);

        bar.getEditText().setText("hello");
        // Typing alone updates the draft, before anything is sent.
        assertEquals("hello", IMHelper.getInstance().getCurrentConversation().getConversationDraft());
        // With text in the field, clicking btn_more is what sends it to the listener.
        bar.findViewById(R.id.btn_more).performClick();
        assertEquals("[hello]", sent.messages.toString());
        // After the send, both the draft and the input field are empty.
        assertEquals("", IMHelper.getInstance().getCurrentConversation().getConversationDraft());
        assertEquals("", bar.getEditText().getText().toString());
    }

    @Test
    public void keyboardSendActionSendsWithoutAKeyEvent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EaseChatPrimaryMenu bar = new EaseChatPrimaryMenu(host);
        Sent sent = new Sent();
        bar.setChatPrimaryMenuListener(sent);
        // No conversation is current here, so sending must work even though there is no draft to
        // update.
        assertNull(IMHelper.getInstance().getCurrentConversation());

        bar.getEditText().setText("from the keyboard");
        // The soft keyboard's send key reaches the listener with no KeyEvent.
        bar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("[from the keyboard]", sent.messages.toString());
        assertTrue(bar.getEditText().getText().toString().isEmpty());
    }
}
