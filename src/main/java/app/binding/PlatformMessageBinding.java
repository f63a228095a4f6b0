/*
 * Holds typed references to six views of platform_message_layout placed directly under a
 * caller-supplied parent. inflate adds the layout to that parent and then binds against the parent
 * itself, so getRoot returns the caller's own ViewGroup and rootView is typed only as View. bind
 * performs no cast and accepts any view whose subtree contains all six ids, failing on the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.lordefen.commonbase.widget.IconTextView;

public final class PlatformMessageBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView systemHintTotal;

  @NonNull
  public final IconTextView systemImg2;

  @NonNull
  public final RelativeLayout systemMessage;

  @NonNull
  public final TextView systemTex3;

  @NonNull
  public final TextView systemTime2;

  @NonNull
  public final TextView unreadSysNumber;

  public PlatformMessageBinding(@NonNull View rootView, @NonNull TextView systemHintTotal,
      @NonNull IconTextView systemImg2, @NonNull RelativeLayout systemMessage,
      @NonNull TextView systemTex3, @NonNull TextView systemTime2,
      @NonNull TextView unreadSysNumber) {
    this.rootView = rootView;
    this.systemHintTotal = systemHintTotal;
    this.systemImg2 = systemImg2;
    this.systemMessage = systemMessage;
    this.systemTex3 = systemTex3;
    this.systemTime2 = systemTime2;
    this.unreadSysNumber = unreadSysNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the root.
  @NonNull
  public static PlatformMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and this explicit check turns a null parent into a
    // NullPointerException named parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent because it is non-null, and it returns the
    // parent rather than the inflated view. Its result is therefore ignored and the parent is
    // bound instead.
    inflater.inflate(R.layout.platform_message_layout, parent);
    // Lookups then cover every descendant of parent, not only the views just added, so an earlier
    // child of parent carrying one of these ids may be bound in their place.
    return bind(parent);
  }

  // Looks up each required view in turn; the first missing one is named in the exception.
  @NonNull
  public static PlatformMessageBinding bind(@NonNull View rootView) {
    // A break leaves missingId at the label of the failed lookup. For example, with system_message
    // absent the message ends in systemMessage, and the three later ids are not searched.
    String missingId;
    missingId: {
      missingId = "systemHintTotal";
      TextView systemHintTotal = rootView.findViewById(R.id.system_hint_total);
      if (systemHintTotal == null) {
        break missingId;
      }

      missingId = "systemImg2";
      IconTextView systemImg2 = rootView.findViewById(R.id.system_img2);
      if (systemImg2 == null) {
        break missingId;
      }

      missingId = "systemMessage";
      RelativeLayout systemMessage = rootView.findViewById(R.id.system_message);
      if (systemMessage == null) {
        break missingId;
      }

      missingId = "systemTex3";
      TextView systemTex3 = rootView.findViewById(R.id.system_tex3);
      if (systemTex3 == null) {
        break missingId;
      }

      missingId = "systemTime2";
      TextView systemTime2 = rootView.findViewById(R.id.system_time2);
      if (systemTime2 == null) {
        break missingId;
      }

      missingId = "unreadSysNumber";
      TextView unreadSysNumber = rootView.findViewById(R.id.unread_sys_number);
      if (unreadSysNumber == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted once all six
      // lookups succeed.
      return new PlatformMessageBinding(rootView, systemHintTotal, systemImg2, systemMessage,
          systemTex3, systemTime2, unreadSysNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
