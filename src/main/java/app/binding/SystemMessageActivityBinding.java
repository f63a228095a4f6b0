/*
 * Holds typed references to the root LinearLayout and 27 descendants of the
 * platform_system_message_activity layout. These are four LinearLayouts, five RelativeLayouts, a
 * FrameLayout, a ScrollListView, five IconTextView instances and eleven TextViews. The inflate
 * overloads build the tree and defer to bind, which looks up each id under the root in a fixed
 * order. Only when all 27 are present does bind pass them, with the cast root, to the constructor.
 * Fields are final and set once, so the binding describes the tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.commonsdk.widget.ScrollListView;

public final class SystemMessageActivityBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; after inflate it is the layout's own root, and bind fails
   * with ClassCastException if it is any other view type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id like the other fields. Because findViewById also tests the view it is called on,
   * this could be the same object as rootView if the root carries the activity_system_message id.
   */
  @NonNull
  public final LinearLayout activitySystemMessage;

  @NonNull
  public final TextView checkHint;

  @NonNull
  public final TextView dealHint;

  @NonNull
  public final TextView flmHint;

  @NonNull
  public final LinearLayout llSys;

  /**
   * The view with id lv_sys must be a ScrollListView or a subclass; a view of another type makes
   * the assignment in bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final ScrollListView lvSys;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final RelativeLayout sysBookLay;

  @NonNull
  public final RelativeLayout sysCheck;

  @NonNull
  public final FrameLayout sysContent;

  @NonNull
  public final LinearLayout sysContentL;

  @NonNull
  public final TextView sysHint;

  /**
   * This and the four sysMsgImg fields share the type IconTextView, so a layout change that swaps
   * their ids still binds without error but to different views.
   */
  @NonNull
  public final IconTextView sysMsgCheck;

  @NonNull
  public final IconTextView sysMsgImg;

  @NonNull
  public final IconTextView sysMsgImg1;

  @NonNull
  public final IconTextView sysMsgImg2;

  @NonNull
  public final IconTextView sysMsgImg3;

  @NonNull
  public final RelativeLayout sysMsgLay;

  @NonNull
  public final RelativeLayout sysStaLay;

  @NonNull
  public final RelativeLayout sysTraLay;

  @NonNull
  public final TextView systemTex1;

  @NonNull
  public final TextView unreadCheckNumber;

  @NonNull
  public final TextView unreadDealNumber;

  @NonNull
  public final TextView unreadFlmNumber;

  /**
   * The id unread_sys_number is also bound by PlatformMessageBinding; each binding resolves it
   * only under its own root.
   */
  @NonNull
  public final TextView unreadSysNumber;

  @NonNull
  public final TextView unreadYyNumber;

  @NonNull
  public final TextView yyHint;

  /**
   * Parameters follow the same order as the lookups in bind. Many of them share a type, so
   * swapping two of the same type still compiles but stores views in the wrong fields.
   */
  public SystemMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySystemMessage, @NonNull TextView checkHint,
      @NonNull TextView dealHint, @NonNull TextView flmHint, @NonNull LinearLayout llSys,
      @NonNull ScrollListView lvSys, @NonNull LinearLayout msgLay,
      @NonNull RelativeLayout sysBookLay, @NonNull RelativeLayout sysCheck,
      @NonNull FrameLayout sysContent, @NonNull LinearLayout sysContentL,
      @NonNull TextView sysHint, @NonNull IconTextView sysMsgCheck,
      @NonNull IconTextView sysMsgImg, @NonNull IconTextView sysMsgImg1,
      @NonNull IconTextView sysMsgImg2, @NonNull IconTextView sysMsgImg3,
      @NonNull RelativeLayout sysMsgLay, @NonNull RelativeLayout sysStaLay,
      @NonNull RelativeLayout sysTraLay, @NonNull TextView systemTex1,
      @NonNull TextView unreadCheckNumber, @NonNull TextView unreadDealNumber,
      @NonNull TextView unreadFlmNumber, @NonNull TextView unreadSysNumber,
      @NonNull TextView unreadYyNumber, @NonNull TextView yyHint) {
    this.rootView = rootView;
    this.activitySystemMessage = activitySystemMessage;
    this.checkHint = checkHint;
    this.dealHint = dealHint;
    this.flmHint = flmHint;
    this.llSys = llSys;
    this.lvSys = lvSys;
    this.msgLay = msgLay;
    this.sysBookLay = sysBookLay;
    this.sysCheck = sysCheck;
    this.sysContent = sysContent;
    this.sysContentL = sysContentL;
    this.sysHint = sysHint;
    this.sysMsgCheck = sysMsgCheck;
    this.sysMsgImg = sysMsgImg;
    this.sysMsgImg1 = sysMsgImg1;
    this.sysMsgImg2 = sysMsgImg2;
    this.sysMsgImg3 = sysMsgImg3;
    this.sysMsgLay = sysMsgLay;
    this.sysStaLay = sysStaLay;
    this.sysTraLay = sysTraLay;
    this.systemTex1 = systemTex1;
    this.unreadCheckNumber = unreadCheckNumber;
    this.unreadDealNumber = unreadDealNumber;
    this.unreadFlmNumber = unreadFlmNumber;
    this.unreadSysNumber = unreadSysNumber;
    this.unreadYyNumber = unreadYyNumber;
    this.yyHint = yyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root params from the parent, while
    // LayoutInflater still returns the inflated view itself. That view is what bind needs to cast
    // to LinearLayout.
    View root = inflater.inflate(R.layout.platform_system_message_activity, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up each required view in turn; the first missing one is named in the exception.
  @NonNull
  public static SystemMessageActivityBinding bind(@NonNull View rootView) {
    // With 27 lookups, a failure stops at the first absent id in this order. For example, if both
    // sys_hint and yy_hint are absent, the message names sysHint only and yy_hint is never
    // searched.
    String missingId;
    missingId: {
      missingId = "activitySystemMessage";
      LinearLayout activitySystemMessage = rootView.findViewById(R.id.activity_system_message);
      if (activitySystemMessage == null) {
        break missingId;
      }

      missingId = "checkHint";
      TextView checkHint = rootView.findViewById(R.id.check_hint);
      if (checkHint == null) {
        break missingId;
      }

      missingId = "dealHint";
      TextView dealHint = rootView.findViewById(R.id.deal_hint);
      if (dealHint == null) {
        break missingId;
      }

      missingId = "flmHint";
      TextView flmHint = rootView.findViewById(R.id.flm_hint);
      if (flmHint == null) {
        break missingId;
      }

      missingId = "llSys";
      LinearLayout llSys = rootView.findViewById(R.id.ll_sys);
      if (llSys == null) {
        break missingId;
      }

      missingId = "lvSys";
      // The assignment casts the found view, so a wrong type at lv_sys throws here, before any
      // later lookup runs.
      ScrollListView lvSys = rootView.findViewById(R.id.lv_sys);
      if (lvSys == null) {
        break missingId;
      }

      missingId = "msgLay";
      LinearLayout msgLay = rootView.findViewById(R.id.msg_lay);
      if (msgLay == null) {
        break missingId;
      }

      missingId = "sysBookLay";
      RelativeLayout sysBookLay = rootView.findViewById(R.id.sys_book_lay);
      if (sysBookLay == null) {
        break missingId;
      }

      missingId = "sysCheck";
      RelativeLayout sysCheck = rootView.findViewById(R.id.sys_check);
      if (sysCheck == null) {
        break missingId;
      }

      missingId = "sysContent";
      FrameLayout sysContent = rootView.findViewById(R.id.sys_content);
      if (sysContent == null) {
        break missingId;
      }

      missingId = "sysContentL";
      LinearLayout sysContentL = rootView.findViewById(R.id.sys_content_l);
      if (sysContentL == null) {
        break missingId;
      }

      missingId = "sysHint";
      TextView sysHint = rootView.findViewById(R.id.sys_hint);
      if (sysHint == null) {
        break missingId;
      }

      missingId = "sysMsgCheck";
      IconTextView sysMsgCheck = rootView.findViewById(R.id.sys_msg_check);
      if (sysMsgCheck == null) {
        break missingId;
      }

      missingId = "sysMsgImg";
      IconTextView sysMsgImg = rootView.findViewById(R.id.sys_msg_img);
      if (sysMsgImg == null) {
        break missingId;
      }

      missingId = "sysMsgImg1";
      // The three numbered icon ids are checked one by one, so dropping any single one from the
      // layout fails bind with that label.
      IconTextView sysMsgImg1 = rootView.findViewById(R.id.sys_msg_img1);
      if (sysMsgImg1 == null) {
        break missingId;
      }

      missingId = "sysMsgImg2";
      IconTextView sysMsgImg2 = rootView.findViewById(R.id.sys_msg_img2);
      if (sysMsgImg2 == null) {
        break missingId;
      }

      missingId = "sysMsgImg3";
      IconTextView sysMsgImg3 = rootView.findViewById(R.id.sys_msg_img3);
      if (sysMsgImg3 == null) {
        break missingId;
      }

      missingId = "sysMsgLay";
      RelativeLayout sysMsgLay = rootView.findViewById(R.id.sys_msg_lay);
      if (sysMsgLay == null) {
        break missingId;
      }

      missingId = "sysStaLay";
      RelativeLayout sysStaLay = rootView.findViewById(R.id.sys_sta_lay);
      if (sysStaLay == null) {
        break missingId;
      }

      missingId = "sysTraLay";
      RelativeLayout sysTraLay = rootView.findViewById(R.id.sys_tra_lay);
      if (sysTraLay == null) {
        break missingId;
      }

      missingId = "systemTex1";
      TextView systemTex1 = rootView.findViewById(R.id.system_tex1);
      if (systemTex1 == null) {
        break missingId;
      }

      missingId = "unreadCheckNumber";
      TextView unreadCheckNumber = rootView.findViewById(R.id.unread_check_number);
      if (unreadCheckNumber == null) {
        break missingId;
      }

      missingId = "unreadDealNumber";
      TextView unreadDealNumber = rootView.findViewById(R.id.unread_deal_number);
      if (unreadDealNumber == null) {
        break missingId;
      }

      missingId = "unreadFlmNumber";
      TextView unreadFlmNumber = rootView.findViewById(R.id.unread_flm_number);
      if (unreadFlmNumber == null) {
        break missingId;
      }

      missingId = "unreadSysNumber";
      TextView unreadSysNumber = rootView.findViewById(R.id.unread_sys_number);
      if (unreadSysNumber == null) {
        break missingId;
      }

      missingId = "unreadYyNumber";
      TextView unreadYyNumber = rootView.findViewById(R.id.unread_yy_number);
      if (unreadYyNumber == null) {
        break missingId;
      }

      missingId = "yyHint";
      TextView yyHint = rootView.findViewById(R.id.yy_hint);
      if (yyHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 27 children are found. With a wrong root
      // type, the ClassCastException appears only if no child is missing.
      return new SystemMessageActivityBinding((LinearLayout) rootView, activitySystemMessage,
          checkHint, dealHint, flmHint, llSys, lvSys, msgLay, sysBookLay, sysCheck, sysContent,
          sysContentL, sysHint, sysMsgCheck, sysMsgImg, sysMsgImg1, sysMsgImg2, sysMsgImg3,
          sysMsgLay, sysStaLay, sysTraLay, systemTex1, unreadCheckNumber, unreadDealNumber,
          unreadFlmNumber, unreadSysNumber, unreadYyNumber, yyHint);
    }
    // Reached only via a break; missingId is assigned before the first lookup, so it holds a label
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
