/*
 * Robolectric tests that drive the login screens through ARouter routes and started intents,
 * against an ApiServer for accounts, SMS codes and tokens and the app's IM manager. Each test
 * begins from LoginSupport.freshApp, clears the spinner shared across the process and registers a
 * receiver that counts "refreshLoginStatus" broadcasts. Screens are reached in order: a route or
 * tap starts an activity, and next or waitForScreen takes the started intent and builds that
 * screen, so a test fails if the app starts some other screen. assertSignedIn gathers the signs of
 * a full sign-in: screen closed, auth token stored, IM user set, is_logining at 1 and exactly one
 * broadcast.
 */
package com.lordefen.guoshi.login;

import static com.lordefen.guoshi.login.LoginSupport.next;
import static com.lordefen.guoshi.login.LoginSupport.tap;
import static com.lordefen.guoshi.login.LoginSupport.text;
import static com.lordefen.guoshi.login.LoginSupport.type;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.guoshi.wxapi.WXEntryActivity;
import com.lordefen.loginmodule.view.ForgetPsdCodeActivity;
import com.lordefen.loginmodule.view.ForgetPsdPhoneActivity;
import com.lordefen.loginmodule.view.LoginActivity;
import com.lordefen.loginmodule.view.ResetPsdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import app.widget.LoadingDialog;
import res.R;
import standin.ApiServer;

