/*
 * Keeps typed references to the views of the item_chat_img_send layout: an avatar, a message
 * image, a failure marker image and a ProgressBar for the sending state. inflate builds the tree
 * from item_chat_img_send and delegates to bind, which looks up the four children by ID under the
 * root and constructs the holder. It throws if any child is absent. Views are only looked up here,
 * not configured, so callers show or hide the progress and failure views through the public
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatImgSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatAvatar;

  @NonNull
  public final ImageView ivChatFailed;

  @NonNull
  public final ImageView ivChatImg;

  /**
   * Looked up under the iv_chat_sending ID, even though the view is a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressSending;

  public ChatImgSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChatAvatar,
      @NonNull ImageView ivChatFailed, @NonNull ImageView ivChatImg,
      @NonNull ProgressBar progressSending) {
    this.rootView = rootView;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatFailed = ivChatFailed;
    this.ivChatImg = ivChatImg;
    this.progressSending = progressSending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent contributes only layout parameters. A true
    // attachToParent then adds the root itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_img_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImgSendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivChatAvatar";
      ImageView ivChatAvatar = rootView.findViewById(R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      missingId = "ivChatFailed";
      ImageView ivChatFailed = rootView.findViewById(R.id.iv_chat_failed);
      if (ivChatFailed == null) {
        break missingId;
      }

      missingId = "ivChatImg";
      ImageView ivChatImg = rootView.findViewById(R.id.iv_chat_img);
      if (ivChatImg == null) {
        break missingId;
      }

      // The name reported on failure here comes from the resource ID, so it differs from the field
      // name progressSending.
      missingId = "ivChatSending";
      ProgressBar progressSending = rootView.findViewById(R.id.iv_chat_sending);
      if (progressSending == null) {
        break missingId;
      }

      return new ChatImgSendBinding((ConstraintLayout) rootView, ivChatAvatar, ivChatFailed, ivChatImg,
          progressSending);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
