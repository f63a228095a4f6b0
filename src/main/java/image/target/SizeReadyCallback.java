package image.target;

/**
 * A callback that is given the size of a target.
 */
public interface SizeReadyCallback {

  /**
   * Called when the target's size is known.
   *
   * @param width  The width.
   * @param height The height.
   */
  void onSizeReady(int width, int height);
}
