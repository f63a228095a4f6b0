package app.recyclerview;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;
import app.imageloader.ListPreloader;
import app.imageloader.RequestManager;

/** Scroll listener responsible for triggering preloads as the user scrolls. */
public final class RecyclerViewPreloadListener<T> extends RecyclerView.OnScrollListener {
  /**
   * The adapter wraps the preloader, so scroll positions reach it as AbsListView callbacks.
   */
  public final RecyclerViewScrollAdapter scrollAdapter;

  /**
   * Creates a listener whose preloader uses the request manager of the given activity.
   *
   * @param activity The activity with which the target lists will be associated.
   * @param modelProvider The {@link ListPreloader.ModelProvider} to interrogate for the models
   *     represented in the list.
   * @param viewSizeProvider The {@link ListPreloader.ViewSizeProvider} to interrogate for the
   *     dimensions of the view created for each model.
   * @param maxPreload The preload count handed to the preloader.
   */
  public RecyclerViewPreloadListener(
      @NonNull Activity activity,
      @NonNull ListPreloader.ModelProvider<T> modelProvider,
      @NonNull ListPreloader.ViewSizeProvider<T> viewSizeProvider,
      int maxPreload) {
    // Every context-based constructor only picks a request manager and delegates to the
    // RequestManager constructor.
    this(ImageLoader.with(activity), modelProvider, viewSizeProvider, maxPreload);
  }

  /**
   * Creates a listener whose preloader uses the request manager of the given activity.
   *
   * @param activity The activity with which the target lists will be associated.
   * @param modelProvider The {@link ListPreloader.ModelProvider} to interrogate for the models
   *     represented in the list.
   * @param viewSizeProvider The {@link ListPreloader.ViewSizeProvider} to interrogate for the
   *     dimensions of the view created for each model.
   * @param maxPreload The preload count handed to the preloader.
   */
  public RecyclerViewPreloadListener(
      @NonNull FragmentActivity activity,
      @NonNull ListPreloader.ModelProvider<T> modelProvider,
      @NonNull ListPreloader.ViewSizeProvider<T> viewSizeProvider,
      int maxPreload) {
    this(ImageLoader.with(activity), modelProvider, viewSizeProvider, maxPreload);
  }

  /**
   * Creates a listener whose preloader uses the request manager of the given fragment.
   *
   * @param fragment The {@link Fragment} with which the target lists will be associated.
   * @param modelProvider The {@link ListPreloader.ModelProvider} to interrogate for the models
   *     represented in the list.
   * @param viewSizeProvider The {@link ListPreloader.ViewSizeProvider} to interrogate for the
   *     dimensions of the view created for each model.
   * @param maxPreload The preload count handed to the preloader.
   */
  public RecyclerViewPreloadListener(
      @NonNull Fragment fragment,
      @NonNull ListPreloader.ModelProvider<T> modelProvider,
      @NonNull ListPreloader.ViewSizeProvider<T> viewSizeProvider,
      int maxPreload) {
    this(ImageLoader.with(fragment), modelProvider, viewSizeProvider, maxPreload);
  }

  /**
   * @deprecated Prefer {@link #RecyclerViewPreloadListener(Fragment, ListPreloader.ModelProvider,
   *     ListPreloader.ViewSizeProvider, int)}.
   */
  @Deprecated
  public RecyclerViewPreloadListener(
      @NonNull android.app.Fragment fragment,
      @NonNull ListPreloader.ModelProvider<T> modelProvider,
      @NonNull ListPreloader.ViewSizeProvider<T> viewSizeProvider,
      int maxPreload) {
    // Accepts the platform Fragment type and behaves like the other context-based constructors.
    this(ImageLoader.with(fragment), modelProvider, viewSizeProvider, maxPreload);
  }

  /**
   * Creates a listener that forwards scroll events to a preloader built from the given request
   * manager.
   *
   * @param requestManager The request manager with which to create requests.
   * @param modelProvider The {@link ListPreloader.ModelProvider} to interrogate for the models
   *     represented in the list.
   * @param viewSizeProvider The {@link ListPreloader.ViewSizeProvider} to interrogate for the
   *     dimensions of the view created for each model.
   * @param maxPreload The preload count handed to the preloader.
   */
  public RecyclerViewPreloadListener(
      @NonNull RequestManager requestManager,
      @NonNull ListPreloader.ModelProvider<T> modelProvider,
      @NonNull ListPreloader.ViewSizeProvider<T> viewSizeProvider,
      int maxPreload) {
    // maxPreload is passed through unchecked; the preloader alone decides how it is used.
    ListPreloader<T> preloader = new ListPreloader<>(requestManager,
        modelProvider,
        viewSizeProvider,
        maxPreload);
    // The preloader is held only through the adapter; this class keeps no other reference to it.
    this.scrollAdapter = new RecyclerViewScrollAdapter(preloader);
  }

  /**
   * Only scroll offsets are forwarded; onScrollStateChanged is not overridden, so the preloader
   * never gets scroll-state changes through this listener. The RecyclerView must meet
   * RecyclerViewScrollAdapter's layout manager and adapter requirements.
   */
  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    scrollAdapter.onScrolled(view, dx, dy);
  }
}
