/*
 * Holds the views of the activity_search_local_message layout: a RecyclerView for matching
 * messages and a TextView for a failure notice, under a ConstraintLayout root. inflate builds that
 * tree and delegates to bind, which finds both views by ID and builds the holder. The same bind
 * also serves views inflated by other means.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SearchLocalMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchMessage;

  /**
   * TextView found under R.id.tv_search_failed; this class only holds it and never changes its
   * text or visibility.
   */
  @NonNull
  public final TextView tvSearchFailed;

  public SearchLocalMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchMessage, @NonNull TextView tvSearchFailed) {
    this.rootView = rootView;
    this.rvSearchMessage = rvSearchMessage;
    this.tvSearchFailed = tvSearchFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attachment to the addView call below, so a caller asking to attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.activity_search_local_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocalMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "rvSearchMessage";
      RecyclerView rvSearchMessage = rootView.findViewById(R.id.rv_search_message);
      if (rvSearchMessage == null) {
        break missingId;
      }

      missingId = "tvSearchFailed";
      TextView tvSearchFailed = rootView.findViewById(R.id.tv_search_failed);
      if (tvSearchFailed == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new SearchLocalMessageBinding((ConstraintLayout) rootView, rvSearchMessage,
          tvSearchFailed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
