/*
 * Binds the apply-reason layout. inflate turns R.layout.activity_apply_reason into a view tree,
 * and bind collects from it an EditText, a remaining-words TextView, two Guidelines and an
 * included title bar. The title bar is not kept as a raw view: bind wraps it in a
 * TopBarLayoutBinding, and its children are reached through that nested object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;
import ui.binding2.TopBarLayoutBinding;

public final class ApplyReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under
   * apply_reason_title.
   */
  @NonNull
  public final TopBarLayoutBinding applyReasonTitleBar;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView remainingWordsText;

  public ApplyReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarLayoutBinding applyReasonTitleBar, @NonNull EditText contentEdit,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull TextView remainingWordsText) {
    this.rootView = rootView;
    this.applyReasonTitleBar = applyReasonTitleBar;
    this.contentEdit = contentEdit;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.remainingWordsText = remainingWordsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_apply_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyReasonBinding bind(@NonNull View view) {
    // Each lookup records its view name so a missing one can be reported.
    String missingName;
    missingId: {
      missingName = "applyReasonTitle";
      View applyReasonTitle = view.findViewById(R.id.apply_reason_title);
      if (applyReasonTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so TopBarLayoutBinding.bind never receives null. Its own
      // work happens before any of the remaining lookups here.
      TopBarLayoutBinding applyReasonTitleBar = TopBarLayoutBinding.bind(applyReasonTitle);

      missingName = "edContent";
      EditText contentEdit = (EditText) view.findViewById(R.id.ed_content);
      if (contentEdit == null) {
        break missingId;
      }

      missingName = "guideline4";
      Guideline guideline4 = (Guideline) view.findViewById(R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      missingName = "guideline5";
      Guideline guideline5 = (Guideline) view.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      missingName = "tvRemainingWords";
      TextView remainingWordsText = (TextView) view.findViewById(R.id.tv_remaining_words);
      if (remainingWordsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all five lookups have succeeded; a root
      // of another type throws ClassCastException here.
      return new ApplyReasonBinding((ConstraintLayout) view, applyReasonTitleBar, contentEdit,
          guideline4, guideline5, remainingWordsText);
    }
    // Example message when the text field is absent: "Missing required view with ID: edContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
