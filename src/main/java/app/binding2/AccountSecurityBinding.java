/*
 * Binds the account-security layout, three text views, two RelativeLayout rows and one more text
 * view, to final public fields. inflate creates the view tree and passes the root to bind. bind
 * looks up the six children in a fixed order and leaves at the first one missing. The instance is
 * built only when all six are found, so a caller holding one can use every field without null
 * checks. getRoot returns the LinearLayout itself, narrowed from the View type the interface
 * declares.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountPhone;

  @NonNull
  public final TextView accountPsd;

  @NonNull
  public final TextView accountYimeng;

  @NonNull
  public final RelativeLayout passwordRl;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvWechat;

  public AccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView accountPhone,
      @NonNull TextView accountPsd, @NonNull TextView accountYimeng,
      @NonNull RelativeLayout passwordRl, @NonNull RelativeLayout rlWechat,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.accountPhone = accountPhone;
    this.accountPsd = accountPsd;
    this.accountYimeng = accountYimeng;
    this.passwordRl = passwordRl;
    this.rlWechat = rlWechat;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from any parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and only on
    // request. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.setting_account_security_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: if password_rl is absent, the first three lookups pass, missingId is "passwordRl"
    // when the break runs, and the message reads "Missing required view with ID: passwordRl"; the
    // two later views are never searched.
    missingId: {
      missingId = "accountPhone";
      TextView accountPhone = rootView.findViewById(R.id.account_phone);
      if (accountPhone == null) {
        break missingId;
      }

      missingId = "accountPsd";
      TextView accountPsd = rootView.findViewById(R.id.account_psd);
      if (accountPsd == null) {
        break missingId;
      }

      missingId = "accountYimeng";
      TextView accountYimeng = rootView.findViewById(R.id.account_yimeng);
      if (accountYimeng == null) {
        break missingId;
      }

      missingId = "passwordRl";
      RelativeLayout passwordRl = rootView.findViewById(R.id.password_rl);
      if (passwordRl == null) {
        break missingId;
      }

      missingId = "rlWechat";
      RelativeLayout rlWechat = rootView.findViewById(R.id.rl_wechat);
      if (rlWechat == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException after every child was found.
      return new AccountSecurityBinding((LinearLayout) rootView, accountPhone, accountPsd,
          accountYimeng, passwordRl, rlWechat, tvWechat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
