/*
 * Add-contacts screen: it offers search, the user's own QR code, scanning, and invites by SMS or
 * social share. Share title, URL, description and image are fetched through SharePresenter at
 * creation and arrive in getShareContent; until then, share clicks request them again. Scan
 * results return in onActivityResult. There, a QR-page link opens a user or group profile
 * depending on the login status, another web link opens the web screen, and any other text opens a
 * plain text screen.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.qrcode.CaptureActivity;
import com.lordefen.basemodule.qrcode.ScanTxtActivity;
import com.lordefen.guoshi.share.ShareUtils;
import com.lordefen.guoshi.share.activity.IShareView;
import com.lordefen.guoshi.share.activity.WBEntryActivity;
import com.lordefen.guoshi.share.presenter.ShareImpl;
import com.lordefen.guoshi.share.presenter.SharePresenter;
import com.lordefen.searchmodule.search.activity.SearchIntentActivity;
import com.tencent.tauth.Tencent;

import res.R;

import util.AppPreferences;
import util.HttpApi;
import util.HttpResponse;

import app.navigation2.Router;

@Route(path = "/chat/AddFriendActivity")
public class AddFriendActivity extends MyBaseActivity implements IShareView {

    private static final String TAG = "AddFriendActivity";
    /**
     * Request code for the scan screen, matched again in onActivityResult; it is static and never
     * changed.
     */
    private static int scanRequestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share fields stay null until getShareContent reports success, so share actions
        // taken earlier request the content again instead of sharing.
        sharePresenter.getShareContent(HttpApi.SHARE_CONTENT, null);
    }

    TextView accountText;
    /**
     * Both helpers take this activity at field initialisation, so they exist before onCreate calls
     * getShareContent.
     */
    SharePresenter sharePresenter = new ShareImpl(this);
    String shareTitle;
    String shareUrl;
    String shareDescription;
    ShareUtils shareUtils = ShareUtils.getInstance(this);
    String shareImage;

    @Override
    protected void initView() {
        titleName.setText(getString(R.string.add_contacts));
        titleBack.setVisibility(View.VISIBLE);

        accountText = (TextView) findViewById(R.id.add_friend_jizang);
        String userAccount = AppPreferences.getInstance().getValueFromPreferences
                ("user_account", getString(R.string.no_fill));
        // The stored account falls back to the no_fill string when none is saved.
        accountText.setText(getString(R.string.my_account) + userAccount);
        findViewById(R.id.yimeng_friend).setVisibility(View.GONE);
        findViewById(R.id.to_chat_group).setVisibility(View.GONE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_add_friend_layout;
    }

    public void addFriendClick(View v) {
        int id = v.getId();
        // Only the four share-based buttons need shareUrl; search, QR code and scan work without
        // share content.
        if (shareUrl == null && (id == R.id.add_contact_phone
                || id == R.id.add_we_chat
                || id == R.id.add_qq_friend
                || id == R.id.add_to_weibo)) {
            sharePresenter.getShareContent(HttpApi.SHARE_CONTENT, null);
            return;
        }
        if (id == R.id.add_sreach) {
            startActivity(new Intent(this, SearchIntentActivity.class)
                    .putExtra("type", 0));
            // Finishing removes this screen, so going back from search does not return here.
            finish();
        } else if (id == R.id.add_friend_qrcord) {
            Router.getInstance().build("/mine/ProfileQrcodeActivity")
                    .withString("groupid", "0").navigation();
        } else if (id == R.id.add_contact_phone) {
            sendSms(shareDescription + ": " + shareUrl);
        } else if (id == R.id.add_we_chat) {
            shareUtils.shareUrl(shareUrl, shareTitle, shareDescription, shareImage, 1);
        } else if (id == R.id.add_qq_friend) {
            shareUtils.shareToQQ(shareUrl, shareImage, shareTitle, shareDescription);
        } else if (id == R.id.add_scan) {
            startActivityForResult(new Intent(AddFriendActivity.this, CaptureActivity.class), scanRequestCode);
        } else if (id == R.id.add_to_weibo) {
            Intent intent = new Intent(this, WBEntryActivity.class);
            intent.putExtra("type", "app");
            intent.putExtra("share_url", shareUrl);
            intent.putExtra("share_title", shareTitle);
            intent.putExtra("share_description", shareDescription);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are handled only with RESULT_OK and a non-null intent; a cancelled scan
        // does nothing.
        if (requestCode == scanRequestCode) {
            if (resultCode == RESULT_OK && null != data) {
                String result = data.getExtras().getString("result");
                Log.e(TAG, "result " + result);
                if (result.contains("PMCoreClient/qrPage")) {
                    // Example: "…PMCoreClient/qrPage?argument=user-42" splits on "argument=" to
                    // "user-42", then on "-" to ["user", "42"]. arg[0] picks the kind and the last
                    // piece is the id, so "group-7" would open group 7.
                    String[] content = result.split("argument=");
                    String[] arg = content[content.length - 1].split("-");
                    if (arg[0].equals("user")) {
                        // Login status 1 opens the profile with scene qrcode. Status 2 only shows
                        // a toast asking to bind a phone number. Any other value sends the user to
                        // the login screen.
                        if (AppPreferences.getInstance().getLoginStatus() == 1) {
                            startActivity(new Intent(this, UserInfoActivity.class)
                                    .putExtra("userId", arg[arg.length - 1]).putExtra("scene", "qrcode"));
                        } else if (AppPreferences.getInstance().getLoginStatus() == 2) {
                            showToast("请先绑定手机号,这里应该跳转");
                        } else {
                            showToast("您还未登录，请先登录");
                            Router.getInstance().build("/login/LoginActivity").navigation();
                        }
                    } else if (arg[0].equals("group")) {
                        if (AppPreferences.getInstance().getLoginStatus() == 1) {
                            startActivity(new Intent(this, GroupSimpleDetailActivity.class)
                                    .putExtra("groupId", arg[arg.length - 1]).putExtra("type", "qrcode"));
                        } else if (AppPreferences.getInstance().getLoginStatus() == 2) {
                            showToast("请先绑定手机号,这里应该跳转");
                        } else {
                            showToast("您还未登录，请先登录");
                            Router.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                } else if (result.contains("https://") || result.contains("http://")) {
                    Router.getInstance().build("/web/WebActivity").withString("url", result).navigation();
                } else {
                    startActivity(new Intent(this, ScanTxtActivity.class).putExtra("txt", result));
                }
            }
        } else if (requestCode == 10103) {
            // Results with request code 10103 are handed to Tencent.onActivityResultData together
            // with shareUtils.qqListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareUtils.qqListener);
        }
    }

    @Override
    public void getShareContent(String status, Object result) {
        // Status "1" means result is an HttpResponse.HttpResultData; otherwise result is treated
        // as a message string for resultCode.
        if (status.equals("1")) {
            HttpResponse.HttpResultData data = (HttpResponse.HttpResultData) result;
            shareTitle = data.getTitle();
            shareUrl = data.getUrl();
            shareDescription = data.getDescription();
            shareImage = data.getImage();
        } else {
            resultCode(status, (String) result);
        }
    }

    private void sendSms(String content) {
        // Opens an SMS compose screen with sms_body prefilled and no recipient set, using request
        // code 1002.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        startActivityForResult(intent, 1002);
    }
}
