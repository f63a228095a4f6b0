/*
 * Gives typed access to the views of the add-friend layout. inflate turns
 * R.layout.activity_add_friend into a view tree and hands its root to bind. bind looks up
 * thirty-one child views by ID and passes them, together with the root, into the constructor. The
 * resulting object holds only final references, so each field stays tied to the same view for the
 * object's whole life, and getRoot returns the top ConstraintLayout. bind can also be called
 * directly on a tree inflated elsewhere, as long as the root is a ConstraintLayout and every
 * looked-up ID is present with the expected type; otherwise it throws instead of returning a
 * partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import app.R;

/**
 * Implements ViewBinding so code holding only the interface can still reach the root through
 * getRoot. There is no mutable state: every field is assigned once in the constructor and never
 * changes.
 */
public final class AddFriendBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; it is the same tree in which every
   * child field below was found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The seven IconTextView fields below come from the it_* IDs, one for each row: add, enter, mb,
   * qq, scan, wb and wx.
   */
  @NonNull
  public final IconTextView addButton;

  @NonNull
  public final IconTextView enterButton;

  @NonNull
  public final IconTextView mbButton;

  @NonNull
  public final IconTextView qqButton;

  @NonNull
  public final IconTextView scanButton;

  @NonNull
  public final IconTextView wbButton;

  @NonNull
  public final IconTextView wxButton;

  /**
   * Found under iv_add_friend_qr. Like every field here, it is non-null once bind succeeds,
   * because bind throws rather than passing a null on.
   */
  @NonNull
  public final ImageView addFriendQrImage;

  /**
   * Seven ConstraintLayout containers from the rl_* IDs, one for each row, matching the set of
   * buttons above.
   */
  @NonNull
  public final ConstraintLayout addContainer;

  @NonNull
  public final ConstraintLayout enterGroupContainer;

  @NonNull
  public final ConstraintLayout mobileContainer;

  @NonNull
  public final ConstraintLayout qqContainer;

  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final ConstraintLayout wbContainer;

  @NonNull
  public final ConstraintLayout wxContainer;

  /**
   * Sixteen TextViews follow: a desc text and a name text for each of the seven rows, plus the
   * account text and the search text.
   */
  @NonNull
  public final TextView addDescText;

  @NonNull
  public final TextView addFriendAccountText;

  @NonNull
  public final TextView addFriendSearchText;

  @NonNull
  public final TextView addNameText;

  @NonNull
  public final TextView enterDescText;

  @NonNull
  public final TextView enterNameText;

  @NonNull
  public final TextView mbDescText;

  @NonNull
  public final TextView mbNameText;

  @NonNull
  public final TextView qqDescText;

  @NonNull
  public final TextView qqNameText;

  @NonNull
  public final TextView scanDescText;

  @NonNull
  public final TextView scanNameText;

  @NonNull
  public final TextView wbDescText;

  @NonNull
  public final TextView wbNameText;

  @NonNull
  public final TextView wxDescText;

  @NonNull
  public final TextView wxNameText;

  public AddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView addButton,
      @NonNull IconTextView enterButton, @NonNull IconTextView mbButton,
      @NonNull IconTextView qqButton, @NonNull IconTextView scanButton,
      @NonNull IconTextView wbButton, @NonNull IconTextView wxButton,
      @NonNull ImageView addFriendQrImage, @NonNull ConstraintLayout addContainer,
      @NonNull ConstraintLayout enterGroupContainer, @NonNull ConstraintLayout mobileContainer,
      @NonNull ConstraintLayout qqContainer, @NonNull ConstraintLayout scanContainer,
      @NonNull ConstraintLayout wbContainer, @NonNull ConstraintLayout wxContainer,
      @NonNull TextView addDescText, @NonNull TextView addFriendAccountText,
      @NonNull TextView addFriendSearchText, @NonNull TextView addNameText,
      @NonNull TextView enterDescText, @NonNull TextView enterNameText,
      @NonNull TextView mbDescText, @NonNull TextView mbNameText, @NonNull TextView qqDescText,
      @NonNull TextView qqNameText, @NonNull TextView scanDescText,
      @NonNull TextView scanNameText, @NonNull TextView wbDescText,
      @NonNull TextView wbNameText, @NonNull TextView wxDescText, @NonNull TextView wxNameText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.enterButton = enterButton;
    this.mbButton = mbButton;
    this.qqButton = qqButton;
    this.scanButton = scanButton;
    this.wbButton = wbButton;
    this.wxButton = wxButton;
    this.addFriendQrImage = addFriendQrImage;
    this.addContainer = addContainer;
    this.enterGroupContainer = enterGroupContainer;
    this.mobileContainer = mobileContainer;
    this.qqContainer = qqContainer;
    this.scanContainer = scanContainer;
    this.wbContainer = wbContainer;
    this.wxContainer = wxContainer;
    this.addDescText = addDescText;
    this.addFriendAccountText = addFriendAccountText;
    this.addFriendSearchText = addFriendSearchText;
    this.addNameText = addNameText;
    this.enterDescText = enterDescText;
    this.enterNameText = enterNameText;
    this.mbDescText = mbDescText;
    this.mbNameText = mbNameText;
    this.qqDescText = qqDescText;
    this.qqNameText = qqNameText;
    this.scanDescText = scanDescText;
    this.scanNameText = scanNameText;
    this.wbDescText = wbDescText;
    this.wbNameText = wbNameText;
    this.wxDescText = wxDescText;
    this.wxNameText = wxNameText;
  }

  /**
   * Returns the stored root, so the tree that gets attached or shown is the same object the child
   * fields belong to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to compute layout params, then attaches by hand when asked.
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; bind needs that root in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as the inflater would, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID under view in a fixed order and only then casts view itself to
   * ConstraintLayout. A child or root of the wrong type makes its cast throw ClassCastException
   * instead of producing the missing-view message.
   */
  @NonNull
  public static AddFriendBinding bind(@NonNull View view) {
    // Each lookup records its view name so a missing one can be reported.
    String missingName;
    // Labeled block: any break jumps past the return straight to the throw, so the only way out on
    // success is the return at the block's end.
    missingId: {
      // missingName is set before each lookup, so after a break it still names the view that was
      // just not found. Example: if it_add and it_enter exist but it_mb does not, the checks stop
      // at the third one and the message ends with itMb.
      missingName = "itAdd";
      // findViewById searches view and its descendants. The cast runs before the null check, and a
      // null result passes the cast without error.
      IconTextView addButton = (IconTextView) view.findViewById(R.id.it_add);
      if (addButton == null) {
        break missingId;
      }

      missingName = "itEnter";
      IconTextView enterButton = (IconTextView) view.findViewById(R.id.it_enter);
      if (enterButton == null) {
        break missingId;
      }

      missingName = "itMb";
      IconTextView mbButton = (IconTextView) view.findViewById(R.id.it_mb);
      if (mbButton == null) {
        break missingId;
      }

      missingName = "itQq";
      IconTextView qqButton = (IconTextView) view.findViewById(R.id.it_qq);
      if (qqButton == null) {
        break missingId;
      }

      missingName = "itScan";
      IconTextView scanButton = (IconTextView) view.findViewById(R.id.it_scan);
      if (scanButton == null) {
        break missingId;
      }

      missingName = "itWb";
      IconTextView wbButton = (IconTextView) view.findViewById(R.id.it_wb);
      if (wbButton == null) {
        break missingId;
      }

      missingName = "itWx";
      IconTextView wxButton = (IconTextView) view.findViewById(R.id.it_wx);
      if (wxButton == null) {
        break missingId;
      }

      missingName = "ivAddFriendQr";
      ImageView addFriendQrImage = (ImageView) view.findViewById(R.id.iv_add_friend_qr);
      if (addFriendQrImage == null) {
        break missingId;
      }

      missingName = "rlAddContainer";
      ConstraintLayout addContainer = (ConstraintLayout) view.findViewById(R.id.rl_add_container);
      if (addContainer == null) {
        break missingId;
      }

      missingName = "rlEnterGroupContainer";
      ConstraintLayout enterGroupContainer = (ConstraintLayout) view.findViewById(R.id.rl_enter_group__container);
      if (enterGroupContainer == null) {
        break missingId;
      }

      missingName = "rlMobileContainer";
      ConstraintLayout mobileContainer = (ConstraintLayout) view.findViewById(R.id.rl_mobile_container);
      if (mobileContainer == null) {
        break missingId;
      }

      missingName = "rlQqContainer";
      ConstraintLayout qqContainer = (ConstraintLayout) view.findViewById(R.id.rl_qq_container);
      if (qqContainer == null) {
        break missingId;
      }

      missingName = "rlScanContainer";
      ConstraintLayout scanContainer = (ConstraintLayout) view.findViewById(R.id.rl_scan_container);
      if (scanContainer == null) {
        break missingId;
      }

      missingName = "rlWbContainer";
      ConstraintLayout wbContainer = (ConstraintLayout) view.findViewById(R.id.rl_wb_container);
      if (wbContainer == null) {
        break missingId;
      }

      missingName = "rlWxContainer";
      ConstraintLayout wxContainer = (ConstraintLayout) view.findViewById(R.id.rl_wx_container);
      if (wxContainer == null) {
        break missingId;
      }

      missingName = "tvAddDesc";
      TextView addDescText = (TextView) view.findViewById(R.id.tv_add_desc);
      if (addDescText == null) {
        break missingId;
      }

      missingName = "tvAddFriendAccount";
      TextView addFriendAccountText = (TextView) view.findViewById(R.id.tv_add_friend_account);
      if (addFriendAccountText == null) {
        break missingId;
      }

      missingName = "tvAddFriendSearch";
      TextView addFriendSearchText = (TextView) view.findViewById(R.id.tv_add_friend_search);
      if (addFriendSearchText == null) {
        break missingId;
      }

      missingName = "tvAddName";
      TextView addNameText = (TextView) view.findViewById(R.id.tv_add_name);
      if (addNameText == null) {
        break missingId;
      }

      missingName = "tvEnterDesc";
      TextView enterDescText = (TextView) view.findViewById(R.id.tv_enter_desc);
      if (enterDescText == null) {
        break missingId;
      }

      missingName = "tvEnterName";
      TextView enterNameText = (TextView) view.findViewById(R.id.tv_enter_name);
      if (enterNameText == null) {
        break missingId;
      }

      missingName = "tvMbDesc";
      TextView mbDescText = (TextView) view.findViewById(R.id.tv_mb_desc);
      if (mbDescText == null) {
        break missingId;
      }

      missingName = "tvMbName";
      TextView mbNameText = (TextView) view.findViewById(R.id.tv_mb_name);
      if (mbNameText == null) {
        break missingId;
      }

      missingName = "tvQqDesc";
      TextView qqDescText = (TextView) view.findViewById(R.id.tv_qq_desc);
      if (qqDescText == null) {
        break missingId;
      }

      missingName = "tvQqName";
      TextView qqNameText = (TextView) view.findViewById(R.id.tv_qq_name);
      if (qqNameText == null) {
        break missingId;
      }

      missingName = "tvScanDesc";
      TextView scanDescText = (TextView) view.findViewById(R.id.tv_scan_desc);
      if (scanDescText == null) {
        break missingId;
      }

      missingName = "tvScanName";
      TextView scanNameText = (TextView) view.findViewById(R.id.tv_scan_name);
      if (scanNameText == null) {
        break missingId;
      }

      missingName = "tvWbDesc";
      TextView wbDescText = (TextView) view.findViewById(R.id.tv_wb_desc);
      if (wbDescText == null) {
        break missingId;
      }

      missingName = "tvWbName";
      TextView wbNameText = (TextView) view.findViewById(R.id.tv_wb_name);
      if (wbNameText == null) {
        break missingId;
      }

      missingName = "tvWxDesc";
      TextView wxDescText = (TextView) view.findViewById(R.id.tv_wx_desc);
      if (wxDescText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty-one children were found.
      missingName = "tvWxName";
      TextView wxNameText = (TextView) view.findViewById(R.id.tv_wx_name);
      if (wxNameText == null) {
        break missingId;
      }

      // The root is cast here, after every child has been found, so a root of the wrong type is
      // only detected once all the ID lookups have passed.
      return new AddFriendBinding((ConstraintLayout) view, addButton, enterButton, mbButton,
          qqButton, scanButton, wbButton, wxButton, addFriendQrImage, addContainer,
          enterGroupContainer, mobileContainer, qqContainer, scanContainer, wbContainer,
          wxContainer, addDescText, addFriendAccountText, addFriendSearchText, addNameText,
          enterDescText, enterNameText, mbDescText, mbNameText, qqDescText, qqNameText,
          scanDescText, scanNameText, wbDescText, wbNameText, wxDescText, wxNameText);
    }
    // Reached only through a break. The message is the fixed prefix plus the recorded name, for
    // example "Missing required view with ID: tvWxName" when the last lookup fails; the name is
    // the camel-case form, not the resource ID string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
