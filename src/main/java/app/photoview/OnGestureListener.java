/*
 * Callback for drag, fling, and scale gestures, each reported with positions or factors.
 */
package app.photoview;

public interface OnGestureListener {
  void onDrag(float dx, float dy);

  void onFling(float startX, float startY, float velocityX, float velocityY);

  void onScale(float scaleFactor, float focusX, float focusY);
}
