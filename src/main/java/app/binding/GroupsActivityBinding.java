/*
 * Binds the groups screen layout: a search bar and a title bar that are separate layouts with
 * their own binding classes, plus a RecyclerView, all under a ConstraintLayout root. bind finds
 * each included layout's root view and passes it to that layout's own bind. It stores the nested
 * bindings rather than the raw views. The result is returned only after all three lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;
import ui.binding2.SearchTitleBarBinding;
import ui.binding2.TopBarLayoutBinding;

public final class GroupsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included search bar; its root is the view found under ID
   * groups_search_bar.
   */
  @NonNull
  public final SearchTitleBarBinding groupsSearchBar;

  @NonNull
  public final TopBarLayoutBinding groupsTitleLayout;

  @NonNull
  public final RecyclerView rvGroups;

  public GroupsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchTitleBarBinding groupsSearchBar,
      @NonNull TopBarLayoutBinding groupsTitleLayout, @NonNull RecyclerView rvGroups) {
    this.rootView = rootView;
    this.groupsSearchBar = groupsSearchBar;
    this.groupsTitleLayout = groupsTitleLayout;
    this.rvGroups = rvGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.groups_search_bar;
      missingId = "groupsSearchBar";
      // Looked up as a plain View, because the included layout's own binding class casts and reads
      // its children.
      View groupsSearchBar = rootView.findViewById(id);
      if (groupsSearchBar == null) {
        break missingId;
      }
      // Built right after its root is found and before the later lookups run; the nested binding
      // object is what gets stored.
      SearchTitleBarBinding binding_groupsSearchBar = SearchTitleBarBinding.bind(groupsSearchBar);

      id = R.id.groups_title_layout;
      missingId = "groupsTitleLayout";
      View groupsTitleLayout = rootView.findViewById(id);
      if (groupsTitleLayout == null) {
        break missingId;
      }
      // Same two-step pattern as the search bar: find the included root by ID, then bind it with
      // its own class.
      TopBarLayoutBinding binding_groupsTitleLayout = TopBarLayoutBinding.bind(groupsTitleLayout);

      id = R.id.rv_groups;
      missingId = "rvGroups";
      RecyclerView rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new GroupsActivityBinding((ConstraintLayout) rootView, binding_groupsSearchBar,
          binding_groupsTitleLayout, rvGroups);
    }
    // For example, if both included layouts are found but rv_groups is absent, the message ends in
    // "rvGroups".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
