/*
 * Exercises the settings screens with a user who registered by phone and password and is signed in
 * through MineSupport against a fresh server. One test reads the account-security labels once the
 * binding state has arrived. The other walks from settings to account security, verifies the old
 * password in a dialog and sets a new one. It then asks the server, through ApiClient, whether the
 * new password matches.
 */
package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static com.lordefen.guoshi.mine.MineSupport.off;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.lordefen.guoshi.R;
import com.lordefen.minemodule.setting.view.AccountSettingActivity;
import com.lordefen.minemodule.setting.view.SettingActivity;
import com.lordefen.minemodule.setting.view.SettingPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.net.ApiClient;
import standin.ApiServer;

/** Settings: account security labels, changing the password from the settings screen, logging out (jobs 30, 31, 33, 36, 37). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
        MineSupport.signIn(server, "13800000001", "secret1", "玉友");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void securityLabelsFollowTheServersBindingState() {
        // A phone account without WeChat and with a password.
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The password row is empty until the binding state loads, so waiting for its text comes
        // before reading any of the labels.
        waitFor(() -> text(screen, R.id.account_psd).length() > 0);
        // The user registered by phone and has a password but no WeChat link. So the phone reads
        // bound, WeChat reads unbound, and the password row offers a change.
        assertEquals("已绑定", text(screen, R.id.account_phone));
        assertEquals("未绑定", text(screen, R.id.tv_wechat));
        assertEquals(screen.getString(R.string.mine_text_change), text(screen, R.id.account_psd));
        // The unbound WeChat row must still accept taps.
        assertTrue(screen.findViewById(R.id.tv_wechat).isClickable());
    }

    @Test
    public void changePasswordAfterVerifyingTheOldOne() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.account_security).performClick();
        // The intent the settings screen started is reused to build AccountSettingActivity, as
        // Android would.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSettingActivity.class.getName(), open.getComponent().getClassName());
        AccountSettingActivity security = Robolectric.buildActivity(AccountSettingActivity.class, open).setup().get();
        waitFor(() -> text(security, R.id.account_psd).length() > 0);
        security.findViewById(R.id.password_rl).performClick();
        // The old password is verified in a dialog; the correct one leads on to the set-password
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_psd_old)).setText("secret1");
        dialog.findViewById(R.id.sure).performClick();
        // Verification waits on the server, so the test polls for the next screen.
        waitFor(() -> shadowOf(security).peekNextStartedActivity() != null);
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be 1; the default of 0 would show it was missing.
        assertEquals(1, next.getIntExtra("password", 0));

        SettingPasswordActivity set = Robolectric.buildActivity(SettingPasswordActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.psd_set_first)).setText("secret2");
        ((EditText) set.findViewById(R.id.psd_set_second)).setText("secret2");
        // Both fields hold the same new password, and saving finishes the screen once the change
        // is done.
        set.findViewById(R.id.btnRight).performClick();
        waitFor(set::isFinishing);
        // The check is posted through the app's client off the main thread with MineSupport.off; a
        // code of 1 shows the server now takes secret2 as the password.
        String check = off(() -> ApiClient.instance.generatePost("https://api.example/apiCenter/confirmPwd", 1, map("password", "secret2")));
        assertEquals(1, JSON.parseObject(check).getIntValue("code"));
    }
}
