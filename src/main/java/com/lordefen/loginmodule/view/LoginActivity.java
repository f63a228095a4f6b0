/*
 * Runs a login screen that signs the user in by SMS code, by user name and password, or by WeChat.
 * Input read from the fields goes to the presenter, which reports back through getCode and login
 * with a string status code. Those callbacks drive the loading dialog, toasts and the resend
 * countdown, and on success they broadcast and close the screen. The state field decides which
 * fields are visible and which login type execute sends. WeChat codes arrive from an Rx observer
 * after an auth request, or from a local broadcast while the screen is started; the last phone or
 * user name is saved in prefs and restored on create.
 */
package com.lordefen.loginmodule.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.binding.LoginBinding;
import app.common.StringUtilsKt;
import res.R;
import app.net.ApiClient;
import app.repository.TencentIMManager;
import app.prefs.PrefsCache;
import app.widget.LoadingDialog;
import app.span.TypedLinkSpan;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.commonbase.mvp.MBCNoTitleActivity;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.guoshi.WXCardFaceObserver;
import com.lordefen.guoshi.WXManager;
import com.lordefen.guoshi.WXResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import account.LoginPresenterImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import login.model.LoginType;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import contract.LoginContract.LoginPresenter;
import contract.LoginContract.LoginView;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/login/login")
public final class LoginActivity extends MBCNoTitleActivity<LoginBinding, LoginPresenter> implements LoginView, View.OnClickListener {
    public HashMap _$_findViewCache;

    /**
     * Countdown for the resend-code label; it holds the views weakly so a running timer does not
     * keep a closed screen's views alive.
     */
    public static final class MyCount extends CountDownTimer {
        public final WeakReference<EditText> edPhoneRef;
        public final WeakReference<TextView> tvCodeRef;

        public MyCount(long millisInFuture, long countDownInterval, @NotNull TextView tvCode, @NotNull EditText edPhone) {
            super(millisInFuture, countDownInterval);
            this.tvCodeRef = new WeakReference<>(tvCode);
            this.edPhoneRef = new WeakReference<>(edPhone);
        }

        @Override
        public void onFinish() {
            // If either view has been collected, the finish does nothing, because both views must
            // still exist to be re-enabled together.
            TextView textView = this.tvCodeRef.get();
            if (textView != null) {
                TextView mTvCode = textView;
                EditText editText = this.edPhoneRef.get();
                if (editText != null) {
                    EditText mEdPhone = editText;
                    mTvCode.setEnabled(true);
                    mTvCode.setText(StringUtilsKt.getResString(R.string.login_text_re_obtain));
                    mTvCode.setTextSize(16.0f);
                    mEdPhone.setEnabled(true);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = this.tvCodeRef.get();
            if (textView != null) {
                TextView mTvCode = textView;
                EditText editText = this.edPhoneRef.get();
                if (editText != null) {
                    EditText mEdPhone = editText;
                    // Each tick disables the phone field as well as the label, so the number
                    // cannot change while the code just sent is still pending.
                    mTvCode.setEnabled(false);
                    mEdPhone.setEnabled(false);
                    // Integer division truncates, so 59,400 ms left shows "59 s".
                    mTvCode.setText((millisUntilFinished / 1000) + " s");
                    mTvCode.setTextSize(16.0f);
                    mTvCode.setTextColor(ContextCompat.getColor(CommonApplication.Companion.getContext(), R.color.login_nor));
                }
            }
        }
    }

    public enum LoginState {
        PASSWORD,
        VERIFY_CODE
    }

    /**
     * Starts in code mode; onCreate switches to PASSWORD only when the intent's type extra is
     * "pass".
     */
    public LoginState state = LoginState.VERIFY_CODE;
    public Disposable dispose;
    public IWXAPI wx_api;

    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public LoginPresenterImpl initPresenter() {
        // The presenter gets this screen as its view, so its results come back through getCode and
        // login below.
        return new LoginPresenterImpl(this);
    }

    /**
     * 初始化协议文字
     */
    private void initProtocolText() {
        String loginTextProtocol = getString(R.string.login_text_protocol);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(loginTextProtocol);
        // Offsets 7 to 17 and 18 to 30 mark the two links inside the protocol string; setSpan
        // throws if that string is shorter than 30 characters.
        spannableStringBuilder.setSpan(new TypedLinkSpan(ContextCompat.getColor(this, R.color.login_protocol_color), "user"), 7, 17, 33);
        spannableStringBuilder.setSpan(new TypedLinkSpan(ContextCompat.getColor(this, R.color.login_protocol_color), "privacy"), 18, 30, 33);
        TextView mTvProtocol = getMBinding().protocolText;
        mTvProtocol.setText(spannableStringBuilder);
        TextView mTvProtocol2 = getMBinding().protocolText;
        // Without LinkMovementMethod, taps on the spans would not reach their click handlers.
        mTvProtocol2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 发送登录状态改变广播
     */
    private void sendLoginStateChangedBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(CommonApplication.Companion.getContext());
        localBroadcastManager.sendBroadcast(new Intent().setAction("refreshLoginStatus").setFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES));
    }

