/*
 * Holds typed references to the views of a small dialog: two buttons, a text field and a divider
 * view. Callers start with inflate, which builds the layout and hands its root to bind. bind can
 * also be called on a root that is already inflated. It looks up each child by id and throws on
 * the first one it cannot find, so a returned binding has every field set once and never null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class AccountPsdDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText editPsdOld;

  @NonNull
  public final View passViewLine;

  @NonNull
  public final Button sure;

  public AccountPsdDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText editPsdOld, @NonNull View passViewLine, @NonNull Button sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editPsdOld = editPsdOld;
    this.passViewLine = passViewLine;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPsdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPsdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and false stops the
    // inflater from attaching it; the next step attaches it by hand. With attachToParent true the
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_account_psd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPsdDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "cancel";
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "editPsdOld";
      EditText editPsdOld = rootView.findViewById(R.id.edit_psd_old);
      if (editPsdOld == null) {
        break missingId;
      }

      missingId = "passViewLine";
      View passViewLine = rootView.findViewById(R.id.pass_view_line);
      if (passViewLine == null) {
        break missingId;
      }

      missingId = "sure";
      Button sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new AccountPsdDialogBinding((LinearLayout) rootView, cancel, editPsdOld, passViewLine,
          sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
