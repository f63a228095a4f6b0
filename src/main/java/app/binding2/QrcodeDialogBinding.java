/*
 * Binds the QR-code dialog layout to four final fields: a QR image, an avatar image, and nickname
 * and region text views. inflate builds the layout and passes the root to bind. bind finds each
 * child in a fixed order and builds the binding only when all four are present, throwing on the
 * first one missing. getRoot returns the same LinearLayout that bind received, so the root and the
 * fields always belong to one view tree.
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
public final class QrcodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView qrcodeAvatar;

  @NonNull
  public final TextView qrcodeNickname;

  @NonNull
  public final TextView qrcodeRegion;

  public QrcodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrImage,
      @NonNull ImageView qrcodeAvatar, @NonNull TextView qrcodeNickname,
      @NonNull TextView qrcodeRegion) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.qrcodeAvatar = qrcodeAvatar;
    this.qrcodeNickname = qrcodeNickname;
    this.qrcodeRegion = qrcodeRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the inflater never attaches it
    // here, so addView below is the single place the root joins the parent. Passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.qrcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: if qrcode_nickname is missing, qrImage and qrcodeAvatar are found, missingId is
    // "qrcodeNickname" at the break, and qrcode_region is never looked up.
    missingId: {
      missingId = "qrImage";
      ImageView qrImage = rootView.findViewById(R.id.qr_image);
      if (qrImage == null) {
        break missingId;
      }

      missingId = "qrcodeAvatar";
      ImageView qrcodeAvatar = rootView.findViewById(R.id.qrcode_avatar);
      if (qrcodeAvatar == null) {
        break missingId;
      }

      missingId = "qrcodeNickname";
      TextView qrcodeNickname = rootView.findViewById(R.id.qrcode_nickname);
      if (qrcodeNickname == null) {
        break missingId;
      }

      missingId = "qrcodeRegion";
      TextView qrcodeRegion = rootView.findViewById(R.id.qrcode_region);
      if (qrcodeRegion == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new QrcodeDialogBinding((LinearLayout) rootView, qrImage, qrcodeAvatar, qrcodeNickname,
          qrcodeRegion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
