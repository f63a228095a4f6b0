/*
 * Binds the top_bar_layout views, which are inflated directly into a caller-supplied parent, to
 * one object. Unlike a binding that owns its root, inflate adds the layout's views to the parent
 * and then binds the parent itself. So getRoot returns that parent, and all eight child lookups
 * search the parent's whole subtree. bind checks the children in declaration order and throws on
 * the first missing one, so a binding is only created when all eight exist.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.commonbase.R;

import com.lordefen.commonbase.widget.IconTextView;

public final class TopBarLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when created by inflate, this is the caller's parent, not a
   * view created by inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView disturb;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final IconTextView titleAdd;

  @NonNull
  public final IconTextView titleBack;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvRight;

  public TopBarLayoutBinding(@NonNull View rootView, @NonNull Button btnRight,
      @NonNull ImageView disturb, @NonNull ImageView rightImg, @NonNull IconTextView titleAdd,
      @NonNull IconTextView titleBack, @NonNull RelativeLayout titleContainer,
      @NonNull TextView titleName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.disturb = disturb;
    this.rightImg = rightImg;
    this.titleAdd = titleAdd;
    this.titleBack = titleBack;
    this.titleContainer = titleContainer;
    this.titleName = titleName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are found among the
    // parent's descendants by the bind call below.
    inflater.inflate(R.layout.top_bar_layout, parent);
    // Binding the parent rather than the inflate result means any existing child of parent with a
    // matching ID could be picked up first.
    return bind(parent);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each name is stored before its lookup, so breaking out after a null result leaves the name
    // of the view that was not found.
    missingId: {
      missingId = "btnRight";
      Button btnRight = rootView.findViewById(R.id.btnRight);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "disturb";
      ImageView disturb = rootView.findViewById(R.id.disturb);
      if (disturb == null) {
        break missingId;
      }

      missingId = "rightImg";
      ImageView rightImg = rootView.findViewById(R.id.rightImg);
      if (rightImg == null) {
        break missingId;
      }

      missingId = "titleAdd";
      IconTextView titleAdd = rootView.findViewById(R.id.title_add);
      if (titleAdd == null) {
        break missingId;
      }

      missingId = "titleBack";
      IconTextView titleBack = rootView.findViewById(R.id.title_back);
      if (titleBack == null) {
        break missingId;
      }

      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "titleName";
      TextView titleName = rootView.findViewById(R.id.title_name);
      if (titleName == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is done, so rootView may be any View type, unlike bindings that require a specific
      // root class.
      return new TopBarLayoutBinding(rootView, btnRight, disturb, rightImg, titleAdd, titleBack,
          titleContainer, titleName, tvRight);
    }
    // For example, a view tree holding the six earlier views but not title_name fails with
    // "Missing required view with ID: titleName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
