package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a loaded resource and the callbacks of its load.
 *
 * @param <R> The type of resource that will be delivered to the target.
 */
public interface Target<R> extends LifecycleListener {

  /**
   * Marks a dimension that keeps its original size.
   */
  public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

  /**
   * Called when the load starts.
   *
   * @param placeholder The placeholder to display while the resource loads.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * Called if the resource failed to load.
   *
   * @param errorDrawable The error drawable to display, or null.
   */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * Called when the resource has loaded.
   *
   * @param resource   The loaded resource.
   * @param transition The transition to the resource, or null.
   */
  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  /**
   * Called when the load is cleared and the target should release the loaded resource.
   *
   * @param placeholder The placeholder to display, or null.
   */
  void onLoadCleared(@Nullable Drawable placeholder);

  /**
   * Sets the request for this Target.
   *
   * @see #getRequest()
   *
   * @param request to set
   */
  void setRequest(@Nullable Request request);

  /**
   * Returns the last request passed to {@link #setRequest(Request)}.
   *
   * @see #setRequest(Request)
   *
   * @return the last request, or null if no request has been set.
   */
  @Nullable
  Request getRequest();

  /**
   * Passes the size of this target to the given callback.
   */
  void getSize(@NonNull SizeReadyCallback cb);

  /**
   * Removes a callback that was passed to {@link #getSize(SizeReadyCallback)}.
   *
   * @param cb to remove
   * @see #getSize(SizeReadyCallback)
   */
  void removeCallback(@NonNull SizeReadyCallback cb);
}
