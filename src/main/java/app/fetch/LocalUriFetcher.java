package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.Priority;
import app.imageload.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base class for retrieving data from {@link android.content.ContentProvider}s for local
 * {@link android.net.Uri}s.
 *
 * @param <T> The type of data that can be retrieved using a {@link ContentResolver} given a
 *     {@link android.net.Uri}.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  /**
   * Tag for debug logging; failures are logged only when DEBUG logging is enabled for this tag.
   */
  public static final String TAG = "LocalUriFetcher";
  public final Uri uri;
  public final ContentResolver resolver;
  /**
   * Holds the last opened resource so cleanup can close it; a failed open leaves any earlier value
   * in place.
   */
  public T data;

  public LocalUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(@NonNull Priority priority,
      @NonNull DataCallback<? super T> callback) {
    // Only FileNotFoundException is caught and reported; other exceptions from openResource reach
    // the caller with no callback.
    try {
      data = openResource(uri, resolver);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // Nothing was opened when data is null; close errors are dropped because cleanup has no one to
    // report to.
    if (data != null) {
      try {
        closeResource(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  /**
   * openResource runs entirely inside loadData, so there is nothing to interrupt.
   */
  @Override
  public void cancel() {
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Opens a new resource for a {@link android.content.ContentResolver}.
   *
   * @param uri The {@link android.net.Uri} to load.
   * @param contentResolver The {@link android.content.ContentResolver}.
   */
  public abstract T openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /**
   * Releases data opened by the method {@link #openResource(android.net.Uri,
   * android.content.ContentResolver)} if any.
   */
  public abstract void closeResource(T data) throws IOException;
}
