/*
 * Wraps the constom_input_menu layout, whose LinearLayout root is the only view exposed; no child
 * is looked up by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class CustomInputMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CustomInputMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root suitable layout parameters; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.constom_input_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputMenuBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child views to report as missing; a
    // non-null root of another type fails at the LinearLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomInputMenuBinding((LinearLayout) rootView);
  }
}
