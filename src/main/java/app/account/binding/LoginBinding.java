/*
 * Looks up activity_login's views once and holds them as final fields, so the screen needs no
 * further findViewById calls. inflate builds the layout and passes it to bind, which checks every
 * id before constructing the binding. getRoot gives the caller the RelativeLayout at the top of
 * the layout.
 */
package app.account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.R;

/**
 * Views of activity_login: the code-login and password-login fields share one screen and are switched by visibility.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from the layout ids (for example backImage is R.id.iv_login_back), so
   * search by id when editing the layout.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView verifyHintText;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText verifyEdit;

  @NonNull
  public final TextView verifyText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView passwordLoginText;

  @NonNull
  public final TextView verifyLoginText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final Button wechatButton;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage, @NonNull TextView protocolText, @NonNull TextView verifyHintText, @NonNull TextView areaCodeText, @NonNull EditText phoneEdit, @NonNull EditText verifyEdit, @NonNull TextView verifyText, @NonNull TextView userNameText, @NonNull EditText userNameEdit, @NonNull TextView passwordText, @NonNull EditText passwordEdit, @NonNull Button loginButton, @NonNull TextView passwordLoginText, @NonNull TextView verifyLoginText, @NonNull TextView forgetPasswordText, @NonNull Button wechatButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.protocolText = protocolText;
    this.verifyHintText = verifyHintText;
    this.areaCodeText = areaCodeText;
    this.phoneEdit = phoneEdit;
    this.verifyEdit = verifyEdit;
    this.verifyText = verifyText;
    this.userNameText = userNameText;
    this.userNameEdit = userNameEdit;
    this.passwordText = passwordText;
    this.passwordEdit = passwordEdit;
    this.loginButton = loginButton;
    this.passwordLoginText = passwordLoginText;
    this.verifyLoginText = verifyLoginText;
    this.forgetPasswordText = forgetPasswordText;
    this.wechatButton = wechatButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the method returns the layout's own root rather
    // than the parent. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Views are checked in field order, so when several ids are missing only the first is named,
    // and the message gives the field name, not the id.
    ImageView backImage = rootView.findViewById(R.id.iv_login_back);
    if (backImage == null) {
      throw new NullPointerException("Missing required view with ID: backImage");
    }
    TextView protocolText = rootView.findViewById(R.id.tv_login_protocol);
    if (protocolText == null) {
      throw new NullPointerException("Missing required view with ID: protocolText");
    }
    TextView verifyHintText = rootView.findViewById(R.id.tv_login_verify_hint);
    if (verifyHintText == null) {
      throw new NullPointerException("Missing required view with ID: verifyHintText");
    }
    TextView areaCodeText = rootView.findViewById(R.id.tv_login_area_code);
    if (areaCodeText == null) {
      throw new NullPointerException("Missing required view with ID: areaCodeText");
    }
    EditText phoneEdit = rootView.findViewById(R.id.ed_phone);
    if (phoneEdit == null) {
      throw new NullPointerException("Missing required view with ID: phoneEdit");
    }
    EditText verifyEdit = rootView.findViewById(R.id.ed_login_verify);
    if (verifyEdit == null) {
      throw new NullPointerException("Missing required view with ID: verifyEdit");
    }
    TextView verifyText = rootView.findViewById(R.id.tv_verify);
    if (verifyText == null) {
      throw new NullPointerException("Missing required view with ID: verifyText");
    }
    TextView userNameText = rootView.findViewById(R.id.tv_user_name);
    if (userNameText == null) {
      throw new NullPointerException("Missing required view with ID: userNameText");
    }
    EditText userNameEdit = rootView.findViewById(R.id.ed_login_user_name);
    if (userNameEdit == null) {
      throw new NullPointerException("Missing required view with ID: userNameEdit");
    }
    TextView passwordText = rootView.findViewById(R.id.tv_login_password);
    if (passwordText == null) {
      throw new NullPointerException("Missing required view with ID: passwordText");
    }
    EditText passwordEdit = rootView.findViewById(R.id.ed_login_password);
    if (passwordEdit == null) {
      throw new NullPointerException("Missing required view with ID: passwordEdit");
    }
    // loginButton is found under mBtnLogin and wechatButton under mBtnWeChat, unlike the
    // snake_case ids of the other views.
    Button loginButton = rootView.findViewById(R.id.mBtnLogin);
    if (loginButton == null) {
      throw new NullPointerException("Missing required view with ID: loginButton");
    }
    TextView passwordLoginText = rootView.findViewById(R.id.tv_password_login);
    if (passwordLoginText == null) {
      throw new NullPointerException("Missing required view with ID: passwordLoginText");
    }
    TextView verifyLoginText = rootView.findViewById(R.id.tv_verify_login);
    if (verifyLoginText == null) {
      throw new NullPointerException("Missing required view with ID: verifyLoginText");
    }
    TextView forgetPasswordText = rootView.findViewById(R.id.tv_forget_password);
    if (forgetPasswordText == null) {
      throw new NullPointerException("Missing required view with ID: forgetPasswordText");
    }
    Button wechatButton = rootView.findViewById(R.id.mBtnWeChat);
    if (wechatButton == null) {
      throw new NullPointerException("Missing required view with ID: wechatButton");
    }
    // The cast throws ClassCastException if the given view is not a RelativeLayout, for example
    // when bind is handed another layout's root.
    return new LoginBinding((RelativeLayout) rootView, backImage, protocolText, verifyHintText, areaCodeText, phoneEdit, verifyEdit, verifyText, userNameText, userNameEdit, passwordText, passwordEdit, loginButton, passwordLoginText, verifyLoginText, forgetPasswordText, wechatButton);
  }
}
