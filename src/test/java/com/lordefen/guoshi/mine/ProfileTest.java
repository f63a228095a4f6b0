package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.mine.MineSupport.serverUser;
import static com.lordefen.guoshi.mine.MineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.guoshi.R;
import com.lordefen.minemodule.improve.view.ImprovePersonActivity;
import com.lordefen.minemodule.myinfo.activity.ProfileActivity;
import com.lordefen.minemodule.myinfo.activity.ProfileTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

/** Profile: view it, change gender and nickname, complete a profile (jobs 21, 23, 24, 28). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiServer server;
    private String account;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
        account = MineSupport.signIn(server, "13800000003", "secret1", "老玉");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndChangesGender() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.tv_profile_nickname).equals("老玉"));
        profile.findViewById(R.id.rl_profile_gender).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.rl_female_container).performClick();
        waitFor(() -> text(profile, R.id.tv_profile_gender).equals(profile.getString(R.string.mine_text_gender_women)));
        assertEquals(2, serverUser(account).getIntValue("gender"));
    }

    @Test
    public void nicknameEditIsSavedAndHandedBack() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.tv_profile_nickname).equals("老玉"));
        profile.findViewById(R.id.rl_profile_nickname).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileTextActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("name", edit.getStringExtra("type"));

        ProfileTextActivity text = Robolectric.buildActivity(ProfileTextActivity.class, edit).setup().get();
        ((EditText) text.findViewById(R.id.et_profile)).setText("新玉");
        text.findViewById(R.id.btnRight).performClick();
        waitFor(text::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals("新玉", shadowOf(text).getResultIntent().getStringExtra("content"));
        assertEquals("新玉", serverUser(account).getString("name"));
    }

    @Test
    public void emojiTypedFirstIsFilteredOut() {
        Intent edit = new Intent().putExtra("type", "signature").putExtra("content", "");
        ProfileTextActivity text = Robolectric.buildActivity(ProfileTextActivity.class,
                edit.setClassName("com.lordefen.guoshi", ProfileTextActivity.class.getName())).setup().get();
        EditText field = text.findViewById(R.id.et_profile);
        field.append("\u2600");
        assertEquals("", field.getText().toString());
        field.append("玉");
        assertEquals("玉", field.getText().toString());
    }

    @Test
    public void completingTheProfileSavesNameAndGender() {
        ImprovePersonActivity improve = Robolectric.buildActivity(ImprovePersonActivity.class).setup().get();
        ((EditText) improve.findViewById(R.id.edit_nick_perfect)).setText("完善者");
        improve.findViewById(R.id.ll_perfect_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_male).performClick();
        improve.findViewById(R.id.btn_save_perfect).performClick();
        waitFor(improve::isFinishing);
        assertEquals("完善者", serverUser(account).getString("name"));
        assertEquals(1, serverUser(account).getIntValue("gender"));
    }
}
