/*
 * Maps the item_chat_location_receive layout to six typed view fields plus its ConstraintLayout
 * root. inflate produces the detached view tree and attaches it to a parent only on request. bind
 * resolves each child by ID before calling the constructor. The avatar lookup comes first here, so
 * a layout missing every view reports ivChatAvatar.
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

import com.lordefen.imcomponent.widget.BubbleLayout;

import app.R;

public final class ChatLocationReceiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final BubbleLayout locationContainer;

  /**
   * Typed as ImageView, so the element with ID tv_chat_location_desc must be an ImageView or
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView chatLocationDesc;

  @NonNull
  public final TextView detailLocation;

  @NonNull
  public final TextView sendName;

  @NonNull
  public final TextView simpleLocation;

  /**
   * Assigns the references as given and checks none of them; callers that bypass bind must supply
   * non-null views themselves.
   */
  public ChatLocationReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull BubbleLayout locationContainer,
      @NonNull ImageView chatLocationDesc, @NonNull TextView detailLocation,
      @NonNull TextView sendName, @NonNull TextView simpleLocation) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.locationContainer = locationContainer;
    this.chatLocationDesc = chatLocationDesc;
    this.detailLocation = detailLocation;
    this.sendName = sendName;
    this.simpleLocation = simpleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLocationReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLocationReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs to cast; the optional parent only shapes the root's layout params before the
    // manual addView below.
    View root = inflater.inflate(R.layout.item_chat_location_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLocationReceiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Each failed lookup breaks to the throw after the block, so a successful bind never reaches
    // it and a failed one never builds a partial binding.
    missingId: {
      missingId = "ivChatAvatar";
      ImageView avatar = (ImageView) rootView.findViewById(R.id.iv_chat_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "llLocationContainer";
      BubbleLayout locationContainer = (BubbleLayout) rootView.findViewById(R.id.ll_location_container);
      if (locationContainer == null) {
        break missingId;
      }

      missingId = "tvChatLocationDesc";
      ImageView chatLocationDesc = (ImageView) rootView.findViewById(R.id.tv_chat_location_desc);
      if (chatLocationDesc == null) {
        break missingId;
      }

      missingId = "tvDetailLocation";
      TextView detailLocation = (TextView) rootView.findViewById(R.id.tv_detail_location);
      if (detailLocation == null) {
        break missingId;
      }

      missingId = "tvSendName";
      TextView sendName = (TextView) rootView.findViewById(R.id.tv_send_name);
      if (sendName == null) {
        break missingId;
      }

      missingId = "tvSimpleLocation";
      TextView simpleLocation = (TextView) rootView.findViewById(R.id.tv_simple_location);
      if (simpleLocation == null) {
        break missingId;
      }

      // The root cast happens last, after all six child lookups, so a wrong root type surfaces
      // only when every child is present.
      return new ChatLocationReceiveItemBinding((ConstraintLayout) rootView, avatar,
          locationContainer, chatLocationDesc, detailLocation, sendName, simpleLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
