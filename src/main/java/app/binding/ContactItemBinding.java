/*
 * Binds a contact row from R.layout.chat_widget_contact_item, whose root is a LinearLayout. bind
 * looks up an IconTextView avatar and four TextViews (header, name, signature and unread-message
 * count), in that order. The constructor then stores them with the root for direct access, and
 * getRoot returns that LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import app.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView avatarIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView unreadMsgText;

  /**
   * Does no checks; the guarantee that each view is non-null comes only from bind.
   */
  public ContactItemBinding(@NonNull LinearLayout rootView, @NonNull IconTextView avatarIcon,
      @NonNull TextView headerText, @NonNull TextView nameText, @NonNull TextView signatureText,
      @NonNull TextView unreadMsgText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.headerText = headerText;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.unreadMsgText = unreadMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, addView is called on
    // parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.chat_widget_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View view) {
    // Each lookup records its view name so a missing one can be reported.
    String missingName;
    missingId: {
      missingName = "avatar";
      IconTextView avatarIcon = (IconTextView) view.findViewById(R.id.avatar);
      if (avatarIcon == null) {
        break missingId;
      }

      missingName = "header";
      TextView headerText = (TextView) view.findViewById(R.id.header);
      if (headerText == null) {
        break missingId;
      }

      missingName = "name";
      TextView nameText = (TextView) view.findViewById(R.id.name);
      if (nameText == null) {
        break missingId;
      }

      missingName = "signature";
      TextView signatureText = (TextView) view.findViewById(R.id.signature);
      if (signatureText == null) {
        break missingId;
      }

      // The recorded name differs from the field name: it is unreadMsgNumber, taken from the ID,
      // so the error reads "Missing required view with ID: unreadMsgNumber".
      missingName = "unreadMsgNumber";
      TextView unreadMsgText = (TextView) view.findViewById(R.id.unread_msg_number);
      if (unreadMsgText == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException after
      // all five lookups have passed.
      return new ContactItemBinding((LinearLayout) view, avatarIcon, headerText, nameText,
          signatureText, unreadMsgText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
