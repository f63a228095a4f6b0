/*
 * Holds typed references to the child views of the item_conversation layout, so callers reach them
 * as fields instead of repeating lookups. Both inflate overloads create the layout and pass its
 * root to bind, and bind can also wrap a view that already exists. bind finds each child by
 * resource ID in a fixed order. It either builds the object with all of them or throws on the
 * first one it cannot find, so a returned binding never holds a null child view. The root must be
 * a ConstraintLayout, because bind casts it to that type.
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

import chat.R;

public final class ConversationItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same reference, and
   * every other field was found by searching under it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivConversationAvatar;

  @NonNull
  public final ImageView ivConversationDisturb;

  @NonNull
  public final ImageView ivConversationLastMsgStatus;

  /**
   * The five TextView fields share one type, so their constructor arguments can be swapped without
   * a compile error; bind passes them in declaration order.
   */
  @NonNull
  public final TextView tvConversationLastMsg;

  @NonNull
  public final TextView tvConversationName;

  @NonNull
  public final TextView tvConversationTime;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvUnreadStatus;

  /**
   * Stores the views as given without any check; only bind ensures they are non-null and were all
   * found under the same root.
   */
  public ConversationItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivConversationAvatar, @NonNull ImageView ivConversationDisturb,
      @NonNull ImageView ivConversationLastMsgStatus, @NonNull TextView tvConversationLastMsg,
      @NonNull TextView tvConversationName, @NonNull TextView tvConversationTime,
      @NonNull TextView tvUnreadCount, @NonNull TextView tvUnreadStatus) {
    this.root = root;
    this.ivConversationAvatar = ivConversationAvatar;
    this.ivConversationDisturb = ivConversationDisturb;
    this.ivConversationLastMsgStatus = ivConversationLastMsgStatus;
    this.tvConversationLastMsg = tvConversationLastMsg;
    this.tvConversationName = tvConversationName;
    this.tvConversationTime = tvConversationTime;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUnreadStatus = tvUnreadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only shapes the root's layout
   * params; the root is added here only when attachToParent is true, which needs a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by name.
    int id;
    // Assigned just before each break and read only by the throw below; a full pass returns from
    // inside the labeled block and never reaches the throw.
    String missingId;
    missingId: {
      id = R.id.iv_conversation_avatar;
      ImageView ivConversationAvatar = rootView.findViewById(id);
      if (ivConversationAvatar == null) {
        missingId = "ivConversationAvatar";
        break missingId;
      }

      id = R.id.iv_conversation_disturb;
      ImageView ivConversationDisturb = rootView.findViewById(id);
      if (ivConversationDisturb == null) {
        missingId = "ivConversationDisturb";
        break missingId;
      }

      id = R.id.iv_conversation_last_msg_status;
      ImageView ivConversationLastMsgStatus = rootView.findViewById(id);
      if (ivConversationLastMsgStatus == null) {
        missingId = "ivConversationLastMsgStatus";
        break missingId;
      }

      id = R.id.tv_conversation_last_msg;
      TextView tvConversationLastMsg = rootView.findViewById(id);
      if (tvConversationLastMsg == null) {
        missingId = "tvConversationLastMsg";
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = rootView.findViewById(id);
      if (tvConversationName == null) {
        missingId = "tvConversationName";
        break missingId;
      }

      id = R.id.tv_conversation_time;
      TextView tvConversationTime = rootView.findViewById(id);
      if (tvConversationTime == null) {
        missingId = "tvConversationTime";
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        missingId = "tvUnreadCount";
        break missingId;
      }

      id = R.id.tv_unread_status;
      TextView tvUnreadStatus = rootView.findViewById(id);
      if (tvUnreadStatus == null) {
        missingId = "tvUnreadStatus";
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ConversationItemBinding((ConstraintLayout) rootView, ivConversationAvatar,
          ivConversationDisturb, ivConversationLastMsgStatus, tvConversationLastMsg,
          tvConversationName, tvConversationTime, tvUnreadCount, tvUnreadStatus);
    }
    // Reached only through a break; for example, a missing R.id.tv_unread_count gives "Missing
    // required view with ID: tvUnreadCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
