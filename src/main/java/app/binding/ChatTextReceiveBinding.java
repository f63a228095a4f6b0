/*
 * Gives typed access to the views of item_chat_text_receive, whose root is a ConstraintLayout. The
 * inflate overloads build the layout and pass its root to bind. bind looks up four required
 * children in turn and returns a holder whose fields never change. The first child it cannot find
 * aborts the binding with a NullPointerException that names that child.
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

public final class ChatTextReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView sendName;

  public ChatTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView avatar, @NonNull TextView chatText,
      @NonNull TextView sendName) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.chatText = chatText;
    this.sendName = sendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root and not the parent.
    // Passing a non-null parent still lets the root's layout_ attributes be resolved.
    View root = inflater.inflate(R.layout.item_chat_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextReceiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The id and missingId variables are overwritten before each lookup, so a break leaves them
    // describing the failed view.
    missingId: {
      // The same cl_container and iv_chat_avatar ids appear in the send layout, so both bindings
      // use matching names for these two fields.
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

      id = R.id.tv_chat_text;
      missingId = "tvChatText";
      TextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      missingId = "tvSendName";
      TextView sendName = rootView.findViewById(id);
      if (sendName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ChatTextReceiveBinding((ConstraintLayout) rootView, container, avatar, chatText,
          sendName);
    }
    // Reached only by a break, for example with "tvSendName" when the other three views exist but
    // tv_send_name does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