/** The login screens as a user goes through them, against the API stand-in and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private ApiServer server;
    /**
     * Counted per test instance; assertSignedIn demands exactly one broadcast, so a sign-in that
     * sent two would fail.
     */
    private final AtomicInteger loginBroadcasts = new AtomicInteger();
    private final BroadcastReceiver loginStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loginBroadcasts.incrementAndGet();
        }
    };

    @Before
    public void setUp() {
        server = LoginSupport.freshApp();
        // the spinner is one per process; a screen left open by an earlier test still holds it
        LoadingDialog.Companion.setDialog(null);
        // Registered anew in every setUp, so each test's counter starts from zero.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(loginStatus, new IntentFilter("refreshLoginStatus"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity openLogin(String type) {
        // The "type" extra picks the screen's mode: the tests pass null, "pass" or "code".
        ARouter.getInstance().build("/login/login").withString("type", type).navigation();
        return next(LoginActivity.class);
    }

    /** Signed in for the app (auth token) and for IM, other screens told, the screen closed. */
    private void assertSignedIn(LoginActivity a, String account) {
        waitFor(a::isFinishing);
        assertFalse(TokenStore.getAuthToken().isEmpty());
        assertEquals(account, TencentIMManager.INSTANCE.getLoginUser());
        // 1 marks a full sign-in; the WeChat test sees 2 until the phone is bound.
        assertEquals(1, PrefsCache.INSTANCE.getInt("is_logining", 0));
        assertEquals(1, loginBroadcasts.get());
    }

    @Test
    public void signsInWithAnSmsCode() {
        String phone = "13800000001";
        // No password is set, so this account can only sign in with a code.
        String account = server.createUser(phone, "", "Ann");
        LoginActivity a = openLogin(null);
        type(a, R.id.ed_phone, phone);
        tap(a, R.id.tv_verify);
        // Waits both for the server to issue a code and for the resend button to be disabled by
        // its countdown.
        waitFor(() -> server.lastSmsCode(phone) != null && !a.findViewById(R.id.tv_verify).isEnabled());
        assertTrue(text(a, R.id.tv_verify).endsWith(" s"));
        assertFalse(a.findViewById(R.id.ed_phone).isEnabled());
        type(a, R.id.ed_login_verify, server.lastSmsCode(phone));
        tap(a, R.id.mBtnLogin);
        assertSignedIn(a, account);
    }

    @Test
    public void signsInWithAccountAndPassword() {
        String account = server.createUser("13800000002", "secret12", "Bob");
        LoginActivity a = openLogin("pass");
        assertTrue(a.findViewById(R.id.ed_login_password).isShown());
        type(a, R.id.ed_login_user_name, account);
        type(a, R.id.ed_login_password, "secret12");
        tap(a, R.id.mBtnLogin);
        assertSignedIn(a, account);
    }

    @Test
    public void wrongCodeShowsTheServersReasonAndTakesTheSpinnerDown() {
        String phone = "13800000003";
        server.createUser(phone, "", "Cid");
        LoginActivity a = openLogin("code");
        type(a, R.id.ed_phone, phone);
        tap(a, R.id.tv_verify);
        waitFor(() -> server.lastSmsCode(phone) != null);
        // Picks a six-digit code that differs from the real one: if the real code is "000000",
        // "111111" is used instead.
        String wrong = server.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(a, R.id.ed_login_verify, wrong);
        tap(a, R.id.mBtnLogin);
        // Read right after the tap, while the spinner is the latest dialog; later dialogs would
        // replace it.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        waitFor(() -> !spinner.isShowing());
        assertFalse(a.isFinishing());
        // Failing with the generic network message would mean the server's own reason was not
        // shown.
        assertNotEquals("网络在开小差，请稍候重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenStore.getAuthToken().isEmpty());
    }

    /** A new WeChat account signs in (code 3) and is sent on to bind a phone, which signs it in fully. */
    @Test
    public void weChatSignInThenBindPhone() {
        LoginActivity a = openLogin(null);
        tap(a, R.id.mBtnWeChat);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // WeChat answers by opening the app's entry screen with a one-time code
        next(WXEntryActivity.class);
        waitFor(() -> !spinner.isShowing());
        assertFalse(TokenStore.getAuthToken().isEmpty());
        // 2 shows a signed-in account that still lacks a phone.
        assertEquals(2, PrefsCache.INSTANCE.getInt("is_logining", 0));

        ForgetPsdPhoneActivity phoneScreen = next(ForgetPsdPhoneActivity.class);
        // The same screen serves reset and binding; its title tells which mode it was opened in.
        assertEquals("绑定手机号", text(phoneScreen, R.id.title_name));
        String phone = "13800000004";
        type(phoneScreen, R.id.psd_phone, phone);
        tap(phoneScreen, R.id.psd_phone_sure);
        waitFor(phoneScreen::isFinishing);

        ForgetPsdCodeActivity codeScreen = next(ForgetPsdCodeActivity.class);
        // Saved so the test can show that binding the phone replaces the token.
        String before = TokenStore.getAuthToken();
        type(codeScreen, R.id.psd_phone, server.lastSmsCode(phone));
        tap(codeScreen, R.id.psd_phone_sure);
        // the toast is posted to the main thread while the screen is already closing
        waitFor(() -> "绑定手机成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeScreen.isFinishing());
        assertNotEquals(before, TokenStore.getAuthToken());
        assertEquals(1, PrefsCache.INSTANCE.getInt("is_logining", 0));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSignsIn() {
        String phone = "13800000005";
        String account = server.createUser(phone, "oldpass1", "Dee");
        // The "forget" type is what gives the phone screen its reset title below.
        ARouter.getInstance().build("/login/forget").withString("type", "forget").navigation();
        ForgetPsdPhoneActivity phoneScreen = next(ForgetPsdPhoneActivity.class);
        assertEquals("重置密码", text(phoneScreen, R.id.title_name));
        type(phoneScreen, R.id.psd_phone, phone);
        tap(phoneScreen, R.id.psd_phone_sure);

        // The next screen only starts after the server answers, so this waits for an intent first.
        ForgetPsdCodeActivity codeScreen = waitForScreen(ForgetPsdCodeActivity.class);
        type(codeScreen, R.id.psd_phone, server.lastSmsCode(phone));
        tap(codeScreen, R.id.psd_phone_sure);

        ResetPsdActivity reset = waitForScreen(ResetPsdActivity.class);
        type(reset, R.id.psd_set_first, "newpass1");
        type(reset, R.id.psd_set_second, "newpass1");
        tap(reset, R.id.psd_new_sure);

        // A successful reset leads back to the login screen, where the new password is tried.
        LoginActivity login = waitForScreen(LoginActivity.class);
        assertTrue(reset.isFinishing());
        type(login, R.id.ed_login_user_name, account);
        type(login, R.id.ed_login_password, "newpass1");
        tap(login, R.id.mBtnLogin);
        assertSignedIn(login, account);
    }

    /** A resend restarts the countdown with the cooldown the server names, not the first one. */
    @Test
    public void resendCountsDownTheNewCooldown() {
        // Built directly with a 60-second countdown, without going through the phone screen.
        ForgetPsdCodeActivity codeScreen = org.robolectric.Robolectric.buildActivity(ForgetPsdCodeActivity.class,
                new Intent().putExtra("time", 60).putExtra("phone", "13800000006").putExtra("type", "forget"))
                .setup().get();
        // Above 50 proves the first countdown is running before the resend.
        waitFor(() -> secondsLeft(codeScreen) > 50);
        // The call names a 5-second cooldown; the countdown must switch to it rather than go on
        // from about 50.
        codeScreen.getForgetCode("1", "5");
        // The lower bound excludes the -1 secondsLeft gives when no countdown is shown.
        waitFor(() -> secondsLeft(codeScreen) >= 0 && secondsLeft(codeScreen) <= 5);
        assertFalse(codeScreen.findViewById(R.id.verification_code_send_again).isEnabled());
    }

    @Test
    public void agreementLinksOpenTheStatementPage() {
        LoginActivity a = openLogin(null);
        TextView protocol = a.findViewById(R.id.tv_login_protocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户注册服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The second link must open the statement page with type "privacy".
        links[1].onClick(protocol);
        Intent page = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("privacy", page.getStringExtra("type"));
    }

    /** The seconds the resend link counts down, or -1 while it shows none. */
    private static int secondsLeft(ForgetPsdCodeActivity screen) {
        // Takes the number from text such as "(42 s)"; a text without that pattern counts as no
        // countdown.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\((\\d+) s\\)").matcher(text(screen, R.id.verification_code_send_again));
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    /** The next screen the app starts, once it has started one. */
    private <T extends android.app.Activity> T waitForScreen(Class<T> type) {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent in place, so next can still take it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return next(type);
    }
}
