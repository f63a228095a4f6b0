/*
 * Gives typed access to the views of the search_bar layout, which has a RelativeLayout root.
 * Inflation creates the tree without attaching it, optionally adds it to a parent, and then passes
 * the root to bind. bind resolves the query, search_container and search_content ids in that
 * order. It returns a holder only when all three resolve, and otherwise throws a
 * NullPointerException naming the first miss.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout query;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView searchContent;

  public SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout query,
      @NonNull RelativeLayout searchContainer, @NonNull TextView searchContent) {
    this.rootView = rootView;
    this.query = query;
    this.searchContainer = searchContainer;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the caller must supply
    // layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the returned root is
    // the layout's own view. This means passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records its id and name before the lookup, so a break carries the failed view's
    // name out of the block.
    missingId: {
      id = R.id.query;
      missingId = "query";
      LinearLayout query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      // findViewById also matches the view it is called on, so this lookup could return the root
      // itself if the root has this id.
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_content;
      missingId = "searchContent";
      TextView searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the view passed in, which bind does not check
      // beforehand.
      return new SearchBarBinding((RelativeLayout) rootView, query, searchContainer, searchContent);
    }
    // Reached only by a break, for example with "searchContent" when query and search_container
    // are found but search_content is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
