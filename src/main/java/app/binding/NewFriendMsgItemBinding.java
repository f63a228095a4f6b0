/*
 * Binds item_new_friend_msg, a ConstraintLayout row with an avatar, a button, a name and a reason
 * text, to final fields. inflate creates the root and optionally attaches it. bind then resolves
 * the four views in order and either returns the full binding or throws a NullPointerException
 * naming the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class NewFriendMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemReason;

  /**
   * The constructor stores the references as given without checking them; bind is the path that
   * guarantees each one is non-null.
   */
  public NewFriendMsgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull Button itemBtn, @NonNull TextView itemName,
      @NonNull TextView itemReason) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemBtn = itemBtn;
    this.itemName = itemName;
    this.itemReason = itemReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFriendMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFriendMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params to the inflater and attaching is done by addView
    // below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_new_friend_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFriendMsgItemBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      // For example, a row layout missing item_btn throws "Missing required view with ID: itemBtn"
      // after only the avatar has been found.
      missingId = "itemAvatar";
      ImageView itemAvatar = rootView.findViewById(R.id.item_avatar);
      if (itemAvatar == null) {
        break missingId;
      }

      missingId = "itemBtn";
      Button itemBtn = rootView.findViewById(R.id.item_btn);
      if (itemBtn == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "itemReason";
      TextView itemReason = rootView.findViewById(R.id.item_reason);
      if (itemReason == null) {
        break missingId;
      }

      return new NewFriendMsgItemBinding((ConstraintLayout) rootView, itemAvatar, itemBtn, itemName,
          itemReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
