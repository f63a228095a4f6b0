/*
 * Holds typed references to the activity_search_content layout under a ConstraintLayout root: a
 * RecyclerView for results, a TextView for an error message, and a nested binding for an included
 * title bar. inflate builds the tree and calls bind, which finds the plain views by ID. For the
 * title bar, bind finds its root view and passes it to SearchTitleBarBinding.bind, so the nested
 * holder is built before this one. Callers reach the title bar views through searchContentTitle
 * rather than through separate fields.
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
import ui.binding2.SearchTitleBarBinding;

public final class SearchContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchContent;

  /**
   * Holder for the included title bar, made by SearchTitleBarBinding.bind from the view found
   * under R.id.search_content_title.
   */
  @NonNull
  public final SearchTitleBarBinding searchContentTitle;

  @NonNull
  public final TextView tvErrorMsg;

  public SearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchContent, @NonNull SearchTitleBarBinding searchContentTitle,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.rvSearchContent = rvSearchContent;
    this.searchContentTitle = searchContentTitle;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "rvSearchContent";
      RecyclerView rvSearchContent = rootView.findViewById(R.id.rv_search_content);
      if (rvSearchContent == null) {
        break missingId;
      }

      missingId = "searchContentTitle";
      View searchContentTitle = rootView.findViewById(R.id.search_content_title);
      if (searchContentTitle == null) {
        break missingId;
      }
      // Runs right after the null check and before tvErrorMsg is looked up, so any exception from
      // the nested bind propagates ahead of that check.
      SearchTitleBarBinding binding_searchContentTitle = SearchTitleBarBinding.bind(searchContentTitle);

      missingId = "tvErrorMsg";
      TextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new SearchContentBinding((ConstraintLayout) rootView, rvSearchContent,
          binding_searchContentTitle, tvErrorMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
