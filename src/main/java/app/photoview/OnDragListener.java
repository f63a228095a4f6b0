/*
 * Callback interface that receives a drag as horizontal and vertical offsets.
 */
package app.photoview;

public interface OnDragListener {
  void onDrag(float dx, float dy);
}
