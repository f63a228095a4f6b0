/*
 * Binds the complete-profile layout to typed fields. Either inflate overload produces the view
 * tree and passes it to bind, which looks up each required child by id. Callers then reach the
 * views through the public final fields, and reach the top LinearLayout through getRoot.
 */
package com.lordefen.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** View binding of perfect_user_info_layout (the complete-profile screen). */
public final class PerfectUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarPerfect;

  @NonNull
  public final Button btnSavePerfect;

  @NonNull
  public final EditText editNickPerfect;

  @NonNull
  public final LinearLayout llPerfectGender;

  @NonNull
  public final TextView tvAvatarPerfect;

  @NonNull
  public final TextView tvGender;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private PerfectUserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarPerfect,
      @NonNull Button btnSavePerfect, @NonNull EditText editNickPerfect,
      @NonNull LinearLayout llPerfectGender, @NonNull TextView tvAvatarPerfect,
      @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.avatarPerfect = avatarPerfect;
    this.btnSavePerfect = btnSavePerfect;
    this.editNickPerfect = editNickPerfect;
    this.llPerfectGender = llPerfectGender;
    this.tvAvatarPerfect = tvAvatarPerfect;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the outer LinearLayout that bind received, and it is the view to set as content or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static PerfectUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout params against, so the
    // caller's container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own top view rather than
    // parent. When attachToParent is true, root is added here before binding, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.perfect_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectUserInfoLayoutBinding bind(@NonNull View rootView) {
    ImageView avatarPerfect = rootView.findViewById(R.id.avatar_perfect);
    Button btnSavePerfect = rootView.findViewById(R.id.btn_save_perfect);
    EditText editNickPerfect = rootView.findViewById(R.id.edit_nick_perfect);
    LinearLayout llPerfectGender = rootView.findViewById(R.id.ll_perfect_gender);
    TextView tvAvatarPerfect = rootView.findViewById(R.id.tv_avatar_perfect);
    TextView tvGender = rootView.findViewById(R.id.tv_gender);
    // All six lookups are checked together. One absent id throws before the constructor runs,
    // which is why every public field can be marked non-null.
    if (avatarPerfect == null || btnSavePerfect == null || editNickPerfect == null
        || llPerfectGender == null || tvAvatarPerfect == null || tvGender == null) {
      throw new NullPointerException("Missing required view in perfect_user_info_layout");
    }
    // The cast requires the layout's top element to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new PerfectUserInfoLayoutBinding((LinearLayout) rootView, avatarPerfect, btnSavePerfect,
        editNickPerfect, llPerfectGender, tvAvatarPerfect, tvGender);
  }
}
