/*
 * Binds forget_psd_phone_layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks each view up by id and fails fast if one is missing, then the private
 * constructor stores them. Callers reach the screen through getRoot and the five public fields,
 * which never change after binding.
 */
package com.lordefen.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.loginmodule.R;

/**
 * Views of forget_psd_phone_layout (under the included top bar): one field that takes the phone, or the SMS code on the code screen.
 */
public final class ForgetPsdPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its id, tv_forget_hint; search for that id in the layout.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvBindHint;

  @NonNull
  public final EditText psdPhone;

  @NonNull
  public final TextView verificationCodeSendAgain;

  @NonNull
  public final Button psdPhoneSure;

  /**
   * Only bind calls this, after every lookup has passed, so no field is null.
   */
  private ForgetPsdPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull TextView tvBindHint, @NonNull EditText psdPhone, @NonNull TextView verificationCodeSendAgain, @NonNull Button psdPhoneSure) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.tvBindHint = tvBindHint;
    this.psdPhone = psdPhone;
    this.verificationCodeSendAgain = verificationCodeSendAgain;
    this.psdPhoneSure = psdPhoneSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPsdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored; use the three-argument form when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPsdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach, so the
    // view is added below instead; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.forget_psd_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ForgetPsdPhoneLayoutBinding bind(@NonNull View rootView) {
    TextView hintText = rootView.findViewById(R.id.tv_forget_hint);
    if (hintText == null) {
      throw new NullPointerException("Missing required view with ID: hintText");
    }
    TextView tvBindHint = rootView.findViewById(R.id.tv_bind_hint);
    if (tvBindHint == null) {
      throw new NullPointerException("Missing required view with ID: tvBindHint");
    }
    EditText psdPhone = rootView.findViewById(R.id.psd_phone);
    if (psdPhone == null) {
      throw new NullPointerException("Missing required view with ID: psdPhone");
    }
    TextView verificationCodeSendAgain = rootView.findViewById(R.id.verification_code_send_again);
    if (verificationCodeSendAgain == null) {
      throw new NullPointerException("Missing required view with ID: verificationCodeSendAgain");
    }
    Button psdPhoneSure = rootView.findViewById(R.id.psd_phone_sure);
    if (psdPhoneSure == null) {
      throw new NullPointerException("Missing required view with ID: psdPhoneSure");
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ForgetPsdPhoneLayoutBinding((LinearLayout) rootView, hintText, tvBindHint, psdPhone, verificationCodeSendAgain, psdPhoneSure);
  }
}
