/*
 * Holds typed references to the views of the setting_password_layout layout: one account TextView,
 * two EditText fields and two plain Views, under a LinearLayout root. inflate builds the view tree
 * from that layout and passes it to bind. bind finds each child by ID and constructs the binding
 * only when all five are present. getRoot returns the root LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

public final class PasswordSettingBinding implements ViewBinding {
  /**
   * The outer view of the layout, which getRoot returns; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView psdSetAccount;

  @NonNull
  public final EditText psdSetFirst;

  @NonNull
  public final EditText psdSetSecond;

  @NonNull
  public final View psdViewFirst;

  @NonNull
  public final View psdViewSecond;

  public PasswordSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView psdSetAccount,
      @NonNull EditText psdSetFirst, @NonNull EditText psdSetSecond, @NonNull View psdViewFirst,
      @NonNull View psdViewSecond) {
    this.rootView = rootView;
    this.psdSetAccount = psdSetAccount;
    this.psdSetFirst = psdSetFirst;
    this.psdSetSecond = psdSetSecond;
    this.psdViewFirst = psdViewFirst;
    this.psdViewSecond = psdViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no layout params from a parent and the root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params;
    // attaching is done afterwards by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.setting_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "psdSetAccount";
      TextView psdSetAccount = rootView.findViewById(R.id.psd_set_account);
      if (psdSetAccount == null) {
        break missingId;
      }

      missingId = "psdSetFirst";
      EditText psdSetFirst = rootView.findViewById(R.id.psd_set_first);
      if (psdSetFirst == null) {
        break missingId;
      }

      missingId = "psdSetSecond";
      EditText psdSetSecond = rootView.findViewById(R.id.psd_set_second);
      if (psdSetSecond == null) {
        break missingId;
      }

      missingId = "psdViewFirst";
      View psdViewFirst = rootView.findViewById(R.id.psd_view_first);
      if (psdViewFirst == null) {
        break missingId;
      }

      missingId = "psdViewSecond";
      View psdViewSecond = rootView.findViewById(R.id.psd_view_second);
      if (psdViewSecond == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs rootView itself to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new PasswordSettingBinding((LinearLayout) rootView, psdSetAccount, psdSetFirst,
          psdSetSecond, psdViewFirst, psdViewSecond);
    }
    // Reached only through a break, so missingId names the first absent view in lookup order. For
    // example, if the account view exists but psd_set_first does not, the message ends with
    // psdSetFirst, which is the field name rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
