/*
 * Binds the activity_group_members layout, which holds a RecyclerView and a title view wrapped in
 * its own TopBarLayoutBinding. inflate creates the layout and passes the root to bind. bind finds
 * both children by ID and throws on the first one that is missing; otherwise it builds the binding
 * with the root cast to ConstraintLayout.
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

import chat.R;
import ui.binding2.TopBarLayoutBinding;

public final class GroupMembersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView members;

  /**
   * Holds a nested binding, not a View; the title bar's own child views are reached through this
   * object.
   */
  @NonNull
  public final TopBarLayoutBinding title;

  public GroupMembersBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView members,
      @NonNull TopBarLayoutBinding title) {
    this.root = root;
    this.members = members;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembersBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.mRvMembers;
      RecyclerView members = rootView.findViewById(id);
      if (members == null) {
        // The reported name is the ID's spelling, mRvMembers, not the field name members.
        missingId = "mRvMembers";
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      // Runs only after the title view has been found; any exception thrown by
      // TopBarLayoutBinding.bind passes straight through to the caller.
      TopBarLayoutBinding binding_title = TopBarLayoutBinding.bind(title);

      return new GroupMembersBinding((ConstraintLayout) rootView, members, binding_title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
