/*
 * Binds activity_push_product, a ConstraintLayout root with a RecyclerView and a TextView, to
 * final fields. inflate creates the root, attaches it only on request, and passes it to bind. bind
 * resolves rv_push_content and then tv_no_more, and throws a NullPointerException naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class PushProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPushContent;

  @NonNull
  public final TextView tvNoMore;

  public PushProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPushContent, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.rvPushContent = rvPushContent;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, not a copy.
    return rootView;
  }

  @NonNull
  public static PushProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater apply the parent's layout params without
    // attaching. addView then attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushProductBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      missingId = "rvPushContent";
      RecyclerView rvPushContent = rootView.findViewById(R.id.rv_push_content);
      if (rvPushContent == null) {
        break missingId;
      }

      // If the list is found but tv_no_more is not, the message is "Missing required view with ID:
      // tvNoMore".
      missingId = "tvNoMore";
      TextView tvNoMore = rootView.findViewById(R.id.tv_no_more);
      if (tvNoMore == null) {
        break missingId;
      }

      return new PushProductBinding((ConstraintLayout) rootView, rvPushContent, tvNoMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
