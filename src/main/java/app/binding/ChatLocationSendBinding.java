/*
 * Holds typed references to the root ConstraintLayout and seven child views of the
 * item_chat_location_send layout, so callers can reach them without their own lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves each child id under
 * that root and passes the results, with the root cast to ConstraintLayout, to the constructor.
 * Every field is final and set once, so a binding always describes the tree it was built from.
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

import com.lordefen.imcomponent.widget.BubbleLayout;

public final class ChatLocationSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatAvatar;

  @NonNull
  public final ImageView ivChatFailed;

  @NonNull
  public final ProgressBar ivChatSending;

  @NonNull
  public final BubbleLayout llLocationContainer;

  @NonNull
  public final ImageView chatLocationDesc;

  @NonNull
  public final TextView tvDetailLocation;

  @NonNull
  public final TextView tvSimpleLocation;

  /**
   * Only assigns the given views to fields, with no lookup or null check of its own, so a caller
   * that skips bind must supply views from one tree itself.
   */
  public ChatLocationSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatAvatar, @NonNull ImageView ivChatFailed,
      @NonNull ProgressBar ivChatSending, @NonNull BubbleLayout llLocationContainer,
      @NonNull ImageView chatLocationDesc, @NonNull TextView tvDetailLocation,
      @NonNull TextView tvSimpleLocation) {
    this.rootView = rootView;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatFailed = ivChatFailed;
    this.ivChatSending = ivChatSending;
    this.llLocationContainer = llLocationContainer;
    this.chatLocationDesc = chatLocationDesc;
    this.tvDetailLocation = tvDetailLocation;
    this.tvSimpleLocation = tvSimpleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // LayoutInflater still returns the inflated root rather than the parent. Attaching is then
    // done by addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_location_send, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up each required view in turn; the first missing one is named in the exception.
  @NonNull
  public static ChatLocationSendBinding bind(@NonNull View rootView) {
    // missingId is overwritten just before each lookup, so when a break leaves the labelled block
    // it still holds the label of the lookup that failed. For example, if iv_chat_failed is
    // absent, the message ends in ivChatFailed and the five later ids are never searched.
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

      missingId = "ivChatSending";
      ProgressBar ivChatSending = rootView.findViewById(R.id.iv_chat_sending);
      if (ivChatSending == null) {
        break missingId;
      }

      missingId = "llLocationContainer";
      BubbleLayout llLocationContainer = rootView.findViewById(R.id.ll_location_container);
      if (llLocationContainer == null) {
        break missingId;
      }

      // The label reported for this lookup is tvChatLocationDesc, which differs from the name of
      // the field it fills, chatLocationDesc.
      missingId = "tvChatLocationDesc";
      ImageView chatLocationDesc = rootView.findViewById(R.id.tv_chat_location_desc);
      if (chatLocationDesc == null) {
        break missingId;
      }

      missingId = "tvDetailLocation";
      TextView tvDetailLocation = rootView.findViewById(R.id.tv_detail_location);
      if (tvDetailLocation == null) {
        break missingId;
      }

      missingId = "tvSimpleLocation";
      TextView tvSimpleLocation = rootView.findViewById(R.id.tv_simple_location);
      if (tvSimpleLocation == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException for a root that is not
      // a ConstraintLayout, even when all seven children were found.
      return new ChatLocationSendBinding((ConstraintLayout) rootView, ivChatAvatar, ivChatFailed,
          ivChatSending, llLocationContainer, chatLocationDesc, tvDetailLocation, tvSimpleLocation);
    }
    // Reached only through a break, since a full pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
