/*
 * Holds typed references to the root ConstraintLayout, an EditText and a TextView from the
 * activity_single_line_text layout. Either inflate overload builds the tree and passes it to bind,
 * which finds the two children by id and fills the final fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SingleLineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edSingleText;

  @NonNull
  public final TextView tvSingleType;

  public SingleLineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSingleText, @NonNull TextView tvSingleType) {
    this.rootView = rootView;
    this.edSingleText = edSingleText;
    this.tvSingleType = tvSingleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up each required view in turn; the first missing one is named in the exception.
  @NonNull
  public static SingleLineTextBinding bind(@NonNull View rootView) {
    // If ed_single_text is missing, the message names edSingleText and tv_single_type is never
    // searched.
    String missingId;
    missingId: {
      missingId = "edSingleText";
      EditText edSingleText = rootView.findViewById(R.id.ed_single_text);
      if (edSingleText == null) {
        break missingId;
      }

      missingId = "tvSingleType";
      TextView tvSingleType = rootView.findViewById(R.id.tv_single_type);
      if (tvSingleType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though both lookups succeeded.
      return new SingleLineTextBinding((ConstraintLayout) rootView, edSingleText, tvSingleType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
