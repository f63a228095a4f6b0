/*
 * Holds the views of the password-reset layout, each found once by id. inflate builds the layout
 * without attaching it, adds it to the parent itself when asked, then passes the root to bind.
 * bind looks up the six views in turn and builds the instance with the root cast to LinearLayout.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package app.account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import com.lordefen.commonbase.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.R;

/**
 * Views of activity_reset_psd (under the included top bar): two password fields with show/hide icons and the confirm button.
 */
public final class ResetPsdBinding implements ViewBinding {
  /**
   * The root exactly as bind received it; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resetHintText;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final IconTextView firstStateIcon;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final IconTextView secondStateIcon;

  @NonNull
  public final Button sureButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ResetPsdBinding(@NonNull LinearLayout rootView, @NonNull TextView resetHintText, @NonNull EditText newPasswordEdit, @NonNull IconTextView firstStateIcon, @NonNull EditText confirmPasswordEdit, @NonNull IconTextView secondStateIcon, @NonNull Button sureButton) {
    this.rootView = rootView;
    this.resetHintText = resetHintText;
    this.newPasswordEdit = newPasswordEdit;
    this.firstStateIcon = firstStateIcon;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.secondStateIcon = secondStateIcon;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while addView below does the
    // attaching; when attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_reset_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ResetPsdBinding bind(@NonNull View rootView) {
    TextView resetHintText = rootView.findViewById(R.id.tv_reset_hint);
    if (resetHintText == null) {
      throw new NullPointerException("Missing required view with ID: resetHintText");
    }
    EditText newPasswordEdit = rootView.findViewById(R.id.psd_set_first);
    if (newPasswordEdit == null) {
      throw new NullPointerException("Missing required view with ID: newPasswordEdit");
    }
    IconTextView firstStateIcon = rootView.findViewById(R.id.it_first_state);
    if (firstStateIcon == null) {
      throw new NullPointerException("Missing required view with ID: firstStateIcon");
    }
    EditText confirmPasswordEdit = rootView.findViewById(R.id.psd_set_second);
    if (confirmPasswordEdit == null) {
      throw new NullPointerException("Missing required view with ID: confirmPasswordEdit");
    }
    IconTextView secondStateIcon = rootView.findViewById(R.id.it_second_state);
    if (secondStateIcon == null) {
      throw new NullPointerException("Missing required view with ID: secondStateIcon");
    }
    Button sureButton = rootView.findViewById(R.id.psd_new_sure);
    if (sureButton == null) {
      throw new NullPointerException("Missing required view with ID: sureButton");
    }
    // The cast only works if the root of activity_reset_psd is a LinearLayout; any other root
    // throws ClassCastException here.
    return new ResetPsdBinding((LinearLayout) rootView, resetHintText, newPasswordEdit, firstStateIcon, confirmPasswordEdit, secondStateIcon, sureButton);
  }
}
