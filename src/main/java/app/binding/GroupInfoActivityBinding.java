/*
 * Holds typed references to every view of the group info screen: a button, three ConstraintLayout
 * sections, an avatar ImageView and four TextViews, all under a ConstraintLayout root. The inflate
 * overloads create the layout and pass it to bind. bind looks up the nine children one after
 * another and returns a binding only when all are present. The first absent view aborts the lookup
 * and raises a NullPointerException carrying that view's name, so callers never see a partly
 * filled binding.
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

public final class GroupInfoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGroup;

  @NonNull
  public final ConstraintLayout groupInfoContainer;

  @NonNull
  public final ConstraintLayout groupIntroContainer;

  @NonNull
  public final TextView groupIntroSymbol;

  @NonNull
  public final ConstraintLayout groupMemberContainer;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final TextView tvGroupIntro;

  @NonNull
  public final TextView tvGroupMemberCount;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Takes the ten views in the same order that bind finds them. Each argument is stored as is,
   * with no lookup or check.
   */
  public GroupInfoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGroup,
      @NonNull ConstraintLayout groupInfoContainer,
      @NonNull ConstraintLayout groupIntroContainer, @NonNull TextView groupIntroSymbol,
      @NonNull ConstraintLayout groupMemberContainer, @NonNull ImageView ivGroupAvatar,
      @NonNull TextView tvGroupIntro, @NonNull TextView tvGroupMemberCount,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.groupInfoContainer = groupInfoContainer;
    this.groupIntroContainer = groupIntroContainer;
    this.groupIntroSymbol = groupIntroSymbol;
    this.groupMemberContainer = groupMemberContainer;
    this.ivGroupAvatar = ivGroupAvatar;
    this.tvGroupIntro = tvGroupIntro;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root rather than the parent;
    // the parent only shapes layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gruop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    // Lookups run in a fixed order, starting with btn_group and ending with tv_group_name. That
    // order decides which name is reported when several views are missing.
    missingId: {
      id = R.id.btn_group;
      missingId = "btnGroup";
      // If the layout lacks btn_group, the block is left at once and no later lookup runs.
      Button btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.group_info_container;
      missingId = "groupInfoContainer";
      ConstraintLayout groupInfoContainer = rootView.findViewById(id);
      if (groupInfoContainer == null) {
        break missingId;
      }

      id = R.id.group_intro_container;
      missingId = "groupIntroContainer";
      ConstraintLayout groupIntroContainer = rootView.findViewById(id);
      if (groupIntroContainer == null) {
        break missingId;
      }

      id = R.id.group_intro_symbol;
      missingId = "groupIntroSymbol";
      TextView groupIntroSymbol = rootView.findViewById(id);
      if (groupIntroSymbol == null) {
        break missingId;
      }

      id = R.id.group_member_container;
      missingId = "groupMemberContainer";
      ConstraintLayout groupMemberContainer = rootView.findViewById(id);
      if (groupMemberContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      missingId = "ivGroupAvatar";
      // The avatar is looked up by its own ID under the root; if it is absent, missingId is
      // "ivGroupAvatar" when the throw runs.
      ImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_intro;
      missingId = "tvGroupIntro";
      TextView tvGroupIntro = rootView.findViewById(id);
      if (tvGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_member_count;
      missingId = "tvGroupMemberCount";
      TextView tvGroupMemberCount = rootView.findViewById(id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      missingId = "tvGroupName";
      // This is the last lookup; passing it means all nine children were found.
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires the activity layout root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new GroupInfoActivityBinding((ConstraintLayout) rootView, btnGroup,
          groupInfoContainer, groupIntroContainer, groupIntroSymbol, groupMemberContainer,
          ivGroupAvatar, tvGroupIntro, tvGroupMemberCount, tvGroupName);
    }
    // For example, if every view up to group_intro_container exists but group_intro_symbol does
    // not, the message ends in "groupIntroSymbol".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
