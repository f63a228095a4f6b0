/*
 * Gives typed access to the two TextViews of the popup_conversation layout, whose root is a
 * LinearLayout. inflate builds the layout unattached, adds it to the parent only if asked, and
 * always returns through bind. bind fails with a NullPointerException naming whichever of the two
 * ids it cannot find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class PopupConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView stickText;

  public PopupConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView stickText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.stickText = stickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the LinearLayout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.popup_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConversationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup, so the exception names the first view not found.
    // For example, if tv_delete is missing, tv_stick is never searched.
    missingId: {
      id = R.id.tv_delete;
      missingId = "tvDelete";
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      missingId = "tvStick";
      TextView stickText = rootView.findViewById(id);
      if (stickText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupConversationBinding((LinearLayout) rootView, deleteText, stickText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
