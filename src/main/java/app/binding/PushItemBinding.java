/*
 * Keeps typed references to the views of the item_push layout: a check box, an image, and two text
 * views for a name and a price, all under a ConstraintLayout root. inflate builds that tree and
 * delegates to bind, which resolves the four children by ID in a fixed order and constructs the
 * holder. The check box state is not read or stored here; it lives only in the CheckBox view
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class PushItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Row check box; this holder adds no listener or state of its own to it.
   */
  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  public PushItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbItem,
      @NonNull ImageView ivItem, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivItem = ivItem;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument stops the inflater from attaching the view. With attachToParent true, the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "cbItem";
      CheckBox cbItem = rootView.findViewById(R.id.cb_item);
      if (cbItem == null) {
        break missingId;
      }

      missingId = "ivItem";
      ImageView ivItem = rootView.findViewById(R.id.iv_item);
      if (ivItem == null) {
        break missingId;
      }

      missingId = "tvItemName";
      TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      missingId = "tvItemPrice";
      TextView tvItemPrice = rootView.findViewById(R.id.tv_item_price);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new PushItemBinding((ConstraintLayout) rootView, cbItem, ivItem, tvItemName,
          tvItemPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
