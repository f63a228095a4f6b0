/*
 * Gives typed access to the nine TextViews of the setting_activity layout, such as about, logout
 * and cleanCache, held under a LinearLayout root. inflate creates the tree from that layout
 * resource and hands it to bind. bind looks up each TextView by ID in a fixed order and builds the
 * binding only when all nine exist. If any is absent, it throws and names the first one missing.
 * getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

public final class SettingActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView accountSecurity;

  @NonNull
  public final TextView cleanCache;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView newMsg;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final TextView setHelpCenter;

  @NonNull
  public final TextView theOne;

  @NonNull
  public final TextView userProtocol;

  public SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView accountSecurity, @NonNull TextView cleanCache, @NonNull TextView logout,
      @NonNull TextView newMsg, @NonNull TextView privacyStatement,
      @NonNull TextView setHelpCenter, @NonNull TextView theOne, @NonNull TextView userProtocol) {
    this.rootView = rootView;
    this.about = about;
    this.accountSecurity = accountSecurity;
    this.cleanCache = cleanCache;
    this.logout = logout;
    this.newMsg = newMsg;
    this.privacyStatement = privacyStatement;
    this.setHelpCenter = setHelpCenter;
    this.theOne = theOne;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only for layout params; when
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a missing view is reported by that name.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw, skipping the lookups
    // after it and the constructor.
    missingId: {
      missingId = "about";
      TextView about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      missingId = "accountSecurity";
      TextView accountSecurity = rootView.findViewById(R.id.account_security);
      if (accountSecurity == null) {
        break missingId;
      }

      missingId = "cleanCache";
      TextView cleanCache = rootView.findViewById(R.id.clean_cache);
      if (cleanCache == null) {
        break missingId;
      }

      missingId = "logout";
      TextView logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      missingId = "newMsg";
      TextView newMsg = rootView.findViewById(R.id.new_msg);
      if (newMsg == null) {
        break missingId;
      }

      missingId = "privacyStatement";
      TextView privacyStatement = rootView.findViewById(R.id.privacy_statement);
      if (privacyStatement == null) {
        break missingId;
      }

      missingId = "setHelpCenter";
      TextView setHelpCenter = rootView.findViewById(R.id.set_help_center);
      if (setHelpCenter == null) {
        break missingId;
      }

      missingId = "theOne";
      TextView theOne = rootView.findViewById(R.id.the_one);
      if (theOne == null) {
        break missingId;
      }

      missingId = "userProtocol";
      TextView userProtocol = rootView.findViewById(R.id.user_protocol);
      if (userProtocol == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null; rootView must itself be a LinearLayout
      // or the cast throws ClassCastException.
      return new SettingActivityBinding((LinearLayout) rootView, about, accountSecurity,
          cleanCache, logout, newMsg, privacyStatement, setHelpCenter, theOne, userProtocol);
    }
    // missingId holds the field name of the first lookup that failed. For example, with about and
    // accountSecurity present but clean_cache absent, the message ends in cleanCache.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
