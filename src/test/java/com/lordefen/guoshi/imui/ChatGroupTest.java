package com.lordefen.guoshi.imui;

import static com.lordefen.guoshi.imui.ChatTest.db;
import static com.lordefen.guoshi.imui.ChatTest.store;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lordefen.imcomponent.view.LargeTextActivity;
import com.lordefen.imcomponent.view.SingleLineTextActivity;
import com.lordefen.imsdk.service.IMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiClient;
import app.net.TokenStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.ApiServer;

/** The group holder renames the group and edits its intro from the group's text screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupTest {
    private ApiServer server;
    private String groupID;

    @Before
    public void setUp() throws Exception {
        server = ContactsSupport.freshServer();
        server.createUser("13800000001", "pw-alice", "Alice");
        String bob = server.createUser("13800000002", "pw-bob", "Bob");
        HashMap<String, Object> login = new HashMap<>();
        login.put("account", "13800000001");
        login.put("pwd", "pw-alice");
        TokenStore.updateAuthToken(JSON.parseObject(ApiClient.instance.generatePost("https://api-core.example/apiCenter/loginByPwd", 0, login))
                .getJSONObject("result").getString("auth_token"));
        HashMap<String, Object> group = new HashMap<>();
        group.put("group_name", "Team");
        group.put("group_intro", "us");
        group.put("member", bob);
        groupID = JSON.parseObject(ApiClient.instance.generatePost("https://im-api.example/groupCreate", 1, group))
                .getJSONObject("result").getString("groupID");
        IMService service = (IMService) ARouter.getInstance().build("/im/service").navigation();
        AtomicReference<Object> loggedIn = new AtomicReference<>();
        new Thread(() -> {
            try {
                loggedIn.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.loginIM(c)));
            } catch (InterruptedException e) {
                loggedIn.set(e);
            }
        }).start();
        waitFor(() -> loggedIn.get() != null);
        assertEquals(Boolean.TRUE, loggedIn.get());
    }

    @After
    public void tearDown() {
        server.stop();
        TokenStore.setAccessToken("");
        TokenStore.setAuthToken("");
    }

    @Test
    public void holderRenamesTheGroupAndEditsItsIntro() {
        SingleLineTextActivity rename = Robolectric.buildActivity(SingleLineTextActivity.class, new Intent()
                .putExtra("single_text_type", "group_name").putExtra("isHold", true)
                .putExtra("target_id", groupID).putExtra("single_text_value", "Team")).setup().get();
        ((EditText) rename.findViewById(app.R.id.ed_single_text)).setText("Crew");
        rename.findViewById(app.R.id.btnRight).performClick();
        waitFor(() -> "Crew".equals(db(() -> store().groupDao().executeGroupByGroupID(groupID)).getName()));
        waitFor(() -> rename.getViewModel().getModifyContent() != null);
        rename.onBackPressed();
        assertEquals("Crew", shadowOf(rename).getResultIntent().getStringExtra("single_text_value"));

        LargeTextActivity intro = Robolectric.buildActivity(LargeTextActivity.class, new Intent()
                .putExtra("extra_type", "change_group_intro").putExtra("is_group_hold", true)
                .putExtra("extra_target_id", groupID).putExtra("extra_group_intro", "us")).setup().get();
        EditText text = intro.findViewById(app.R.id.ed_content);
        assertEquals("us", text.getText().toString());
        text.setText("collectors");
        intro.findViewById(app.R.id.btnRight).performClick();
        waitFor(() -> "collectors".equals(db(() -> store().groupDao().executeGroupByGroupID(groupID)).getIntro()));
        waitFor(() -> intro.getViewModel().getModifyContent() != null);
        intro.onBackPressed();
        assertEquals("collectors", shadowOf(intro).getResultIntent().getStringExtra("extra_group_intro"));
        assertTrue(intro.isFinishing());
    }
}
