/*
 * Holds typed references to the payment screen's views: a close icon, a divider, price and unit
 * text, and a list of payment types. Both inflate overloads build R.layout.activity_pay and end in
 * bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * missing.
 */
package app.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.payment.R;
import com.lordefen.commonbase.widget.IconTextView;

public final class PayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final IconTextView iconClose;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  public PayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull IconTextView iconClose, @NonNull RecyclerView rvPayType,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.root = rootView;
    this.divider = divider;
    this.iconClose = iconClose;
    this.rvPayType = rvPayType;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind must
    // cast to ConstraintLayout. parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block is a single exit. Each failed lookup breaks out with missingId naming
    // that field, and the return runs only when all five views exist. For example, a layout
    // without tv_price throws "Missing required view with ID: tvPrice", and tv_unit is never
    // searched.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "iconClose";
      IconTextView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      missingId = "rvPayType";
      RecyclerView rvPayType = rootView.findViewById(R.id.rv_pay_type);
      if (rvPayType == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvUnit";
      TextView tvUnit = rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PayActivityBinding((ConstraintLayout) rootView, divider, iconClose, rvPayType,
          tvPrice, tvUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
