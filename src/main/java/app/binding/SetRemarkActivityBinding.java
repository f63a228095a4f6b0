/*
 * Ties the activity_set_remark layout, whose root is a RelativeLayout, to typed fields for its
 * three child views. Inflation always goes through bind, which finds them by ID and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SetRemarkActivityBinding implements ViewBinding {
  /**
   * The top element of activity_set_remark must be a RelativeLayout, since bind casts the given
   * view to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final ImageButton cleanButton;

  @NonNull
  public final TextView tipsText;

  public SetRemarkActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText remarkInput, @NonNull ImageButton cleanButton,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.remarkInput = remarkInput;
    this.cleanButton = cleanButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRemarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result stands alone until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRemarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind expects; any parent
    // only provides layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.activity_set_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRemarkActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Lookup order is ed_user_remark, img_btn_clean, then tv_set_remark_tips, so a layout missing
    // all three reports edUserRemark.
    missingId: {
      missingId = "edUserRemark";
      EditText remarkInput = (EditText) rootView.findViewById(R.id.ed_user_remark);
      if (remarkInput == null) {
        break missingId;
      }

      missingId = "imgBtnClean";
      ImageButton cleanButton = (ImageButton) rootView.findViewById(R.id.img_btn_clean);
      if (cleanButton == null) {
        break missingId;
      }

      missingId = "tvSetRemarkTips";
      TextView tipsText = (TextView) rootView.findViewById(R.id.tv_set_remark_tips);
      if (tipsText == null) {
        break missingId;
      }

      return new SetRemarkActivityBinding((RelativeLayout) rootView, remarkInput, cleanButton,
          tipsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
