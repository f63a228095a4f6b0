package app.photoview;

import android.view.View;

/**
 * x and y are in the view's own coordinates, unlike OnPhotoTapListener.
 */
public interface OnViewTapListener {

  /**
   * A callback to receive where the user taps on a View.
   *
   * @param view The View the user tapped.
   * @param x    where the user tapped from the left of the View.
   * @param y    where the user tapped from the top of the View.
   */
  void onViewTap(View view, float x, float y);
}
