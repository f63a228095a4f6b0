/*
 * Binds the profile QR layout to final fields: a region row, avatar and QR images, and text views
 * for name, region and a hint. inflate creates the view tree and hands it to bind. bind must find
 * all six ids at or below the root before it builds the object, and one missing view ends binding
 * with a NullPointerException naming it. bind also works on a root inflated elsewhere, provided
 * that root is a LinearLayout holding those ids.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class ProfileQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final ImageView perQrAvatar;

  @NonNull
  public final ImageView perQrImg;

  @NonNull
  public final TextView perQrName;

  @NonNull
  public final TextView perQrRegion;

  @NonNull
  public final TextView qrHint;

  public ProfileQrcodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRegion,
      @NonNull ImageView perQrAvatar, @NonNull ImageView perQrImg, @NonNull TextView perQrName,
      @NonNull TextView perQrRegion, @NonNull TextView qrHint) {
    this.rootView = rootView;
    this.llRegion = llRegion;
    this.perQrAvatar = perQrAvatar;
    this.perQrImg = perQrImg;
    this.perQrName = perQrName;
    this.perQrRegion = perQrRegion;
    this.qrHint = qrHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root with no parent layout params that is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the explicit addView
    // so it happens only when attachToParent is true. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.profile_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: with per_qr_img missing, llRegion and perQrAvatar are found, the third lookup
    // returns null and the message ends in "perQrImg"; the three later views are never searched.
    missingId: {
      missingId = "llRegion";
      LinearLayout llRegion = rootView.findViewById(R.id.ll_region);
      if (llRegion == null) {
        break missingId;
      }

      missingId = "perQrAvatar";
      ImageView perQrAvatar = rootView.findViewById(R.id.per_qr_avatar);
      if (perQrAvatar == null) {
        break missingId;
      }

      missingId = "perQrImg";
      ImageView perQrImg = rootView.findViewById(R.id.per_qr_img);
      if (perQrImg == null) {
        break missingId;
      }

      missingId = "perQrName";
      TextView perQrName = rootView.findViewById(R.id.per_qr_name);
      if (perQrName == null) {
        break missingId;
      }

      missingId = "perQrRegion";
      TextView perQrRegion = rootView.findViewById(R.id.per_qr_region);
      if (perQrRegion == null) {
        break missingId;
      }

      missingId = "qrHint";
      TextView qrHint = rootView.findViewById(R.id.qr_hint);
      if (qrHint == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all six lookups pass; a root of
      // another type throws ClassCastException here.
      return new ProfileQrcodeBinding((LinearLayout) rootView, llRegion, perQrAvatar, perQrImg,
          perQrName, perQrRegion, qrHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
