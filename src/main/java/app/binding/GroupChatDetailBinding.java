/*
 * Holds typed references to the views of the activity_group_chat_detail layout: ConstraintLayout
 * and RelativeLayout containers, icon and label text views, dividers, toggle buttons, a member
 * RecyclerView and an exit button. inflate creates the layout and hands its root to bind, which
 * can also be called on an existing view. bind looks up the 43 child views one by one in a fixed
 * order and throws at the first one that is absent. Otherwise it passes all of them by position to
 * the constructor. The root must be a LinearLayout because bind casts it. Nothing here sets text,
 * listeners or toggle states; the binding only exposes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import chat.R;

public final class GroupChatDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; each other field was found by searching the tree
   * under it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The three divider fields are typed as plain View, so only base View operations such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View allowFriendDivider;

  @NonNull
  public final View allowJoinDivider;

  @NonNull
  public final View allowRecommendDivider;

  /**
   * No click listener is attached here, so what pressing this button does depends entirely on the
   * code holding the binding.
   */
  @NonNull
  public final Button btnExit;

  /**
   * IconTextView comes from an external widget library; the layout must declare this exact class
   * (or a subclass), since the value returned by findViewById is cast to the field's type.
   */
  @NonNull
  public final IconTextView bulletinIcon;

  /**
   * The ten cl fields are ConstraintLayout containers and are separate view objects from the tb
   * and tv fields with similar names; a listener or visibility change on one does not apply to the
   * other.
   */
  @NonNull
  public final ConstraintLayout clAllowFriendContainer;

  @NonNull
  public final ConstraintLayout clAllowJoinContainer;

  @NonNull
  public final ConstraintLayout clAllowRecommendContainer;

  @NonNull
  public final ConstraintLayout clDisturbContainer;

  @NonNull
  public final ConstraintLayout clIntroContainer;

  @NonNull
  public final ConstraintLayout clNameContainer;

  @NonNull
  public final ConstraintLayout clNickContainer;

  @NonNull
  public final ConstraintLayout clQrCodeContainer;

  @NonNull
  public final ConstraintLayout clShowNickContainer;

  @NonNull
  public final ConstraintLayout clStickContainer;

  /**
   * bind does not load an image into this view; it shows whatever the layout declares until a
   * caller changes it.
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * Keeps the resource ID's spelling unchanged as its field name, unlike the other fields, whose
   * names are converted from snake_case IDs.
   */
  @NonNull
  public final TextView mTvMoreMember;

  @NonNull
  public final View nameDivider;

  /**
   * nameIcon, nickIcon, qrIcon, bulletinIcon and searchIcon are all IconTextView and are found and
   * cast the same way as the plain TextView fields.
   */
  @NonNull
  public final IconTextView nameIcon;

  @NonNull
  public final View nickDivider;

  @NonNull
  public final IconTextView nickIcon;

  @NonNull
  public final View qrDivider;

  @NonNull
  public final IconTextView qrIcon;

  /**
   * These two containers are RelativeLayout, not ConstraintLayout like the cl fields; the declared
   * type must match the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlBulletinContainer;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  /**
   * No adapter or layout manager is set on this RecyclerView here, and a RecyclerView shows no
   * items until a caller supplies both.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final IconTextView searchIcon;

  /**
   * The six ToggleButton fields keep whatever checked state the layout declares; bind neither
   * reads nor changes it.
   */
  @NonNull
  public final ToggleButton tbAllowFriend;

  @NonNull
  public final ToggleButton tbAllowJoin;

  @NonNull
  public final ToggleButton tbAllowRecommend;

  @NonNull
  public final ToggleButton tbDisturb;

  @NonNull
  public final ToggleButton tbShowNick;

  @NonNull
  public final ToggleButton tbStick;

  /**
   * Ten TextView fields share one type, which makes the constructor's long positional list easy to
   * misorder without a compile error.
   */
  @NonNull
  public final TextView tvBulletin;

  @NonNull
  public final TextView tvClearMessage;

  @NonNull
  public final TextView tvGroupIntro;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNick;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvNickText;

  @NonNull
  public final TextView tvQrText;

  @NonNull
  public final TextView tvSearchMessage;

  /**
   * Arguments are positional and many share a type, so bind must pass them in exactly this order;
   * swapping two TextView or ToggleButton arguments still compiles but puts the wrong view in a
   * field. No null check is done here; only bind ensures every argument was found.
   */
  public GroupChatDetailBinding(@NonNull LinearLayout root, @NonNull View allowFriendDivider,
      @NonNull View allowJoinDivider, @NonNull View allowRecommendDivider,
      @NonNull Button btnExit, @NonNull IconTextView bulletinIcon,
      @NonNull ConstraintLayout clAllowFriendContainer,
      @NonNull ConstraintLayout clAllowJoinContainer,
      @NonNull ConstraintLayout clAllowRecommendContainer,
      @NonNull ConstraintLayout clDisturbContainer, @NonNull ConstraintLayout clIntroContainer,
      @NonNull ConstraintLayout clNameContainer, @NonNull ConstraintLayout clNickContainer,
      @NonNull ConstraintLayout clQrCodeContainer, @NonNull ConstraintLayout clShowNickContainer,
      @NonNull ConstraintLayout clStickContainer, @NonNull ImageView ivQrCode,
      @NonNull TextView mTvMoreMember, @NonNull View nameDivider, @NonNull IconTextView nameIcon,
      @NonNull View nickDivider, @NonNull IconTextView nickIcon, @NonNull View qrDivider,
      @NonNull IconTextView qrIcon, @NonNull RelativeLayout rlBulletinContainer,
      @NonNull RelativeLayout rlSearchContainer, @NonNull RecyclerView rvMembers,
      @NonNull IconTextView searchIcon, @NonNull ToggleButton tbAllowFriend,
      @NonNull ToggleButton tbAllowJoin, @NonNull ToggleButton tbAllowRecommend,
      @NonNull ToggleButton tbDisturb, @NonNull ToggleButton tbShowNick,
      @NonNull ToggleButton tbStick, @NonNull TextView tvBulletin,
      @NonNull TextView tvClearMessage, @NonNull TextView tvGroupIntro,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupNick, @NonNull TextView tvIntroText,
      @NonNull TextView tvNameText, @NonNull TextView tvNickText, @NonNull TextView tvQrText,
      @NonNull TextView tvSearchMessage) {
    this.root = root;
    this.allowFriendDivider = allowFriendDivider;
    this.allowJoinDivider = allowJoinDivider;
    this.allowRecommendDivider = allowRecommendDivider;
    this.btnExit = btnExit;
    this.bulletinIcon = bulletinIcon;
    this.clAllowFriendContainer = clAllowFriendContainer;
    this.clAllowJoinContainer = clAllowJoinContainer;
    this.clAllowRecommendContainer = clAllowRecommendContainer;
    this.clDisturbContainer = clDisturbContainer;
    this.clIntroContainer = clIntroContainer;
    this.clNameContainer = clNameContainer;
    this.clNickContainer = clNickContainer;
    this.clQrCodeContainer = clQrCodeContainer;
    this.clShowNickContainer = clShowNickContainer;
    this.clStickContainer = clStickContainer;
    this.ivQrCode = ivQrCode;
    this.mTvMoreMember = mTvMoreMember;
    this.nameDivider = nameDivider;
    this.nameIcon = nameIcon;
    this.nickDivider = nickDivider;
    this.nickIcon = nickIcon;
    this.qrDivider = qrDivider;
    this.qrIcon = qrIcon;
    this.rlBulletinContainer = rlBulletinContainer;
    this.rlSearchContainer = rlSearchContainer;
    this.rvMembers = rvMembers;
    this.searchIcon = searchIcon;
    this.tbAllowFriend = tbAllowFriend;
    this.tbAllowJoin = tbAllowJoin;
    this.tbAllowRecommend = tbAllowRecommend;
    this.tbDisturb = tbDisturb;
    this.tbShowNick = tbShowNick;
    this.tbStick = tbStick;
    this.tvBulletin = tvBulletin;
    this.tvClearMessage = tvClearMessage;
    this.tvGroupIntro = tvGroupIntro;
    this.tvGroupName = tvGroupName;
    this.tvGroupNick = tvGroupNick;
    this.tvIntroText = tvIntroText;
    this.tvNameText = tvNameText;
    this.tvNickText = tvNickText;
    this.tvQrText = tvQrText;
    this.tvSearchMessage = tvSearchMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout type rather than View, so callers get the root without
    // casting.
    return root;
  }

  @NonNull
  public static GroupChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without the root being added to it;
    // the explicit addView below runs only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_group_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws after the root has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static GroupChatDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by name.
    int id;
    // Assigned right before each break and read only by the final throw; a successful pass returns
    // from inside the labeled block.
    String missingId;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest in the
      // sequence is named. Removing a view from the layout means removing its lookup, its field
      // and its constructor argument together.
      id = R.id.allow_friend_divider;
      View allowFriendDivider = rootView.findViewById(id);
      if (allowFriendDivider == null) {
        missingId = "allowFriendDivider";
        break missingId;
      }

      id = R.id.allow_join_divider;
      View allowJoinDivider = rootView.findViewById(id);
      if (allowJoinDivider == null) {
        missingId = "allowJoinDivider";
        break missingId;
      }

      id = R.id.allow_recommend_divider;
      View allowRecommendDivider = rootView.findViewById(id);
      if (allowRecommendDivider == null) {
        missingId = "allowRecommendDivider";
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        missingId = "btnExit";
        break missingId;
      }

      id = R.id.bulletin_icon;
      IconTextView bulletinIcon = rootView.findViewById(id);
      if (bulletinIcon == null) {
        missingId = "bulletinIcon";
        break missingId;
      }

      id = R.id.cl_allow_friend_container;
      ConstraintLayout clAllowFriendContainer = rootView.findViewById(id);
      if (clAllowFriendContainer == null) {
        missingId = "clAllowFriendContainer";
        break missingId;
      }

      id = R.id.cl_allow_join_container;
      ConstraintLayout clAllowJoinContainer = rootView.findViewById(id);
      if (clAllowJoinContainer == null) {
        missingId = "clAllowJoinContainer";
        break missingId;
      }

      id = R.id.cl_allow_recommend_container;
      ConstraintLayout clAllowRecommendContainer = rootView.findViewById(id);
      if (clAllowRecommendContainer == null) {
        missingId = "clAllowRecommendContainer";
        break missingId;
      }

      id = R.id.cl_disturb_container;
      ConstraintLayout clDisturbContainer = rootView.findViewById(id);
      if (clDisturbContainer == null) {
        missingId = "clDisturbContainer";
        break missingId;
      }

      id = R.id.cl_intro_container;
      ConstraintLayout clIntroContainer = rootView.findViewById(id);
      if (clIntroContainer == null) {
        missingId = "clIntroContainer";
        break missingId;
      }

      id = R.id.cl_name_container;
      ConstraintLayout clNameContainer = rootView.findViewById(id);
      if (clNameContainer == null) {
        missingId = "clNameContainer";
        break missingId;
      }

      id = R.id.cl_nick_container;
      ConstraintLayout clNickContainer = rootView.findViewById(id);
      if (clNickContainer == null) {
        missingId = "clNickContainer";
        break missingId;
      }

      id = R.id.cl_qr_code_container;
      ConstraintLayout clQrCodeContainer = rootView.findViewById(id);
      if (clQrCodeContainer == null) {
        missingId = "clQrCodeContainer";
        break missingId;
      }

      id = R.id.cl_show_nick_container;
      ConstraintLayout clShowNickContainer = rootView.findViewById(id);
      if (clShowNickContainer == null) {
        missingId = "clShowNickContainer";
        break missingId;
      }

      id = R.id.cl_stick_container;
      ConstraintLayout clStickContainer = rootView.findViewById(id);
      if (clStickContainer == null) {
        missingId = "clStickContainer";
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        missingId = "ivQrCode";
        break missingId;
      }

      // The reported name and the field name are both the ID's unconverted spelling,
      // mTvMoreMember.
      id = R.id.mTvMoreMember;
      TextView mTvMoreMember = rootView.findViewById(id);
      if (mTvMoreMember == null) {
        missingId = "mTvMoreMember";
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = rootView.findViewById(id);
      if (nameDivider == null) {
        missingId = "nameDivider";
        break missingId;
      }

      id = R.id.name_icon;
      IconTextView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        missingId = "nameIcon";
        break missingId;
      }

      id = R.id.nick_divider;
      View nickDivider = rootView.findViewById(id);
      if (nickDivider == null) {
        missingId = "nickDivider";
        break missingId;
      }

      id = R.id.nick_icon;
      IconTextView nickIcon = rootView.findViewById(id);
      if (nickIcon == null) {
        missingId = "nickIcon";
        break missingId;
      }

      id = R.id.qr_divider;
      View qrDivider = rootView.findViewById(id);
      if (qrDivider == null) {
        missingId = "qrDivider";
        break missingId;
      }

      id = R.id.qr_icon;
      IconTextView qrIcon = rootView.findViewById(id);
      if (qrIcon == null) {
        missingId = "qrIcon";
        break missingId;
      }

      id = R.id.rl_bulletin_container;
      RelativeLayout rlBulletinContainer = rootView.findViewById(id);
      if (rlBulletinContainer == null) {
        missingId = "rlBulletinContainer";
        break missingId;
      }

      id = R.id.rl_search_container;
      RelativeLayout rlSearchContainer = rootView.findViewById(id);
      if (rlSearchContainer == null) {
        missingId = "rlSearchContainer";
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so this RecyclerView may sit at any
      // depth; if two views share the ID, the first match found is the one bound.
      id = R.id.rv_members;
      RecyclerView rvMembers = rootView.findViewById(id);
      if (rvMembers == null) {
        missingId = "rvMembers";
        break missingId;
      }

      id = R.id.search_icon;
      IconTextView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        missingId = "searchIcon";
        break missingId;
      }

      id = R.id.tb_allow_friend;
      ToggleButton tbAllowFriend = rootView.findViewById(id);
      if (tbAllowFriend == null) {
        missingId = "tbAllowFriend";
        break missingId;
      }

      id = R.id.tb_allow_join;
      ToggleButton tbAllowJoin = rootView.findViewById(id);
      if (tbAllowJoin == null) {
        missingId = "tbAllowJoin";
        break missingId;
      }

      id = R.id.tb_allow_recommend;
      ToggleButton tbAllowRecommend = rootView.findViewById(id);
      if (tbAllowRecommend == null) {
        missingId = "tbAllowRecommend";
        break missingId;
      }

      id = R.id.tb_disturb;
      ToggleButton tbDisturb = rootView.findViewById(id);
      if (tbDisturb == null) {
        missingId = "tbDisturb";
        break missingId;
      }

      id = R.id.tb_show_nick;
      ToggleButton tbShowNick = rootView.findViewById(id);
      if (tbShowNick == null) {
        missingId = "tbShowNick";
        break missingId;
      }

      id = R.id.tb_stick;
      ToggleButton tbStick = rootView.findViewById(id);
      if (tbStick == null) {
        missingId = "tbStick";
        break missingId;
      }

      id = R.id.tv_bulletin;
      TextView tvBulletin = rootView.findViewById(id);
      if (tvBulletin == null) {
        missingId = "tvBulletin";
        break missingId;
      }

      id = R.id.tv_clear_message;
      TextView tvClearMessage = rootView.findViewById(id);
      if (tvClearMessage == null) {
        missingId = "tvClearMessage";
        break missingId;
      }

      id = R.id.tv_group_intro;
      TextView tvGroupIntro = rootView.findViewById(id);
      if (tvGroupIntro == null) {
        missingId = "tvGroupIntro";
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        missingId = "tvGroupName";
        break missingId;
      }

      id = R.id.tv_group_nick;
      TextView tvGroupNick = rootView.findViewById(id);
      if (tvGroupNick == null) {
        missingId = "tvGroupNick";
        break missingId;
      }

      id = R.id.tv_intro_text;
      TextView tvIntroText = rootView.findViewById(id);
      if (tvIntroText == null) {
        missingId = "tvIntroText";
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = rootView.findViewById(id);
      if (tvNameText == null) {
        missingId = "tvNameText";
        break missingId;
      }

      id = R.id.tv_nick_text;
      TextView tvNickText = rootView.findViewById(id);
      if (tvNickText == null) {
        missingId = "tvNickText";
        break missingId;
      }

      id = R.id.tv_qr_text;
      TextView tvQrText = rootView.findViewById(id);
      if (tvQrText == null) {
        missingId = "tvQrText";
        break missingId;
      }

      id = R.id.tv_search_message;
      TextView tvSearchMessage = rootView.findViewById(id);
      if (tvSearchMessage == null) {
        missingId = "tvSearchMessage";
        break missingId;
      }

      // The cast to LinearLayout happens only after all 43 lookups succeed, so a wrong root type
      // throws ClassCastException instead of the missing-view NullPointerException.
      return new GroupChatDetailBinding((LinearLayout) rootView, allowFriendDivider,
          allowJoinDivider, allowRecommendDivider, btnExit, bulletinIcon, clAllowFriendContainer,
          clAllowJoinContainer, clAllowRecommendContainer, clDisturbContainer, clIntroContainer,
          clNameContainer, clNickContainer, clQrCodeContainer, clShowNickContainer,
          clStickContainer, ivQrCode, mTvMoreMember, nameDivider, nameIcon, nickDivider, nickIcon,
          qrDivider, qrIcon, rlBulletinContainer, rlSearchContainer, rvMembers, searchIcon,
          tbAllowFriend, tbAllowJoin, tbAllowRecommend, tbDisturb, tbShowNick, tbStick, tvBulletin,
          tvClearMessage, tvGroupIntro, tvGroupName, tvGroupNick, tvIntroText, tvNameText,
          tvNickText, tvQrText, tvSearchMessage);
    }
    // The message holds the field-style name, not the resource ID. For example, a missing
    // R.id.tv_group_name is reported as "tvGroupName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
