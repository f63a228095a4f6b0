package app.photoview;

import android.widget.ImageView;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface OnOutsidePhotoTapListener {

  /**
   * A callback for when the user taps outside the photo.
   *
   * @param imageView The ImageView the user tapped.
   */
  void onOutsidePhotoTap(ImageView imageView);
}
