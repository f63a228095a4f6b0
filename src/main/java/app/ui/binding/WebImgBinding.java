/*
 * Holds three views of the web_img_activity layout, a RelativeLayout, a LinearLayout and a
 * ViewPager, together with the RelativeLayout root. inflate builds the tree. bind finds the views
 * in order and returns the holder only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.R;

public final class WebImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWebImg;

  @NonNull
  public final LinearLayout bottomPoint;

  @NonNull
  public final ViewPager viewPager;

  public WebImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebImg, @NonNull LinearLayout bottomPoint,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityWebImg = activityWebImg;
    this.bottomPoint = bottomPoint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent shape the layout params without attaching the view, and the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.web_img_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebImgBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step sets id and missingName before its lookup, so a break reports the current view. If
    // bottomPoint is absent, the message names bottomPoint and viewPager is not searched.
    missingId: {
      id = R.id.activity_web_img;
      missingName = "activityWebImg";
      RelativeLayout activityWebImg = rootView.findViewById(id);
      if (activityWebImg == null) {
        break missingId;
      }

      id = R.id.bottomPoint;
      missingName = "bottomPoint";
      LinearLayout bottomPoint = rootView.findViewById(id);
      if (bottomPoint == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // activityWebImg comes from findViewById on the root, which also matches the root itself, so
      // it may be the same view as rootView.
      return new WebImgBinding((RelativeLayout) rootView, activityWebImg, bottomPoint, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
