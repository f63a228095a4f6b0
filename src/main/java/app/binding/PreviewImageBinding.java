/*
 * Wraps the single ImageView of the item_preview_image layout together with its RelativeLayout
 * root. inflate creates the tree and passes it to bind, which finds the image by ID and stores
 * both in the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class PreviewImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  public PreviewImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView call then attaches when requested, which assumes
    // parent is not null.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View rootView) {
    String missingId;
    // When the lookup finds nothing, break skips the return and falls through to the throw, whose
    // message names ivContent.
    missingId: {
      missingId = "ivContent";
      ImageView ivContent = rootView.findViewById(R.id.iv_content);
      if (ivContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new PreviewImageBinding((RelativeLayout) rootView, ivContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
