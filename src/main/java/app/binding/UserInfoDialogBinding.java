/*
 * Exposes the views of the dialog_user_info layout: three LinearLayout containers and three
 * TextViews. inflate builds the layout and passes its root to bind. bind finds the six children in
 * a fixed order and throws a NullPointerException naming the first one that is missing; otherwise
 * it casts the root to LinearLayout and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.R;

public final class UserInfoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The ll and tv fields with matching suffixes are distinct views; setting a listener, text or
   * visibility on one leaves the other unchanged.
   */
  @NonNull
  public final LinearLayout llDialogCancel;

  @NonNull
  public final LinearLayout llDialogDelete;

  @NonNull
  public final LinearLayout llDialogStar;

  @NonNull
  public final TextView tvUserDialogCancel;

  @NonNull
  public final TextView tvUserDialogDelete;

  @NonNull
  public final TextView tvUserDialogStar;

  /**
   * Stores the views as given with no null check; only bind ensures each was found under the same
   * root.
   */
  public UserInfoDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout llDialogCancel,
      @NonNull LinearLayout llDialogDelete, @NonNull LinearLayout llDialogStar,
      @NonNull TextView tvUserDialogCancel, @NonNull TextView tvUserDialogDelete,
      @NonNull TextView tvUserDialogStar) {
    this.root = root;
    this.llDialogCancel = llDialogCancel;
    this.llDialogDelete = llDialogDelete;
    this.llDialogStar = llDialogStar;
    this.tvUserDialogCancel = tvUserDialogCancel;
    this.tvUserDialogDelete = tvUserDialogDelete;
    this.tvUserDialogStar = tvUserDialogStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the root is added to parent only here and only when
   * attachToParent is true; passing true with a null parent fails at addView.
   */
  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      // The lookup order decides which name is reported; for example, if both ll_dialog_star and
      // tv_user_dialog_cancel are absent, the message names llDialogStar.
      id = R.id.ll_dialog_cancel;
      LinearLayout llDialogCancel = rootView.findViewById(id);
      if (llDialogCancel == null) {
        missingId = "llDialogCancel";
        break missingId;
      }

      id = R.id.ll_dialog_delete;
      LinearLayout llDialogDelete = rootView.findViewById(id);
      if (llDialogDelete == null) {
        missingId = "llDialogDelete";
        break missingId;
      }

      id = R.id.ll_dialog_star;
      LinearLayout llDialogStar = rootView.findViewById(id);
      if (llDialogStar == null) {
        missingId = "llDialogStar";
        break missingId;
      }

      id = R.id.tv_user_dialog_cancel;
      TextView tvUserDialogCancel = rootView.findViewById(id);
      if (tvUserDialogCancel == null) {
        missingId = "tvUserDialogCancel";
        break missingId;
      }

      id = R.id.tv_user_dialog_delete;
      TextView tvUserDialogDelete = rootView.findViewById(id);
      if (tvUserDialogDelete == null) {
        missingId = "tvUserDialogDelete";
        break missingId;
      }

      id = R.id.tv_user_dialog_star;
      TextView tvUserDialogStar = rootView.findViewById(id);
      if (tvUserDialogStar == null) {
        missingId = "tvUserDialogStar";
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new UserInfoDialogBinding((LinearLayout) rootView, llDialogCancel, llDialogDelete,
          llDialogStar, tvUserDialogCancel, tvUserDialogDelete, tvUserDialogStar);
    }
    // Reached only through a break; for example, a missing R.id.tv_user_dialog_delete gives
    // "Missing required view with ID: tvUserDialogDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
