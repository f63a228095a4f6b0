/*
 * Binds a layout whose LinearLayout root holds one FrameLayout under the video_center ID. inflate
 * loads R.layout.chat_video_grid_layout, and bind wraps the found view together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class VideoGridLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout videoCenter;

  public VideoGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout videoCenter) {
    this.rootView = rootView;
    this.videoCenter = videoCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_video_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGridLayoutBinding bind(@NonNull View view) {
    // With a single lookup there is no labeled block; the null check throws directly.
    FrameLayout videoCenter = (FrameLayout) view.findViewById(R.id.video_center);
    if (videoCenter == null) {
      // The message reads "Missing required view with ID: videoCenter".
      throw new NullPointerException("Missing required view with ID: ".concat("videoCenter"));
    }
    // The root is cast after the lookup, so a missing child is reported before a root of the wrong
    // type.
    return new VideoGridLayoutBinding((LinearLayout) view, videoCenter);
  }
}
