/*
 * Holds the web_all_activity layout's RelativeLayout root and its single FrameLayout, content.
 * inflate creates the layout, and bind checks that content exists, failing with its name
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class WebAllBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  public WebAllBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false borrows parent's layout params. addView then attaches
    // the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.web_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAllBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Breaking out of this labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.content;
      missingName = "content";
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type gives a
      // ClassCastException.
      return new WebAllBinding((RelativeLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
