/*
 * Binds a group member item layout: a ConstraintLayout root holding an avatar container, an avatar
 * ImageView and a name TextView. inflate creates the view and calls bind. bind finds the three
 * children in order and returns them with the root, or throws naming the first one it could not
 * find.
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

public final class GroupMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the root and the three children exactly as bind found them; no lookup happens here.
   */
  public GroupMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatarContainer, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAvatarContainer = clAvatarContainer;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // The container is looked up before the avatar, so if both are missing the message names
      // clAvatarContainer.
      id = R.id.cl_avatar_container;
      missingId = "clAvatarContainer";
      ConstraintLayout clAvatarContainer = rootView.findViewById(id);
      if (clAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      // The avatar is searched from the root, not from clAvatarContainer, so it is found wherever
      // it sits in the layout.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GroupMemberItemBinding((ConstraintLayout) rootView, clAvatarContainer, ivAvatar,
          tvName);
    }
    // For example, a layout with the container and avatar but no tv_name yields "Missing required
    // view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
