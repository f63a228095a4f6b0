/*
 * Looks up the two views of the web_open_new_activity layout, a RelativeLayout and a FrameLayout,
 * and holds them with the RelativeLayout root. inflate builds the layout and hands it to bind.
 * bind checks each required view in a fixed order before building the holder and throws on the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class OpenNewActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPublished;

  @NonNull
  public final FrameLayout pubContent;

  public OpenNewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPublished, @NonNull FrameLayout pubContent) {
    this.rootView = rootView;
    this.activityPublished = activityPublished;
    this.pubContent = pubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params without adding the view,
    // and the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.web_open_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNewActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup first records its id and name, so breaking out leaves missingName set to the
    // first absent view. For example, if pub_content is not found, the throw reads "Missing
    // required view with ID: pubContent".
    missingId: {
      id = R.id.activity_published;
      missingName = "activityPublished";
      RelativeLayout activityPublished = rootView.findViewById(id);
      if (activityPublished == null) {
        break missingId;
      }

      id = R.id.pub_content;
      missingName = "pubContent";
      FrameLayout pubContent = rootView.findViewById(id);
      if (pubContent == null) {
        break missingId;
      }

      return new OpenNewActivityBinding((RelativeLayout) rootView, activityPublished, pubContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
