/*
 * Binds the single pay button of R.layout.activity_pay_debug under a ConstraintLayout root.
 * inflate delegates to bind, which throws a NullPointerException naming btnPay if the button is
 * absent.
 */
package app.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.payment.R;

public final class PayDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnPay;

  public PayDebugBinding(@NonNull ConstraintLayout root, @NonNull Button btnPay) {
    this.root = root;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent. When attachToParent
    // is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_pay_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDebugBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of the labelled block skips the return and reaches the throw, with missingId
    // still naming the failed lookup.
    missingId: {
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      return new PayDebugBinding((ConstraintLayout) rootView, btnPay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
