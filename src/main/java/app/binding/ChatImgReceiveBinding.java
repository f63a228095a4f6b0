/*
 * Holds typed references to the views of the item_chat_img_receive layout: an avatar image, a
 * message image and a sender-name text under a ConstraintLayout root. Either inflate overload
 * builds the view tree and hands it to bind, which finds each child by ID and constructs the
 * holder. bind can also be called on a view that was inflated elsewhere. The fields are final and
 * set once, so a holder keeps pointing at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatImgReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatAvatar;

  @NonNull
  public final ImageView ivChatImg;

  @NonNull
  public final TextView tvSendName;

  public ChatImgReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatAvatar, @NonNull ImageView ivChatImg, @NonNull TextView tvSendName) {
    this.rootView = rootView;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatImg = ivChatImg;
    this.tvSendName = tvSendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so the parent only supplies
    // layout parameters. When attaching is asked for, it happens below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_img_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImgReceiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivChatAvatar";
      ImageView ivChatAvatar = rootView.findViewById(R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      missingId = "ivChatImg";
      ImageView ivChatImg = rootView.findViewById(R.id.iv_chat_img);
      if (ivChatImg == null) {
        break missingId;
      }

      missingId = "tvSendName";
      TextView tvSendName = rootView.findViewById(R.id.tv_send_name);
      if (tvSendName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type makes this line throw
      // ClassCastException.
      return new ChatImgReceiveBinding((ConstraintLayout) rootView, ivChatAvatar, ivChatImg,
          tvSendName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
