/*
 * Binds the load-more footer layout, a RelativeLayout root with one TextView. inflate builds the
 * view and calls bind, which finds the text view by ID and returns both references, or throws when
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class FootLoadMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvFoot;

  public FootLoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFoot) {
    this.rootView = rootView;
    this.tvFoot = tvFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root reaches bind; when attachToParent is true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.foot_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_foot;
      missingId = "tvFoot";
      // A null here means tv_foot is not in the layout, and control jumps past the return to the
      // throw.
      TextView tvFoot = rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, else a ClassCastException is thrown.
      return new FootLoadMoreBinding((RelativeLayout) rootView, tvFoot);
    }
    // Only reached when tvFoot was not found, so the message always ends in "tvFoot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
