/*
 * Binds the head_push_product layout to typed view fields. Either inflate overload produces the
 * root view, optionally adds it to a parent, then hands it to bind. bind looks up the shop icon
 * and the shop name views and builds the instance. Lookups run in a fixed order, and the first
 * absent view stops construction with a NullPointerException, so a returned binding always holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import app.R;

public final class HeadPushProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itShop;

  @NonNull
  public final TextView shopName;

  public HeadPushProductBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itShop,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.itShop = itShop;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadPushProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPushProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params from it
    // without attaching. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.head_push_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPushProductBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      missingId = "itShop";
      IconTextView itShop = rootView.findViewById(R.id.it_shop);
      if (itShop == null) {
        break missingId;
      }

      missingId = "shopName";
      TextView shopName = rootView.findViewById(R.id.shop_name);
      if (shopName == null) {
        break missingId;
      }

      return new HeadPushProductBinding((ConstraintLayout) rootView, itShop, shopName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
