/*
 * Wraps the chat_image_grid_fragment layout, whose root is a GridView, and exposes a GridView
 * found by id. inflate creates the tree, optionally adds it to a parent, and then delegates to
 * bind, which throws if the id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatImageGridFragmentBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView gridView;

  public ChatImageGridFragmentBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached, so the returned view is the layout's root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.chat_image_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageGridFragmentBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so gridView may be the same object as
    // rootView if the root carries this id.
    int id = R.id.gridView;
    GridView gridView = rootView.findViewById(id);
    if (gridView == null) {
      // Only one view is required, so a direct throw replaces the labeled-block pattern used for
      // several lookups.
      throw new NullPointerException("Missing required view with ID: ".concat("gridView"));
    }

    // The cast requires the passed view to be a GridView.
    return new ChatImageGridFragmentBinding((GridView) rootView, gridView);
  }
}
