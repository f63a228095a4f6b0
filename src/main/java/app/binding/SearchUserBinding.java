/*
 * Holds the views of the activity_search_user layout under a ConstraintLayout root: two
 * LinearLayout containers, a RecyclerView of groups and three text views, one of them a failure
 * notice. inflate builds the tree and passes it to bind, which looks up six children by ID in
 * field order and constructs the holder. bind throws if any child is absent. The holder only
 * stores references; filling the texts, populating rvGroups or toggling the containers is done by
 * whatever code owns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SearchUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearchGroupContainer;

  @NonNull
  public final LinearLayout llSearchUserContainer;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvSearchFailed;

  @NonNull
  public final TextView tvSearchGroupContent;

  @NonNull
  public final TextView tvSearchUserContent;

  public SearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearchGroupContainer, @NonNull LinearLayout llSearchUserContainer,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvSearchFailed,
      @NonNull TextView tvSearchGroupContent, @NonNull TextView tvSearchUserContent) {
    this.rootView = rootView;
    this.llSearchGroupContainer = llSearchGroupContainer;
    this.llSearchUserContainer = llSearchUserContainer;
    this.rvGroups = rvGroups;
    this.tvSearchFailed = tvSearchFailed;
    this.tvSearchGroupContent = tvSearchGroupContent;
    this.tvSearchUserContent = tvSearchUserContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only contributes layout parameters. When attachToParent
    // is true, the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "llSearchGroupContainer";
      LinearLayout llSearchGroupContainer = rootView.findViewById(R.id.ll_search_group_container);
      if (llSearchGroupContainer == null) {
        break missingId;
      }

      missingId = "llSearchUserContainer";
      LinearLayout llSearchUserContainer = rootView.findViewById(R.id.ll_search_user_container);
      if (llSearchUserContainer == null) {
        break missingId;
      }

      missingId = "rvGroups";
      RecyclerView rvGroups = rootView.findViewById(R.id.rv_groups);
      if (rvGroups == null) {
        break missingId;
      }

      // tvSearchFailed uses the same ID name as the view in SearchLocalMessageBinding, but each
      // bind searches only under the root it is given.
      missingId = "tvSearchFailed";
      TextView tvSearchFailed = rootView.findViewById(R.id.tv_search_failed);
      if (tvSearchFailed == null) {
        break missingId;
      }

      missingId = "tvSearchGroupContent";
      TextView tvSearchGroupContent = rootView.findViewById(R.id.tv_search_group_content);
      if (tvSearchGroupContent == null) {
        break missingId;
      }

      missingId = "tvSearchUserContent";
      TextView tvSearchUserContent = rootView.findViewById(R.id.tv_search_user_content);
      if (tvSearchUserContent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the arguments follow the constructor's parameter
      // order, which matches the lookup order above.
      return new SearchUserBinding((ConstraintLayout) rootView, llSearchGroupContainer,
          llSearchUserContainer, rvGroups, tvSearchFailed, tvSearchGroupContent,
          tvSearchUserContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
