/*
 * Translates RecyclerView scroll callbacks into AbsListView.OnScrollListener calls, so a
 * list-style listener can be driven by a RecyclerView. Each RecyclerView scroll state maps to one
 * AbsListView state. Scroll events are reduced to the first visible position, a visible count and
 * the item count. These are forwarded only when one of them has changed since the last forwarded
 * call.
 */
package app.recyclerview;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Adapter for adapting RecyclerView OnScrollListener for AbsListView OnScrollListener */
public final class RecyclerViewScrollAdapter extends RecyclerView.OnScrollListener {
  /** Scroll state reported for RecyclerView states that have no AbsListView counterpart. */
  public static final int NO_SCROLL_STATE = Integer.MIN_VALUE;

  public final AbsListView.OnScrollListener listener;

  /**
   * These start at -1; visibleCount is an absolute value and never -1, so the first onScrolled
   * always forwards.
   */
  public int lastFirstVisible = -1;
  public int lastVisibleCount = -1;
  public int lastItemCount = -1;

  public RecyclerViewScrollAdapter(@NonNull AbsListView.OnScrollListener listener) {
    this.listener = listener;
  }

  @Override
  public void onScrollStateChanged(RecyclerView view, int newState) {
    int scrollState;

    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE: {
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        break;
      }
      case RecyclerView.SCROLL_STATE_DRAGGING: {
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
        break;
      }
      case RecyclerView.SCROLL_STATE_SETTLING: {
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
        break;
      }
      default: {
        scrollState = NO_SCROLL_STATE; // unknown state
      }
    }

    // No AbsListView exists here, so the listener receives null as its view.
    listener.onScrollStateChanged(null /* view */, scrollState);
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
    LinearLayoutManager layout = (LinearLayoutManager) view.getLayoutManager();

    int firstVisible = layout.findFirstVisibleItemPosition();
    int lastVisible = layout.findLastVisibleItemPosition();
    // This is a difference, not an inclusive count: first 3 and last 7 give 4.
    int visibleCount = Math.abs(firstVisible - lastVisible);
    int itemCount = view.getAdapter().getItemCount();

    if ((firstVisible != lastFirstVisible) || (visibleCount != lastVisibleCount)
        || (itemCount != lastItemCount)) {
      listener.onScroll(null /* view */, firstVisible, visibleCount, itemCount);
      lastFirstVisible = firstVisible;
      lastVisibleCount = visibleCount;
      lastItemCount = itemCount;
    }
  }
}
