/*
 * Binds the emoji container layout, whose root is a GridView, and also exposes a grid view found
 * by ID under that root. inflate creates the layout and calls bind, and bind either returns both
 * references or throws with the name of the missing view.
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

public final class EmojiContainerBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView grid;

  public EmojiContainerBinding(@NonNull GridView rootView, @NonNull GridView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the GridView root is what reaches bind; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiContainerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.grid;
      missingId = "grid";
      // findViewById also matches the view it is called on, so if the root itself carries this ID,
      // grid and rootView are the same object.
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GridView, otherwise a ClassCastException is
      // thrown.
      return new EmojiContainerBinding((GridView) rootView, grid);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
