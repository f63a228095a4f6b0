/*
 * Binds a menu entry layout made of an icon text view and a name TextView inside a
 * ConstraintLayout root. The inflate overloads create the layout and call bind. bind finds the two
 * children in a fixed order and either returns a binding holding all three views or throws naming
 * the first one it could not find.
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

public final class ExtendMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itImg;

  @NonNull
  public final TextView tvName;

  public ExtendMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itImg = itImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_extend_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.it_img;
      missingId = "itImg";
      // The icon is checked first, so when both children are absent the message names itImg, not
      // tvName.
      IconTextView itImg = rootView.findViewById(id);
      if (itImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ExtendMenuItemBinding((ConstraintLayout) rootView, itImg, tvName);
    }
    // For example, a layout with the icon but no tv_name yields "Missing required view with ID:
    // tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
