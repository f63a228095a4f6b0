/*
 * Binds activity_push_live, a RelativeLayout root, to a LinearLayout, two Buttons and a
 * RecyclerView held in final fields. Both inflate overloads create the root, attach it only when
 * asked, and pass it to bind. bind resolves bottom_container, btn_cancel, btn_sure and rv_live in
 * that order and throws a NullPointerException naming the first one not found. A returned binding
 * therefore holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class PushLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView rvLive;

  public PushLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnCancel, @NonNull Button btnSure,
      @NonNull RecyclerView rvLive) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLiveBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth.
      // The name assigned before each search is what a failing check reports, for example "rvLive"
      // when only the list is missing.
      missingId = "bottomContainer";
      LinearLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        break missingId;
      }

      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnSure";
      Button btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      missingId = "rvLive";
      RecyclerView rvLive = rootView.findViewById(R.id.rv_live);
      if (rvLive == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and is the last step, reached only after all four
      // lookups have passed.
      return new PushLiveBinding((RelativeLayout) rootView, bottomContainer, btnCancel, btnSure,
          rvLive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
