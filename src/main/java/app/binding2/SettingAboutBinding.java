package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class SettingAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final ImageView aboutFire;

  @NonNull
  public final TextView aboutPhone;

  @NonNull
  public final ImageView aboutQr;

  @NonNull
  public final TextView aboutTextLoad;

  @NonNull
  public final Button btnShareFriend;

  @NonNull
  public final TextView edition;

  @NonNull
  public final TextView tvRight;

  /**
   * Arguments are stored without checks; a caller that skips bind must supply all nine views
   * itself in exactly this order. Five of the parameters are TextViews, so a swap among them still
   * compiles.
   */
  public SettingAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutCopyright,
      @NonNull ImageView aboutFire, @NonNull TextView aboutPhone, @NonNull ImageView aboutQr,
      @NonNull TextView aboutTextLoad, @NonNull Button btnShareFriend, @NonNull TextView edition,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.aboutCopyright = aboutCopyright;
    this.aboutFire = aboutFire;
    this.aboutPhone = aboutPhone;
    this.aboutQr = aboutQr;
    this.aboutTextLoad = aboutTextLoad;
    this.btnShareFriend = btnShareFriend;
    this.edition = edition;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is not attached; the
    // caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only determines the root's layout params; the inflater is told not to
    // attach, so addView below attaches it only when attachToParent is true. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: if about_qr is absent, the first three lookups succeed, missingId is "aboutQr" at
    // the break, and the message reads "Missing required view with ID: aboutQr"; the four later
    // views are never searched.
    missingId: {
      missingId = "aboutCopyright";
      TextView aboutCopyright = rootView.findViewById(R.id.about_copyright);
      if (aboutCopyright == null) {
        break missingId;
      }

      missingId = "aboutFire";
      ImageView aboutFire = rootView.findViewById(R.id.about_fire);
      if (aboutFire == null) {
        break missingId;
      }

      missingId = "aboutPhone";
      TextView aboutPhone = rootView.findViewById(R.id.about_phone);
      if (aboutPhone == null) {
        break missingId;
      }

      missingId = "aboutQr";
      ImageView aboutQr = rootView.findViewById(R.id.about_qr);
      if (aboutQr == null) {
        break missingId;
      }

      missingId = "aboutTextLoad";
      TextView aboutTextLoad = rootView.findViewById(R.id.about_text_load);
      if (aboutTextLoad == null) {
        break missingId;
      }

      missingId = "btnShareFriend";
      // btn_share_friend is read into a Button, so the element with that id must be a Button or a
      // subclass; another widget type throws ClassCastException on assignment instead of reaching
      // the null check.
      Button btnShareFriend = rootView.findViewById(R.id.btn_share_friend);
      if (btnShareFriend == null) {
        break missingId;
      }

      missingId = "edition";
      TextView edition = rootView.findViewById(R.id.edition);
      if (edition == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups pass, matching the type
      // getRoot returns; a root of any other type throws ClassCastException here.
      return new SettingAboutBinding((RelativeLayout) rootView, aboutCopyright, aboutFire,
          aboutPhone, aboutQr, aboutTextLoad, btnShareFriend, edition, tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
