/*
 * Binds the profile layout to seventeen final fields: three ImageViews, eight RelativeLayout rows
 * and six TextViews. inflate turns the layout into views and delegates to bind. bind runs the
 * seventeen id lookups in a set order, stops at the first null and builds the binding only when
 * every lookup succeeded. The names stored in missingId follow the layout ids, such as
 * "imgProfileAvatar", rather than the field names, such as avatarImage, so an error message points
 * at the id to look for in the layout. The fields are public, final and have no setters, so a
 * binding keeps the same views for its whole life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.mine.config.R;

/** @noinspection ALL*/
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarSetLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RelativeLayout profileAccountLayout;

  @NonNull
  public final RelativeLayout profileAddressLayout;

  @NonNull
  public final RelativeLayout profileGenderLayout;

  @NonNull
  public final RelativeLayout profileNicknameLayout;

  @NonNull
  public final RelativeLayout profileQrcodeLayout;

  @NonNull
  public final RelativeLayout profileRegionLayout;

  @NonNull
  public final RelativeLayout profileSignatureLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final ImageView shareImage;

  /**
   * The parameter order is not the field declaration order: qrcodeImage comes right after
   * avatarImage, and all layouts come before the text views. A caller building one directly must
   * follow this list. Many parameters share a type, so a swapped pair still compiles and silently
   * puts views in the wrong fields.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView qrcodeImage, @NonNull RelativeLayout avatarSetLayout,
      @NonNull RelativeLayout profileAccountLayout, @NonNull RelativeLayout profileAddressLayout,
      @NonNull RelativeLayout profileGenderLayout, @NonNull RelativeLayout profileNicknameLayout,
      @NonNull RelativeLayout profileQrcodeLayout, @NonNull RelativeLayout profileRegionLayout,
      @NonNull RelativeLayout profileSignatureLayout, @NonNull TextView accountText,
      @NonNull TextView addressText, @NonNull TextView genderText, @NonNull TextView nicknameText,
      @NonNull TextView regionText, @NonNull TextView signatureText,
      @NonNull ImageView shareImage) {
    // Each argument is stored as given; the constructor checks nothing, so only bind ensures the
    // @NonNull fields really hold views.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarSetLayout = avatarSetLayout;
    this.accountText = accountText;
    this.addressText = addressText;
    this.profileAccountLayout = profileAccountLayout;
    this.profileAddressLayout = profileAddressLayout;
    this.profileGenderLayout = profileGenderLayout;
    this.profileNicknameLayout = profileNicknameLayout;
    this.profileQrcodeLayout = profileQrcodeLayout;
    this.profileRegionLayout = profileRegionLayout;
    this.profileSignatureLayout = profileSignatureLayout;
    this.genderText = genderText;
    this.qrcodeImage = qrcodeImage;
    this.nicknameText = nicknameText;
    this.regionText = regionText;
    this.signatureText = signatureText;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params; the
    // caller decides later where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by addView
    // below and only when asked. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Example: if only tv_profile_gender is missing, the twelve lookups before it succeed and
    // missingId holds "tvProfileGender" at the break. The exception names that id, and the four
    // lookups after it are skipped.
    missingId: {
      missingId = "imgProfileAvatar";
      ImageView avatarImage = rootView.findViewById(R.id.img_profile_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "imgProfileQrcode";
      ImageView qrcodeImage = rootView.findViewById(R.id.img_profile_qrcode);
      if (qrcodeImage == null) {
        break missingId;
      }

      missingId = "rlAvatarSet";
      RelativeLayout avatarSetLayout = rootView.findViewById(R.id.rl_avatar_set);
      if (avatarSetLayout == null) {
        break missingId;
      }

      missingId = "rlProfileAccount";
      RelativeLayout profileAccountLayout = rootView.findViewById(R.id.rl_profile_account);
      if (profileAccountLayout == null) {
        break missingId;
      }

      missingId = "rlProfileAddress";
      RelativeLayout profileAddressLayout = rootView.findViewById(R.id.rl_profile_address);
      if (profileAddressLayout == null) {
        break missingId;
      }

      missingId = "rlProfileGender";
      RelativeLayout profileGenderLayout = rootView.findViewById(R.id.rl_profile_gender);
      if (profileGenderLayout == null) {
        break missingId;
      }

      missingId = "rlProfileNickname";
      RelativeLayout profileNicknameLayout = rootView.findViewById(R.id.rl_profile_nickname);
      if (profileNicknameLayout == null) {
        break missingId;
      }

      missingId = "rlProfileQrcode";
      RelativeLayout profileQrcodeLayout = rootView.findViewById(R.id.rl_profile_qrcode);
      if (profileQrcodeLayout == null) {
        break missingId;
      }

      missingId = "rlProfileRegion";
      RelativeLayout profileRegionLayout = rootView.findViewById(R.id.rl_profile_region);
      if (profileRegionLayout == null) {
        break missingId;
      }

      missingId = "rlProfileSignature";
      RelativeLayout profileSignatureLayout = rootView.findViewById(R.id.rl_profile_signature);
      if (profileSignatureLayout == null) {
        break missingId;
      }

      missingId = "tvProfileAccount";
      TextView accountText = rootView.findViewById(R.id.tv_profile_account);
      if (accountText == null) {
        break missingId;
      }

      missingId = "tvProfileAddress";
      TextView addressText = rootView.findViewById(R.id.tv_profile_address);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvProfileGender";
      TextView genderText = rootView.findViewById(R.id.tv_profile_gender);
      if (genderText == null) {
        break missingId;
      }

      missingId = "tvProfileNickname";
      TextView nicknameText = rootView.findViewById(R.id.tv_profile_nickname);
      if (nicknameText == null) {
        break missingId;
      }

      missingId = "tvProfileRegion";
      TextView regionText = rootView.findViewById(R.id.tv_profile_region);
      if (regionText == null) {
        break missingId;
      }

      missingId = "tvProfileSignature";
      TextView signatureText = rootView.findViewById(R.id.tv_profile_signature);
      if (signatureText == null) {
        break missingId;
      }

      missingId = "tvShare";
      // The tv_share view is read into an ImageView, so the element with that id in the layout
      // must be an ImageView or a subclass; otherwise the assignment throws ClassCastException
      // rather than hitting the null check.
      ImageView shareImage = rootView.findViewById(R.id.tv_share);
      if (shareImage == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which is also the constructor's order. The root
      // cast comes last, so a root that is not a LinearLayout fails with ClassCastException only
      // after all seventeen children were found.
      return new ProfileBinding((LinearLayout) rootView, avatarImage, qrcodeImage, avatarSetLayout,
          profileAccountLayout, profileAddressLayout, profileGenderLayout, profileNicknameLayout,
          profileQrcodeLayout, profileRegionLayout, profileSignatureLayout, accountText,
          addressText, genderText, nicknameText, regionText, signatureText, shareImage);
    }
    // The labeled block is left only by a break, so this throw runs only after a lookup returned
    // null; the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
