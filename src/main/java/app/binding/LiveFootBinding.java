/*
 * Binds item_live_foot, a LinearLayout root around one TextView found by live_foot, to typed
 * fields. inflate produces the root and optionally attaches it, and bind resolves the view or
 * throws a NullPointerException naming liveFoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class LiveFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView liveFoot;

  public LiveFootBinding(@NonNull LinearLayout rootView, @NonNull TextView liveFoot) {
    this.rootView = rootView;
    this.liveFoot = liveFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without layout
    // params from any container, and the caller attaches it later if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFootBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      missingId = "liveFoot";
      TextView liveFoot = rootView.findViewById(R.id.live_foot);
      if (liveFoot == null) {
        break missingId;
      }

      // Reached only when the lookup found the view, and the cast requires the inflated root to be
      // a LinearLayout.
      return new LiveFootBinding((LinearLayout) rootView, liveFoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
