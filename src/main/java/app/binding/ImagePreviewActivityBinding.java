/*
 * Binds the image preview screen: a ConstraintLayout root holding a ViewPager2. inflate creates
 * the layout and calls bind. bind finds the pager by ID and returns both references, or throws
 * naming the pager when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpImages;

  public ImagePreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root itself reaches bind; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_imimage_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.vp_images;
      missingId = "vpImages";
      // A null result means the layout has no vp_images, which sends control to the throw.
      ViewPager2 vpImages = rootView.findViewById(id);
      if (vpImages == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else a ClassCastException is thrown.
      return new ImagePreviewActivityBinding((ConstraintLayout) rootView, vpImages);
    }
    // Reached only when the pager is missing, so the message ends in "vpImages".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
