/*
 * Shows the reset-password screen: two masked password fields, eye icons that switch each field
 * between masked and plain text, and a sure button that text watchers enable only while both
 * fields hold text. onCreate reads the reset token from the "pass_token" Intent extra. Tapping the
 * sure button passes that token and both passwords to the presenter's resetPassword. Results come
 * back through onSettingPwdResult: code "1" opens LoginActivity and closes this screen, and other
 * codes show a toast. A view cache and a static binding accessor let the nested listeners reach
 * the views.
 */
package com.lordefen.loginmodule.view;

import app.theme.ThemeHolder;
import app.theme.ThemeStyles;

import app.account.binding.ResetPsdBinding;

import res.R;

import com.lordefen.loginmodule.contract.SettingPwdContract;

import com.lordefen.loginmodule.presenter.SettingPsdImpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordefen.commonbase.mvp.MBCTitleActivity;
import com.lordefen.commonbase.widget.IconTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResetPsdActivity extends MBCTitleActivity<ResetPsdBinding, SettingPwdContract.SettingPwdPresenter> implements SettingPwdContract.SettingPwdView {

    public ResetPsdActivity() {
    }

    public static final String TAG = "ResetPadActivity";
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Maps view ids to views and stays null until the first _$_findCachedViewById call creates it.
     */
    public HashMap _$_findViewCache;

    /**
     * Set once in onCreate. It is null when the "pass_token" extra is missing, and then click
     * throws when the sure button is pressed.
     */
    public String resetPwdToken;

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        this.resetPwdToken = this.getIntent().getStringExtra("pass_token");

        TextView textView = this.getMTitleBinding().titleName;
        textView.setText(this.getString(R.string.login_text_reset_password));
        textView = this.getMTitleBinding().titleBack;
        textView.setVisibility(View.VISIBLE);
        textView = this.getMTitleBinding().titleBack;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        textView = ((ResetPsdBinding)this.getMBinding()).resetHintText;
        textView.setText(this.getString(R.string.login_text_reset_password_tip));

        ThemeStyles.btnBigStates(((ResetPsdBinding)this.getMBinding()).sureButton);

        EditText passwordEdit = ((ResetPsdBinding)this.getMBinding()).newPasswordEdit;
        // Both fields start masked. changeImg relies on this, treating any method other than
        // HideReturnsTransformationMethod as the masked state.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEdit = ((ResetPsdBinding)this.getMBinding()).confirmPasswordEdit;
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ((ResetPsdBinding)this.getMBinding()).newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int st, int c, int af) {
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int st, int b, int c) {
                // Each watcher combines its own new text with the other field's current text, so
                // the button turns on only when both are non-empty, whichever field changed last.
                // For example, typing "a" in the new field while the confirm field is empty leaves
                // the button disabled.
                Button sureButton = ResetPsdActivity.access$getMBinding$p(ResetPsdActivity.this).sureButton;
                EditText otherEdit = ResetPsdActivity.access$getMBinding$p(ResetPsdActivity.this).confirmPasswordEdit;
                sureButton.setEnabled(!TextUtils.isEmpty(otherEdit.getText().toString()) && !TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(@NotNull final Editable s) {
            }
        });

        ((ResetPsdBinding)this.getMBinding()).confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Button sureButton = ResetPsdActivity.access$getMBinding$p(ResetPsdActivity.this).sureButton;
                EditText otherEdit = ResetPsdActivity.access$getMBinding$p(ResetPsdActivity.this).newPasswordEdit;
                sureButton.setEnabled(!TextUtils.isEmpty(otherEdit.getText().toString()) && !TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(@NotNull final Editable s) {
            }
        });
    }

    @Override
    public void onSettingPwdResult(@NotNull final String code, @Nullable final String result) {
        // Posts the handling to the UI thread, so the toasts, startActivity and finish run there
        // no matter which thread delivered the result.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                String it = code;
                // The hash test picks the branch: 49 is "1".hashCode() and 1444 is
                // "-1".hashCode(), and equals then confirms the exact string. Any other code, or a
                // hash match that fails equals, falls through to the generic toast below.
                int hash = it.hashCode();
                if (hash != 49) {
                    if (hash == 1444) {
                        if (it.equals("-1")) {
                            toast("网络在开小差，请稍候重试！");
                            // The "-1" path returns here, so its result text is only logged, never
                            // shown to the user.
                            Log.e("ResetPadActivity", result);
                            return;
                        }
                    }
                } else if (it.equals("1")) {
                    toast(R.string.login_text_reset_password_success);
                    // On success the login screen opens with extra type set to "pass", and this
                    // activity finishes so Back does not return to the reset form.
                    startActivity(LoginActivity.Companion.newInstance(ResetPsdActivity.this).putExtra("type", "pass"));
                    finish();
                    return;
                }

                // For codes other than "1" and "-1", the result text is shown as a toast; a null
                // result shows nothing.
                if (result != null) {
                    String msg = result;
                    toast(msg);
                }
            }
        });
    }

    @Override
    @NotNull
    public SettingPwdContract.SettingPwdPresenter initPresenter() {
        return new SettingPsdImpl(this);
    }

    // Toggles between showing and hiding the password and updates the eye icon to match
    private void changeImg(IconTextView btn_img, EditText ed_text) {
        // A null field raises a NullPointerException through Intrinsics.throwNpe before anything
        // changes.
        if (ed_text == null) {
            Intrinsics.throwNpe();
        }
        // HideReturnsTransformationMethod means the text is currently visible, so this branch
        // masks it again and sets the unchecked color and hidden icon. Otherwise the field is
        // unmasked and the icon takes the theme color.
        if (ed_text.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            btn_img.setTextColor(ContextCompat.getColor(this,R.color.common_icon_unchecked_color));
            btn_img.setText(this.getResources().getString(R.string.icon_password_hidden));
            ed_text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ed_text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            btn_img.setTextColor(ThemeHolder.getLordefenTheme().getThemeColor());
            btn_img.setText(this.getString(R.string.icon_password_show));
        }

        // Puts the cursor back at the end of the text once the transformation method has changed.
        ed_text.setSelection(ed_text.getText().length());
    }

    /**
     * Dispatches on the tapped view's id. The sure button submits, and each eye icon toggles the
     * field it is paired with.
     */
    public final void click(@NotNull final View v) {
        int id = v.getId();
        if (id == R.id.psd_new_sure) {

            EditText passwordEdit = ((ResetPsdBinding) this.getMBinding()).newPasswordEdit;
            String newPassword = passwordEdit.getText().toString();
            passwordEdit = ((ResetPsdBinding) this.getMBinding()).confirmPasswordEdit;
            String confPas = passwordEdit.getText().toString();
            // Both fields are checked only for emptiness here; the two strings go to the presenter
            // as typed, without being compared to each other.
            if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confPas)) {
                SettingPwdContract.SettingPwdPresenter presenter = this.getMPresenter();
                String token = resetPwdToken;
                // Without the "pass_token" extra this throws a NullPointerException instead of
                // calling the presenter.
                if (token == null) {
                    Intrinsics.throwNpe();
                }
                presenter.resetPassword(token, newPassword, confPas);
            }
        } else if (id == R.id.it_first_state) {

            IconTextView stateIcon = ((ResetPsdBinding) this.getMBinding()).firstStateIcon;
            EditText passwordEdit = ((ResetPsdBinding) this.getMBinding()).newPasswordEdit;
            this.changeImg(stateIcon, passwordEdit);
        } else if (id == R.id.it_second_state) {

            IconTextView stateIcon = ((ResetPsdBinding) this.getMBinding()).secondStateIcon;
            EditText passwordEdit  = ((ResetPsdBinding) this.getMBinding()).confirmPasswordEdit;
            this.changeImg(stateIcon, passwordEdit);
        }
    }

    @JvmStatic
    @NotNull
    public static final Intent getInstance(@Nullable Activity activity) {
        // Static entry point that delegates to Companion, so Java callers can write
        // ResetPsdActivity.getInstance(activity).
        return Companion.getInstance(activity);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id not found in the layout is looked up again on
        // every call.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Static accessor that returns the binding cast to ResetPsdBinding; the TextWatchers use it to
     * reach both fields and the sure button.
     */
    public static final ResetPsdBinding access$getMBinding$p(ResetPsdActivity activity) {
        return (ResetPsdBinding) activity.getMBinding();
    }

    public static final void access$setMBinding$p(ResetPsdActivity activity, ResetPsdBinding binding) {
        activity.setMBinding(binding);
    }

    public static final class Companion {

        @JvmStatic
        @NotNull
        public final Intent getInstance(@Nullable Activity activity) {
            // Builds an explicit Intent for this activity with no extras, so the caller must add
            // "pass_token" for the reset to go through.
            return new Intent(activity, ResetPsdActivity.class);
        }

        public Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the no-argument constructor; the static
         * Companion field is created through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
