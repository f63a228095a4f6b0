/*
 * Holds typed references to the root ConstraintLayout and 17 descendants of the activity_user_info
 * layout. These are two Buttons, a nested ConstraintLayout, two IconTextView instances, two
 * ImageViews, eight TextViews and two RelativeLayouts. Both inflate overloads build the tree and
 * pass it to bind, which checks each id in a fixed order. Once all are found, bind hands them,
 * with the root cast to ConstraintLayout, to the constructor. Fields are final and assigned once,
 * so each newly inflated tree needs its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.lordefen.commonbase.widget.IconTextView;

public final class UserInfoBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, while contentContainer comes from an id lookup. That lookup also
   * tests the root itself, so both fields could hold one view if the root carries
   * content_container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnUser;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * This and itGender are the two IconTextView lookups; a view of another type at either id makes
   * bind throw ClassCastException instead of naming a missing id.
   */
  @NonNull
  public final IconTextView iconStar;

  @NonNull
  public final IconTextView itGender;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkSymbol;

  @NonNull
  public final TextView tvSetRemark;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureName;

  @NonNull
  public final TextView tvYmAccount;

  @NonNull
  public final RelativeLayout userSignatureContainer;

  @NonNull
  public final RelativeLayout userYmAccountContainer;

  /**
   * Assigns each argument to its same-named field. The argument order matches the lookup order in
   * bind, and because eight arguments are TextViews, two swapped ones would compile yet fill the
   * wrong fields.
   */
  public UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnUser, @NonNull ConstraintLayout contentContainer,
      @NonNull IconTextView iconStar, @NonNull IconTextView itGender, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivInviteFriend, @NonNull TextView tvApplyReason, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkSymbol, @NonNull TextView tvSetRemark,
      @NonNull TextView tvSignature, @NonNull TextView tvSignatureName, @NonNull TextView tvYmAccount,
      @NonNull RelativeLayout userSignatureContainer,
      @NonNull RelativeLayout userYmAccountContainer) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnUser = btnUser;
    this.contentContainer = contentContainer;
    this.iconStar = iconStar;
    this.itGender = itGender;
    this.ivAvatar = ivAvatar;
    this.ivInviteFriend = ivInviteFriend;
    this.tvApplyReason = tvApplyReason;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkSymbol = tvRemarkSymbol;
    this.tvSetRemark = tvSetRemark;
    this.tvSignature = tvSignature;
    this.tvSignatureName = tvSignatureName;
    this.tvYmAccount = tvYmAccount;
    this.userSignatureContainer = userSignatureContainer;
    this.userYmAccountContainer = userYmAccountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params; attach stays false so
    // the call returns the inflated ConstraintLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up each required view in turn; the first missing one is named in the exception.
  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // If btn_user is missing, missingId was last set to btnUser, so the message ends in btnUser
    // and the 15 lookups after it are skipped.
    String missingId;
    missingId: {
      missingId = "btnAgree";
      Button btnAgree = rootView.findViewById(R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      missingId = "btnUser";
      Button btnUser = rootView.findViewById(R.id.btn_user);
      if (btnUser == null) {
        break missingId;
      }

      missingId = "contentContainer";
      // Assigning to a ConstraintLayout variable casts the found view, so a content_container of
      // another type throws ClassCastException here instead of producing the missing-id message.
      ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "iconStar";
      IconTextView iconStar = rootView.findViewById(R.id.icon_star);
      if (iconStar == null) {
        break missingId;
      }

      missingId = "itGender";
      IconTextView itGender = rootView.findViewById(R.id.it_gender);
      if (itGender == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivInviteFriend";
      ImageView ivInviteFriend = rootView.findViewById(R.id.iv_invite_friend);
      if (ivInviteFriend == null) {
        break missingId;
      }

      missingId = "tvApplyReason";
      TextView tvApplyReason = rootView.findViewById(R.id.tv_apply_reason);
      if (tvApplyReason == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      missingId = "tvRemarkSymbol";
      TextView tvRemarkSymbol = rootView.findViewById(R.id.tv_remark_symbol);
      if (tvRemarkSymbol == null) {
        break missingId;
      }

      missingId = "tvSetRemark";
      TextView tvSetRemark = rootView.findViewById(R.id.tv_set_remark);
      if (tvSetRemark == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "tvSignatureName";
      TextView tvSignatureName = rootView.findViewById(R.id.tv_signature_name);
      if (tvSignatureName == null) {
        break missingId;
      }

      missingId = "tvYmAccount";
      TextView tvYmAccount = rootView.findViewById(R.id.tv_ym_account);
      if (tvYmAccount == null) {
        break missingId;
      }

      missingId = "userSignatureContainer";
      // Like every lookup here, this searches the whole subtree under rootView, so an id that
      // occurs more than once binds whichever match findViewById reaches first.
      RelativeLayout userSignatureContainer =
          rootView.findViewById(R.id.user_signature_container);
      if (userSignatureContainer == null) {
        break missingId;
      }

      missingId = "userYmAccountContainer";
      RelativeLayout userYmAccountContainer =
          rootView.findViewById(R.id.user_ym_account_container);
      if (userYmAccountContainer == null) {
        break missingId;
      }

      // The unchecked cast runs only after all 17 lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException at this point.
      return new UserInfoBinding((ConstraintLayout) rootView, btnAgree, btnUser, contentContainer,
          iconStar, itGender, ivAvatar, ivInviteFriend, tvApplyReason, tvName, tvRemark,
          tvRemarkSymbol, tvSetRemark, tvSignature, tvSignatureName, tvYmAccount,
          userSignatureContainer, userYmAccountContainer);
    }
    // Reached only through a break, with missingId naming the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
