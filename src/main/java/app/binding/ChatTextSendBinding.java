/*
 * Gives typed access to the five child views of item_chat_text_send, including an ImageView and a
 * ProgressBar that have no counterpart in the receive binding. Both inflate overloads create the
 * root and then call bind. bind looks up each child by id in declaration order and builds a holder
 * that is fixed after construction. The first id that cannot be found ends the lookup with a
 * NullPointerException carrying that view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatTextSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final TextView chatText;

  public ChatTextSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView avatar,
      @NonNull ImageView failedIcon, @NonNull ProgressBar sendingProgress,
      @NonNull TextView chatText) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.failedIcon = failedIcon;
    this.sendingProgress = sendingProgress;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_ attributes are ignored and the caller must
    // set layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root itself. When a
    // parent is attached afterwards, addView requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextSendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from any step skips the constructor and jumps straight to the throw, with missingId
    // already set for the view that failed.
    missingId: {
      id = R.id.cl_container;
      missingId = "clContainer";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      missingId = "ivChatAvatar";
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_failed;
      missingId = "ivChatFailed";
      ImageView failedIcon = rootView.findViewById(id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_sending;
      missingId = "ivChatSending";
      // The view found for iv_chat_sending must be a ProgressBar. A different widget type under
      // this id makes the typed findViewById fail with ClassCastException.
      ProgressBar sendingProgress = rootView.findViewById(id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      missingId = "tvChatText";
      TextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout root has that type.
      return new ChatTextSendBinding((ConstraintLayout) rootView, container, avatar, failedIcon,
          sendingProgress, chatText);
    }
    // For example, if only iv_chat_failed is absent, the container and avatar are found first, and
    // the message then ends with "ivChatFailed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
