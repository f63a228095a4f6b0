/*
 * Binds one row of the payment-type list from R.layout.item_pay_type: a checked-state icon, a type
 * icon and the type name, all under a ConstraintLayout root. inflate builds the row and passes it
 * to bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first one not found.
 */
package app.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.payment.R;
import com.lordefen.commonbase.widget.IconTextView;

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconTextView itChecked;

  @NonNull
  public final IconTextView ivIcon;

  @NonNull
  public final TextView tvPayTypeName;

  public PayTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itChecked,
      @NonNull IconTextView ivIcon, @NonNull TextView tvPayTypeName) {
    this.root = rootView;
    this.itChecked = itChecked;
    this.ivIcon = ivIcon;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row the parent's layout params while returning the row's
    // own root. The row is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so after a break it names the field whose view was
    // null. For example, with iv_icon absent the message ends in ivIcon, and tv_pay_type_name is
    // never searched.
    missingId: {
      missingId = "itChecked";
      IconTextView itChecked = rootView.findViewById(R.id.it_checked);
      if (itChecked == null) {
        break missingId;
      }

      missingId = "ivIcon";
      IconTextView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvPayTypeName";
      TextView tvPayTypeName = rootView.findViewById(R.id.tv_pay_type_name);
      if (tvPayTypeName == null) {
        break missingId;
      }

      return new PayTypeItemBinding((ConstraintLayout) rootView, itChecked, ivIcon, tvPayTypeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
