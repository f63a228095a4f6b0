/*
 * Screen for inviting people into a group: it can open the group chat, pick contacts to add, open
 * search, or share a group link through SMS and the share buttons. initView reads the group extras
 * and asks the presenter for share content keyed by the group QR code. The presenter answers
 * through getShareContent, which fills the share fields on success. addFriendClick routes each tap
 * by view id, and any share tap made before those fields arrive requests the content again.
 * onActivityResult passes picked members either back to the caller or on to the group details
 * screen, depending on the "type" extra.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.guoshi.share.ShareUtils;
import com.lordefen.guoshi.share.activity.IShareView;
import com.lordefen.guoshi.share.activity.WBEntryActivity;
import com.lordefen.guoshi.share.presenter.ShareImpl;
import com.lordefen.guoshi.share.presenter.SharePresenter;
import com.lordefen.searchmodule.search.activity.SearchIntentActivity;
import com.tencent.tauth.Tencent;

import resource.R;

import http.HttpApi;
import http.HttpResponse;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShareGroupActivity extends MyBaseActivity implements IShareView {

  /**
   * These request codes tell onActivityResult where to send the picker's members. Both launch the
   * same contact picker.
   */
  private final static int PICK_MEMBERS_REQUEST = 1001;
  private final static int GROUP_DETAILS_REQUEST = 1002;

  String groupId;
  String groupName;
  String groupType;
  private String groupQRCode;
  String shareUrl;
  String shareImage;
  String shareTitle;
  String shareDescription;

  /**
   * The presenter reports back through this activity's getShareContent, which it receives as the
   * IShareView.
   */
  SharePresenter presenter = new ShareImpl(this);

  ShareUtils shareUtils = ShareUtils.getInstance(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initView() {
    findViewById(R.id.rl_search).setVisibility(View.GONE);
    findViewById(R.id.add_friend_qrcord).setVisibility(View.GONE);
    findViewById(R.id.add_scan).setVisibility(View.GONE);
    titleName.setText(getString(R.string.share_group));
    titleBack.setVisibility(View.VISIBLE);
    // Any of these extras may be missing and then read as null. A null "type" is treated like any
    // value other than "new".
    groupId = getIntent().getStringExtra("groupId");
    groupQRCode = getIntent().getStringExtra("groupQRCode");
    groupName = getIntent().getStringExtra("groupName");
    groupType = getIntent().getStringExtra("type");
    // The share fields stay null until getShareContent receives the response; a share button tapped
    // before then requests the content again instead of sharing.
    presenter.getShareContent(HttpApi.SHARE_GROUP_CONTENT, groupQRCode);
  }

  @Override protected int initLayoutId() {
    return R.layout.chat_add_friend_layout;
  }

  /**
   * Branch order matters here: the null-shareUrl test comes before the individual share branches,
   * so no share runs with null link content.
   */
  public void addFriendClick(View view) {
    int id = view.getId();
    if (id == R.id.to_chat_group) {
      startActivity(new Intent(ShareGroupActivity.this, ChatActivity.class).putExtra("userId", groupId)
          .putExtra("nickname", groupName)
          .putExtra("chatType", 1));
      finish();
    } else if (id == R.id.yimeng_friend) {
      int requestCode;
      // For example, with type "new" (a group just created), the picked members continue to
      // GroupDetailsActivity. With null or any other type, they are returned to whoever opened
      // this screen.
      if (groupType != null && groupType.equals("new")) {
        requestCode = GROUP_DETAILS_REQUEST;
      } else {
        requestCode = PICK_MEMBERS_REQUEST;
      }
      startActivityForResult(new Intent(ShareGroupActivity.this, GroupPickContactsActivity.class).putExtra("groupId", groupId)
          .putExtra("type", "add"), requestCode);
    } else if (id == R.id.add_sreach) {
      startActivity(new Intent(ShareGroupActivity.this, SearchIntentActivity.class).putExtra("type", 0));
      finish();
    } else if (id == R.id.add_friend_qrcord) {
      ARouter.getInstance().build("/mine/ProfileQrcodeActivity").withString("groupid", "0").navigation();
    } else if (shareUrl == null && (id == R.id.add_contact_phone
        || id == R.id.add_we_chat || id == R.id.add_qq_friend
        || id == R.id.add_to_weibo)) {
      presenter.getShareContent(HttpApi.SHARE_GROUP_CONTENT, groupQRCode);
    } else if (id == R.id.add_contact_phone) {
      // The SMS body is the description, a colon and a space, then the link. For example, "desc"
      // and "url" give "desc: url".
      sendSms(shareDescription + ": " + shareUrl);
    } else if (id == R.id.add_we_chat) {
      shareUtils.shareUrl(shareUrl, shareTitle, shareDescription, shareImage, 1);
    } else if (id == R.id.add_qq_friend) {
      shareUtils.shareToQQ(shareUrl, shareImage, shareTitle, shareDescription);
    } else if (id == R.id.add_to_weibo){
      Intent intent = new Intent(ShareGroupActivity.this, WBEntryActivity.class);
      intent.putExtra("type", "app");
      intent.putExtra("share_url",shareUrl);
      intent.putExtra("share_title",shareTitle);
      intent.putExtra("share_description",shareDescription);
      startActivity(intent);
    }
  }

  /**
   * resultCode is not checked here. When data is null, this screen stays open and nothing is
   * forwarded.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PICK_MEMBERS_REQUEST) {
      if (data != null) {
        Intent intent = new Intent();
        // The member array is forwarded under the same "newmembers" key it arrived with.
        intent.putExtra("newmembers", data.getStringArrayExtra("newmembers"));
        setResult(RESULT_OK, intent);
        finish();
      }
    } else if (requestCode == GROUP_DETAILS_REQUEST) {
      // The intent is built before the null check but is started only when the picker returned
      // data.
      Intent intent = new Intent(this, GroupDetailsActivity.class);
      if (data != null) {
        intent.putExtra("newmembers", data.getStringArrayExtra("newmembers"));
        intent.putExtra("type", "new");
        intent.putExtra("groupId", groupId);
        startActivity(intent);
        finish();
      }
    } else if (requestCode == 10103) {
      // QQ share result
      Tencent.onActivityResultData(requestCode, resultCode, data, shareUtils.qqListener);
    }
  }

  /**
   * url works as a status flag here. "1" means httpResultData is the share payload. Any other
   * value means httpResultData is a String message, handed to the base class's resultCode.
   */
  @Override public void getShareContent(String url, Object httpResultData) {
    if (url.equals("1")) {
      HttpResponse.HttpResultData data = (HttpResponse.HttpResultData) httpResultData;
      shareTitle = data.getTitle();
      shareUrl = data.getUrl();
      shareDescription = data.getDescription();
      shareImage = data.getImage();
    } else {
      resultCode(url, (String)httpResultData);
    }
  }

  /**
   * The "smsto:" URI has no recipient, so the messaging app opens with only the body filled in and
   * the user chooses who to send it to.
   */
  private void sendSms(String sms) {
    Uri uri = Uri.parse("smsto:");
    Intent it = new Intent(Intent.ACTION_VIEW, uri);
    it.putExtra("sms_body", sms);
    it.setType("vnd.android-dir/mms-sms");
    startActivity(it);
  }
}