    private void transformLoginState() {
        LoginState loginState = this.state;
        boolean psd = loginState == LoginState.PASSWORD;
        TextView mTvVerifyText = getMBinding().verifyHintText;
        // Every view is toggled between VISIBLE and INVISIBLE rather than GONE, so hidden views
        // keep their space in the layout.
        mTvVerifyText.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        // Code mode shows the area code, phone, code field, send-code label and password-login
        // link; password mode shows the user name and password fields and the forget-password and
        // code-login links.
        TextView mTvAreaCode = getMBinding().areaCodeText;
        mTvAreaCode.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        TextView mTvPassword = getMBinding().passwordText;
        mTvPassword.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
        TextView mTvUserName = getMBinding().userNameText;
        mTvUserName.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
        EditText mEdUserName = getMBinding().userNameEdit;
        mEdUserName.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
        EditText mEdPassword = getMBinding().passwordEdit;
        mEdPassword.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
        EditText mEdVerify = getMBinding().verifyEdit;
        mEdVerify.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        EditText mEdPhone = getMBinding().phoneEdit;
        mEdPhone.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        TextView mTvVerify = getMBinding().verifyText;
        mTvVerify.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        TextView mTvPasswordLogin = getMBinding().passwordLoginText;
        mTvPasswordLogin.setVisibility(psd ? View.INVISIBLE : View.VISIBLE);
        TextView mTvForgetPassword = getMBinding().forgetPasswordText;
        mTvForgetPassword.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
        TextView mTvVerifyLogin = getMBinding().verifyLoginText;
        mTvVerifyLogin.setVisibility(psd ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 修改控件
     */
    private void initView() {
        getMBinding().passwordLoginText.setOnClickListener(this);
        getMBinding().forgetPasswordText.setOnClickListener(this);
        getMBinding().verifyLoginText.setOnClickListener(this);
        getMBinding().wechatButton.setOnClickListener(this);
        // Back closes the screen directly instead of going through onClick.
        getMBinding().backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
        initProtocolText();
    }

    /**
     * Handles the send-code label and the login button; onClick handles the other controls.
     */
    public final void execute(@NotNull View v) {
        int id = v.getId();
        if (id == R.id.tv_verify) {
            EditText mEdPhone = getMBinding().phoneEdit;
            String edPhone = mEdPhone.getText().toString();
            String phone = edPhone.trim();
            // An empty or all-space number only raises a toast and never reaches the presenter.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, getString(R.string.login_text_input_phone_numbers_tips), Toast.LENGTH_SHORT).show();
                return;
            } else {
                LoginActivity.this.getMPresenter().getCode(phone);
                return;
            }
        } else if (id == R.id.mBtnLogin) {
            EditText mEdPhone2 = getMBinding().phoneEdit;
            String edPhone2 = mEdPhone2.getText().toString();
            String phone2 = edPhone2.trim();
            EditText mEdVerify = getMBinding().verifyEdit;
            String edVerify = mEdVerify.getText().toString();
            // Phone and code are trimmed, but user name and password are sent exactly as typed.
            String verificationCode = edVerify.trim();
            EditText mEdPassword = getMBinding().passwordEdit;
            String edPassword = mEdPassword.getText().toString();
            EditText mEdUserName = getMBinding().userNameEdit;
            String edUserName = mEdUserName.getText().toString();
            // The dialog opens before the request; the login callback or onStop closes it.
            runOnUiThread(new Runnable() {
                public final void run() {
                    LoadingDialog.Companion.show(LoginActivity.this, LoginActivity.this.getString(R.string.common_text_loading_message));
                }
            });
            if (LoginActivity.this.state == LoginState.VERIFY_CODE) {
                LoginActivity.this.getMPresenter().login(LoginType.PHONE, "", "", phone2, verificationCode);
            } else {
                LoginActivity.this.getMPresenter().login(LoginType.PASSWORD, edUserName, edPassword, "", "");
                // In password mode the user name is saved under the "phone" key, and onCreate
                // later puts it back into both the phone and user name fields.
                phone2 = edUserName;
            }
            PrefsCache.INSTANCE.putString("phone", phone2);
            return;
        }
    }

    @Override
    public void getCode(@NotNull String code, @Nullable String result) {
        runOnUiThread(new Runnable() {
            public final void run() {
                // Hash 48 belongs to "0" and hash 49 to "1"; the equals checks confirm the match,
                // so any other code falls through to the generic branch.
                int hashCode = code.hashCode();
                if (hashCode != 48) {
                    if (hashCode == 49 && code.equals("1")) {
                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.login_text_sms_has_sent), Toast.LENGTH_SHORT).show();
                        String str = result;
                        if (str == null) {
                            throw new NullPointerException();
                        }
                        // result is the resend wait in seconds: "60" gives a 60,000 ms timer
                        // ticking every 1,000 ms. A null result throws NullPointerException and a
                        // non-numeric one NumberFormatException.
                        new MyCount(Integer.parseInt(str) * 1000, 1000, LoginActivity.this.getMBinding().verifyText, LoginActivity.this.getMBinding().phoneEdit).start();
                        return;
                    }
                } else if (code.equals("0")) {
                    // Code "0" shows the server message and returns without dismissing the dialog.
                    Toast.makeText(LoginActivity.this, result, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any code other than "0" or "1" closes the dialog and shows the fixed
                // network-trouble message.
                LoadingDialog.Companion.dismiss(LoginActivity.this);
                Toast.makeText(LoginActivity.this, "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void login(@NotNull String code, @Nullable String result) {
        // Hash 49 is that of "1" and 51 that of "3"; other codes reach the generic error branch.
        // UI work is posted with runOnUiThread, so this callback may arrive on any thread.
        int hashCode = code.hashCode();
        if (hashCode != 49) {
            // Code "3": signed in, and the bind-phone screen is opening; only the dialog goes.
            if (hashCode == 51 && code.equals("3")) {
                runOnUiThread(new Runnable() {
                    public final void run() {
                        LoadingDialog.Companion.dismiss(LoginActivity.this);
                    }
                });
                return;
            }
            Log.d("mbc_default", "code = " + code + " result = " + result);
            runOnUiThread(new Runnable() {
                public final void run() {
                    // A null message falls back to the fixed network-trouble text.
                    Toast.makeText(LoginActivity.this, result != null ? result : "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show();
                    LoadingDialog.Companion.dismiss(LoginActivity.this);
                }
            });
        } else if (code.equals("1")) {
            // On success the base URL is requested again and other screens are told about the new
            // login state before this screen closes. The dialog is not dismissed here; onStop
            // dismisses it as the screen goes away.
            ApiClient.requestBaseUrl();
            sendLoginStateChangedBroadcast();
            runOnUiThread(new Runnable() {
                public final void run() {
                    LoginActivity.this.finish();
                }
            });
        } else {
            Log.d("mbc_default", "code = " + code + " result = " + result);
            runOnUiThread(new Runnable() {
                public final void run() {
                    Toast.makeText(LoginActivity.this, result != null ? result : "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show();
                    LoadingDialog.Companion.dismiss(LoginActivity.this);
                }
            });
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        int id = v.getId();
        if (id == R.id.mBtnWeChat) {
            // The auth request goes out first, then the dialog opens, then the result stream is
            // subscribed on the main thread.
            WXManager.INSTANCE.requestWXAuth(this);
            runOnUiThread(new Runnable() {
                public final void run() {
                    LoadingDialog.Companion.show(LoginActivity.this, LoginActivity.this.getString(R.string.common_text_loading_message));
                }
            });
            // Only the latest subscription is kept in dispose, and onDestroy disposes it.
            this.dispose = WXCardFaceObserver.INSTANCE.getWXActionObserver().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WXResult>() {
                @Override
                public void accept(@NotNull WXResult result) {
                    // Only an OK result starts a login; any other state is ignored and leaves the
                    // dialog open until onStop.
                    switch (result.getState()) {
                        case OK:
                            String code = result.getCode();
                            if (code == null) {
                                throw new NullPointerException();
                            }
                            // The WeChat code travels in the last argument, the slot execute uses
                            // for the SMS code.
                            LoginActivity.this.getMPresenter().login(LoginType.WECHAT, "", "", "", code);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if (id == R.id.tv_forget_password) {
            // The link acts only in password mode; opening the reset screen also closes this one.
            if (this.state == LoginState.PASSWORD) {
                startActivity(new Intent(this, ForgetPsdPhoneActivity.class).putExtra("type", "forget"));
                finish();
            }
        } else if (id == R.id.tv_password_login) {
            this.state = LoginState.PASSWORD;
            // Each mode switch only changes state and visibility; field contents stay as they are.
            transformLoginState();
        } else if (id == R.id.tv_verify_login) {
            this.state = LoginState.VERIFY_CODE;
            transformLoginState();
        }
    }

    /** Local broadcast that hands this screen a WeChat code ("code" extra) while it is started. */
    public static final String WX_LOGIN_ACTION = "wxLogin";

    /**
     * Turns an incoming "code" extra into a WeChat login, sending "" when the extra is absent. It
     * is registered in onStart and unregistered in onStop.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NotNull Context context, @NotNull Intent intent) {
            LoginPresenter mPresenter = LoginActivity.this.getMPresenter();
            LoginType loginType = LoginType.WECHAT;
            String stringExtra = intent.getStringExtra("code");
            if (stringExtra == null) {
                stringExtra = "";
            }
            mPresenter.login(loginType, "", "", "", stringExtra);
        }
    };
    /**
     * Read from the intent extra; empty or missing becomes "code", and "pass" opens in password
     * mode.
     */
    public String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra is read before super.onCreate, so it is set before the base class runs its own
        // setup.
        this.type = intent.getStringExtra("type");
        super.onCreate(savedInstanceState);
        // 透明状态栏
        getWindow().addFlags(67108864);
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarTextColor();
        }
        // Any signed-in IM user is logged out, so a new login starts without a leftover IM
        // session.
        if (TencentIMManager.instance.getLoginUser().length() > 0) {
            TencentIMManager.instance.logout(null);
        }
        if (TextUtils.isEmpty(this.type)) {
            this.type = "code";
        }
        // Only "pass" triggers a visibility switch; for other types the views stay as the layout
        // defines them.
        if (this.type != null && this.type.equals("pass")) {
            this.state = LoginState.PASSWORD;
            transformLoginState();
        }
        initView();
        getMBinding().verifyEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Button mBtnLogin = LoginActivity.this.getMBinding().loginButton;
                EditText mEdPhone = LoginActivity.this.getMBinding().phoneEdit;
                // The login button is enabled only when both the phone field and the code field
                // are non-empty. Only edits to the code field re-run this check, so the phone must
                // be entered first.
                mBtnLogin.setEnabled(TextUtils.isEmpty(mEdPhone.getText().toString()) ^ true ? !TextUtils.isEmpty(s) : false);
            }

            public void afterTextChanged(@NotNull Editable s) {
            }
        });
        getMBinding().passwordEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Button mBtnLogin = LoginActivity.this.getMBinding().loginButton;
                EditText mEdUserName = LoginActivity.this.getMBinding().userNameEdit;
                // Same rule for password mode: the user name must be non-empty and the password
                // field must hold text.
                mBtnLogin.setEnabled(TextUtils.isEmpty(mEdUserName.getText().toString()) ^ true ? !TextUtils.isEmpty(s) : false);
            }

            public void afterTextChanged(@NotNull Editable s) {
            }
        });
        String phone = PrefsCache.INSTANCE.getString("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            getMBinding().phoneEdit.setText(phone);
            getMBinding().userNameEdit.setText(phone);
            // The cursor goes to the end but no further than 11: a 13-character value puts it at
            // 11, and a 5-character one at 5, so it never passes the text length.
            int index = phone.length();
            if (index > 11) {
                index = 11;
            }
            getMBinding().phoneEdit.setSelection(index);
            getMBinding().userNameEdit.setSelection(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable disposable = this.dispose;
        if (disposable != null) {
            // Stops the WeChat result subscription so its callback cannot reach a destroyed
            // screen.
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so WeChat codes sent while
        // the screen is stopped are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter(WX_LOGIN_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        // Closing the dialog here ends any spinner still showing when the screen leaves the
        // foreground, such as after a successful login or an ignored WeChat result.
        LoadingDialog.Companion.dismiss(this);
    }

    @RequiresApi(api = 23)
    public final void setStatusBarTextColor() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // 状态栏深色文字
        decorView.setSystemUiVisibility(8192);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null lookup is stored too, but a null from get cannot be told apart from a missing
        // entry, so such ids are looked up again each time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Same as Companion.newInstance, for Kotlin callers (a Kotlin `Companion` name reads the nested class). */
    @NotNull
    public static Intent newInstance(@NotNull Activity activity) {
        return Companion.newInstance(activity);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Intent newInstance(@NotNull Activity activity) {
            // The intent carries no type extra, so the screen opens in code mode.
            return new Intent(activity, LoginActivity.class);
        }
    }

}
