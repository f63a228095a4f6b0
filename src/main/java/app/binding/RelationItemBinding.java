/*
 * Holds typed references to the views of the item_relation layout: an avatar image and two text
 * views under a ConstraintLayout root. inflate creates the tree and hands it to bind, which finds
 * the avatar, name and signature views by ID. It then constructs the holder, or throws when a view
 * cannot be found.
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

public final class RelationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view found under R.id.avatar by bind.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView signature;

  public RelationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull TextView signature) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.signature = signature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; attachment happens through addView below, so
    // passing true for attachToParent requires a parent.
    View root = inflater.inflate(R.layout.item_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "avatar";
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "signature";
      TextView signature = rootView.findViewById(R.id.signature);
      if (signature == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the three found views are passed in the field
      // order declared above.
      return new RelationItemBinding((ConstraintLayout) rootView, avatar, name, signature);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
