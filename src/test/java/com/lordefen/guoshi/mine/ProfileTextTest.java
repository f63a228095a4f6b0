/*
 * Tests the profile text editor on its own and in its round trip from the profile screen, with a
 * user signed in through MineSupport against a fresh test server. The first test builds the editor
 * with type signature and empty content. It checks that a filtered character typed into the empty
 * field is dropped while a Chinese character is kept. The second test plays the whole
 * start-for-result exchange by hand: the profile's request intent starts the editor, the editor's
 * result is handed back, and both the profile label and the server's artAccount must show the new
 * value.
 */
package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static com.lordefen.guoshi.mine.MineSupport.serverUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.guoshi.R;
import com.lordefen.minemodule.myinfo.activity.ProfileActivity;
import com.lordefen.minemodule.myinfo.activity.ProfileTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.ApiServer;

/** The profile text editor drops an emoji even as the first character (job 24, emoji-filter mend); a collection ID set there shows in the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTextTest {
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
    public void emojiTypedFirstIsFilteredOut() {
        Intent edit = new Intent().putExtra("type", "signature").putExtra("content", "");
        ProfileTextActivity text = Robolectric.buildActivity(ProfileTextActivity.class,
                edit.setClassName("com.lordefen.guoshi", ProfileTextActivity.class.getName())).setup().get();
        EditText field = text.findViewById(R.id.et_profile);
        // The character is appended to an empty field, so the filter has to drop it even with no
        // character before it.
        field.append("\u2600");
        assertEquals("", field.getText().toString());
        // An ordinary character afterwards is kept, which shows the field still accepts input.
        field.append("玉");
        assertEquals("玉", field.getText().toString());
    }

    @Test
    public void collectionIdThatIsSetShowsInTheProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A user with no collection ID shows the not-set text once the profile has loaded.
        waitFor(() -> "未设置".equals(text(profile, R.id.tv_profile_account)));
        profile.findViewById(R.id.rl_profile_account).performClick();
        // The row starts the editor for a result; the recorded intent is used both to build the
        // editor and to return its result.
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        ProfileTextActivity text = Robolectric.buildActivity(ProfileTextActivity.class, edit.intent).setup().get();
        ((EditText) text.findViewById(R.id.et_profile)).setText("YS0008");
        text.findViewById(R.id.btnRight).performClick();
        waitFor(text::isFinishing);
        // The two activities were built separately, so the editor's result code and intent are
        // passed to the profile by hand.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("YS0008", text(profile, R.id.tv_profile_account));
        assertEquals("YS0008", serverUser(account).getString("artAccount"));
    }
}
