/*
 * Holds the two RecyclerViews of the activity_search_local layout, one for groups and one for
 * users, along with the RelativeLayout root. inflate builds the tree and calls bind, which finds
 * both lists by ID and constructs the holder. Nothing here configures the lists; it only keeps
 * references to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SearchLocalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSearchGroup;

  @NonNull
  public final RecyclerView rvSearchUser;

  public SearchLocalBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvSearchGroup,
      @NonNull RecyclerView rvSearchUser) {
    this.rootView = rootView;
    this.rvSearchGroup = rvSearchGroup;
    this.rvSearchUser = rvSearchUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the optional addView below attaches it, and needs a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "rvSearchGroup";
      RecyclerView rvSearchGroup = rootView.findViewById(R.id.rv_search_group);
      if (rvSearchGroup == null) {
        break missingId;
      }

      missingId = "rvSearchUser";
      RecyclerView rvSearchUser = rootView.findViewById(R.id.rv_search_user);
      if (rvSearchUser == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; the group list is passed before the
      // user list to match the constructor.
      return new SearchLocalBinding((RelativeLayout) rootView, rvSearchGroup, rvSearchUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
