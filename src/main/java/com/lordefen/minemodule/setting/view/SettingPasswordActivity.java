package com.lordefen.minemodule.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.commonbase.mvp.MBCTitleActivity;

import app.setting.contract.AccountContract;
import app.binding2.PasswordSettingBinding;
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.mine.config.R;
import app.group.model.UserInfo;
import app.account2.AccountPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001f2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001\u001fB\u0005\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u001a\u0010\u0013\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u001a\u0010\u0014\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0015\u001a\u0004\u0018\u00010\u0012H\u0016J\u0010\u0010\u0016\u001a\u00020\r2\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018J\b\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010\u001b\u001a\u00020\rH\u0004J\u0012\u0010\u001c\u001a\u00020\r2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0014J\u001a\u0010\n\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0015\u001a\u0004\u0018\u00010\u0012H\u0016R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006 "},
        d2 = {"Lcom/lordefen/minemodule/setting/view/SettingPasswordActivity;", "Lcom/lordefen/commonbase/mvp/MBCTitleActivity;", "Lcom/lordefen/minemodule/databinding/SettingPasswordLayoutBinding;", "Lcom/lordefen/minemodule/setting/contract/AccountContract$AccountPresenter;", "Lcom/lordefen/minemodule/setting/contract/AccountContract$AccountView;", "()V", "password", "", "getPassword", "()I", "setPassword", "(I)V", "accountInfo", "", "obj", "", "bindWeChat", "code", "", "checkPwdStatus", "confirmOldPsd", "result", "execute", "v", "Landroid/view/View;", "initPresenter", "Lcom/lordefen/minemodule/setting/presenter/AccountImpl;", "initView", "onCreate", "arg0", "Landroid/os/Bundle;", "Companion", "minemodule_release"}
)
public final class SettingPasswordActivity extends MBCTitleActivity<PasswordSettingBinding, AccountContract.AccountPresenter>
        implements AccountContract.AccountView {
    public static final String TAG = "PasswordSettingActivity";
    public int password;
    public static final SettingPasswordActivity.Launcher Companion = new SettingPasswordActivity.Launcher(null);

    public final void initView() {
        ((PasswordSettingBinding) this.getMBinding()).psdViewFirst.setBackgroundResource(R.color.mine_edit_password_line_normal_color);
        ((PasswordSettingBinding) this.getMBinding()).psdViewSecond.setBackgroundResource(R.color.mine_edit_password_line_normal_color);
        this.password = this.getIntent().getIntExtra("password", 0);
        if (this.password == 0) {
            TextView titleName = this.getMTitleBinding().titleName;
            Intrinsics.checkExpressionValueIsNotNull(titleName, "mTitleBinding.titleName");
            titleName.setText((CharSequence)this.getString(R.string.mine_text_set_psd));
        } else if (this.password == 1) {
            TextView titleName = this.getMTitleBinding().titleName;
            Intrinsics.checkExpressionValueIsNotNull(titleName, "mTitleBinding.titleName");
            titleName.setText((CharSequence)this.getString(R.string.mine_text_change_psd));
        }

        TextView titleBack = this.getMTitleBinding().titleBack;
        Intrinsics.checkExpressionValueIsNotNull(titleBack, "mTitleBinding.titleBack");
        titleBack.setVisibility(View.VISIBLE);
        Button btnRight = this.getMTitleBinding().btnRight;
        Intrinsics.checkExpressionValueIsNotNull(btnRight, "mTitleBinding.btnRight");
        btnRight.setVisibility(View.VISIBLE);
        this.getMPresenter().accountInfo();
        EditText firstInput = ((PasswordSettingBinding) this.getMBinding()).psdSetFirst;
        Intrinsics.checkExpressionValueIsNotNull(firstInput, "mBinding.psdSetFirst");
        firstInput.setOnFocusChangeListener((OnFocusChangeListener)(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdViewFirst.setBackgroundResource(R.color.mine_edit_password_line_focus_color);
                } else {
                    ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdViewFirst.setBackgroundResource(R.color.mine_edit_password_line_normal_color);
                }

            }
        }));
        EditText secondInput = ((PasswordSettingBinding) this.getMBinding()).psdSetSecond;
        Intrinsics.checkExpressionValueIsNotNull(secondInput, "mBinding.psdSetSecond");
        secondInput.setOnFocusChangeListener((OnFocusChangeListener)(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdViewSecond.setBackgroundResource(R.color.mine_edit_password_line_focus_color);
                } else {
                    ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdViewSecond.setBackgroundResource(R.color.mine_edit_password_line_normal_color);
                }

            }
        }));
        ((PasswordSettingBinding) this.getMBinding()).psdSetFirst.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            // Editing the first password clears the confirmation field
            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetSecond.setText((CharSequence)null);
            }

            @Override
            public void afterTextChanged(@NotNull Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }
        }));
        ((PasswordSettingBinding) this.getMBinding()).psdSetSecond.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                Button rightButton = SettingPasswordActivity.this.getMTitleBinding().btnRight;
                Intrinsics.checkExpressionValueIsNotNull(rightButton, "mTitleBinding.btnRight");
                EditText firstField = ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetFirst;
                Intrinsics.checkExpressionValueIsNotNull(firstField, "mBinding.psdSetFirst");
                boolean firstFilled = !TextUtils.isEmpty((CharSequence)firstField.getText().toString());
                boolean enabled;
                if (firstFilled && !TextUtils.isEmpty(s)) {
                    enabled = true;
                } else {
                    enabled = false;
                }

                rightButton.setEnabled(enabled);
            }

            @Override
            public void afterTextChanged(@NotNull Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }
        }));
    }

    @Override
    public void checkPwdStatus(@NotNull String code, @Nullable Object result) {
        Intrinsics.checkParameterIsNotNull(code, "code");
    }

    @Override
    public void accountInfo(@Nullable Object obj) {
        this.runOnUiThread((Runnable)(new Runnable() {
            @Override
            public final void run() {
                Object value = obj;
                if (value == null) {
                    TextView accountView = ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetAccount;
                    Intrinsics.checkExpressionValueIsNotNull(accountView, "mBinding.psdSetAccount");
                    accountView.setText((CharSequence)SettingPasswordActivity.this.getString(R.string.mine_text_no_setting));
                    TextView accountText = ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetAccount;
                    Intrinsics.checkExpressionValueIsNotNull(accountText, "mBinding.psdSetAccount");
                    accountText.setText((CharSequence)"未设置");
                } else {
                    UserInfo user = (UserInfo)value;
                    if (!TextUtils.isEmpty((CharSequence)user.getArtAccount())) {
                        TextView accountView = ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetAccount;
                        Intrinsics.checkExpressionValueIsNotNull(accountView, "mBinding.psdSetAccount");
                        accountView.setText((CharSequence)user.getArtAccount());
                    } else {
                        TextView accountView = ((PasswordSettingBinding)SettingPasswordActivity.this.getMBinding()).psdSetAccount;
                        Intrinsics.checkExpressionValueIsNotNull(accountView, "mBinding.psdSetAccount");
                        accountView.setText((CharSequence)SettingPasswordActivity.this.getString(R.string.mine_text_no_setting));
                    }
                }

            }
        }));
    }

    @Override
    public void confirmOldPsd(@NotNull String code, @Nullable String result) {
        Intrinsics.checkParameterIsNotNull(code, "code");
    }

    @Override
    public void setPassword(@NotNull String code, @Nullable String result) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (Intrinsics.areEqual(code, "1")) {
                    SettingPasswordActivity activity = SettingPasswordActivity.this;
                    String message;
                    if (SettingPasswordActivity.this.getPassword() == 0) {
                        message = SettingPasswordActivity.this.getString(R.string.mine_text_set_success);
                    } else {
                        message = SettingPasswordActivity.this.getString(R.string.mine_text_change_success);
                    }

                    Intrinsics.checkExpressionValueIsNotNull(message, "if (password == 0) getSt…mine_text_change_success)");
                    activity.toast(message);
                    SettingPasswordActivity.this.finish();
                } else {
                    SettingPasswordActivity activity = SettingPasswordActivity.this;
                    activity.resultCode(code, result == null ? "网络在开小差，请稍候重试！" : result);
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        this.initView();
    }

    public final void execute(@Nullable View v) {
        EditText firstInput = ((PasswordSettingBinding) this.getMBinding()).psdSetFirst;
        Intrinsics.checkExpressionValueIsNotNull(firstInput, "mBinding.psdSetFirst");
        final String firstPassword = firstInput.getText().toString();
        EditText secondInput = ((PasswordSettingBinding) this.getMBinding()).psdSetSecond;
        Intrinsics.checkExpressionValueIsNotNull(secondInput, "mBinding.psdSetSecond");
        String secondPassword = secondInput.getText().toString();
        if (!Intrinsics.areEqual(firstPassword, secondPassword)) {
            this.runOnUiThread((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    SettingPasswordActivity.this.toast("两次输入的密码不同");
                }
            }));
            EditText confirmInput = ((PasswordSettingBinding) this.getMBinding()).psdSetSecond;
            Intrinsics.checkExpressionValueIsNotNull(confirmInput, "mBinding.psdSetSecond");
            confirmInput.getText().clear();
        } else {
            if (this.password == 0) {
                this.getMPresenter().settingPsd(firstPassword, secondPassword);
            } else if (this.password == 1) {
                String oldPassword = this.getIntent().getStringExtra("oldPassword");
                AccountContract.AccountPresenter presenter = this.getMPresenter();
                Intrinsics.checkExpressionValueIsNotNull(oldPassword, "oldPassword");
                presenter.resetPsd(firstPassword, secondPassword, oldPassword);
            }

        }
    }

    @Override
    public void bindWeChat(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
    }

    public final int getPassword() {
        return this.password;
    }

    public final void setPassword(int password) {
        this.password = password;
    }

    @Override
    @NotNull
    public AccountPresenter initPresenter() {
        return new AccountPresenter((AccountContract.AccountView)this);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @JvmStatic
    @NotNull
    public static final Intent getInstance(@Nullable Activity context) {
        return SettingPasswordActivity.Companion.getInstance(context);
    }

    public HashMap _$_findViewCache;

    public static final class Launcher {
        @JvmStatic
        @NotNull
        public final Intent getInstance(@Nullable Activity context) {
            return new Intent(context, SettingPasswordActivity.class);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
