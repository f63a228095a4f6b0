/*
 * Wraps the item_system_msg layout, rooted at a LinearLayout, in a binding with five typed child
 * fields. Both inflate overloads produce the view tree and pass its root to bind. bind finds each
 * child by ID in a fixed order and throws a NullPointerException naming the first absent one
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import app.R;

public final class SystemMsgItemBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Cast to IconTextView in bind; any other class under ID icon_sys raises ClassCastException.
   */
  @NonNull
  public final IconTextView sysIcon;

  @NonNull
  public final RelativeLayout sysLayout;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView sysHintText;

  /**
   * Resolved from ID unread_sys_number, so a missing view is reported as unreadSysNumber.
   */
  @NonNull
  public final TextView unreadNumber;

  public SystemMsgItemBinding(@NonNull LinearLayout rootView, @NonNull IconTextView sysIcon,
      @NonNull RelativeLayout sysLayout, @NonNull TextView sysText,
      @NonNull TextView sysHintText, @NonNull TextView unreadNumber) {
    this.rootView = rootView;
    this.sysIcon = sysIcon;
    this.sysLayout = sysLayout;
    this.sysText = sysText;
    this.sysHintText = sysHintText;
    this.unreadNumber = unreadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root; addView below
    // attaches it, and a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // A break exits this block to the throw, so the constructor runs only after all five lookups
    // return non-null.
    missingId: {
      missingId = "iconSys";
      IconTextView sysIcon = (IconTextView) rootView.findViewById(R.id.icon_sys);
      if (sysIcon == null) {
        break missingId;
      }

      missingId = "rlSys";
      RelativeLayout sysLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sys);
      if (sysLayout == null) {
        break missingId;
      }

      missingId = "tvSys";
      TextView sysText = (TextView) rootView.findViewById(R.id.tv_sys);
      if (sysText == null) {
        break missingId;
      }

      missingId = "tvSysHint";
      TextView sysHintText = (TextView) rootView.findViewById(R.id.tv_sys_hint);
      if (sysHintText == null) {
        break missingId;
      }

      missingId = "unreadSysNumber";
      TextView unreadNumber = (TextView) rootView.findViewById(R.id.unread_sys_number);
      if (unreadNumber == null) {
        break missingId;
      }

      return new SystemMsgItemBinding((LinearLayout) rootView, sysIcon, sysLayout, sysText,
          sysHintText, unreadNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
