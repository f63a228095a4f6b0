/*
 * Binds the profile text layout, an edit field, a LinearLayout and a hint text view, to three
 * final fields. Callers get an instance from inflate or from bind on an existing root. bind checks
 * the three ids in turn and throws with the name of the first one not found, so a returned binding
 * always has all three views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class ProfileTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvProfileHint;

  public ProfileTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etProfile,
      @NonNull LinearLayout llText, @NonNull TextView tvProfileHint) {
    this.rootView = rootView;
    this.etProfile = etProfile;
    this.llText = llText;
    this.tvProfileHint = tvProfileHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; false keeps the inflater from attaching
    // it, and the explicit addView below does that only on request. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTextBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: if ll_text is absent, etProfile is found, missingId is "llText" at the break, and
    // tv_profile_hint is never searched.
    missingId: {
      missingId = "etProfile";
      EditText etProfile = rootView.findViewById(R.id.et_profile);
      if (etProfile == null) {
        break missingId;
      }

      missingId = "llText";
      LinearLayout llText = rootView.findViewById(R.id.ll_text);
      if (llText == null) {
        break missingId;
      }

      missingId = "tvProfileHint";
      TextView tvProfileHint = rootView.findViewById(R.id.tv_profile_hint);
      if (tvProfileHint == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast fails with ClassCastException only after
      // the three children were found.
      return new ProfileTextBinding((LinearLayout) rootView, etProfile, llText, tvProfileHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
