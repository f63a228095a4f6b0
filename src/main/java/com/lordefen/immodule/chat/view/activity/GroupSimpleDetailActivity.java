/*
 * Shows a group's avatar, name, intro and member count, with one action button that either asks to
 * join or opens the group chat. initView chooses the detail request from the "type" extra:
 * "qrcode" looks the group up by QR code and anything else looks it up by id. The presenter
 * answers through getGroupDetail, which fills the views and sets the button text. execute then
 * branches on that text, so the label set in getGroupDetail decides what a tap does.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import imageloader.Glide;

import diskcache.DiskCacheStrategy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.ButtonStyles;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.ThemeManager;

import res.R;

import bean.NoticeBean;

import model.GroupInfo;

import presenter.GroupPresenter;
import presenter.GroupPresenterImpl;

import views.GroupView;

/**
 * 群简要信息界面
 */
@Route(path = "/chat/GroupSimpleDetailActivity")
public class GroupSimpleDetailActivity extends MyBaseActivity implements GroupView {

    /**
     * Holds the most recently created instance until that instance is destroyed.
     */
    public static Activity current;
    ImageView avatarView;
    TextView nameView;
    TextView memberCountView;
    TextView descView;
    Button actionButton;
    String groupId;
    GroupInfo groupInfo;
    /**
     * Results from this presenter come back through the GroupView callbacks below.
     */
    GroupPresenter presenter = new GroupPresenterImpl(this);
    private String type = "";//进入方式: addGroup、qrcode 等

    @Override
    protected int initLayoutId() {

        return R.layout.group_simple_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so that other code can reach the open screen through current.
        current = this;
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if no newer instance has replaced it, so destroying an
        // older screen leaves the newer one reachable.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        titleName.setText(getString(R.string.detail_info));
        titleBack.setVisibility(View.VISIBLE);
        avatarView = (ImageView) findViewById(R.id.group_head_avatar);
        nameView = (TextView) findViewById(R.id.group_simple_name);
        descView = (TextView) findViewById(R.id.group_simple_desc);
        memberCountView = (TextView) findViewById(R.id.group_simple_member_count);
        actionButton = (Button) findViewById(R.id.group_simple_btn);
        ButtonStyles.btnBigStates(actionButton);
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");

        // "addGroup" and unknown types both fetch by id; only "qrcode" uses the QR-code lookup.
        if (type.equals("addGroup")) {
            presenter.getGroupDetail(groupId);
        } else if (type.equals("qrcode")) {
            presenter.getGroupDetailByQrCode(groupId);
        } else {
            presenter.getGroupDetail(groupId);
        }

    }

    /**
     * Bound to the action button. Joining opens the request text screen with the group id as both
     * "userId" and "group_account" and keeps this screen open. Entering opens ChatActivity with
     * chatType 1 and closes this screen.
     */
    public void execute(View view) {
        if (actionButton.getText().toString()
                .equals(getString(R.string.join_group))) {
            startActivity(
                    new Intent(GroupSimpleDetailActivity.this, LimitTextActivity.class)
                            .putExtra("userId", groupId)
                            .putExtra("group_account", groupId).putExtra("type", "add_group"));
        } else {
            startActivity(new Intent(GroupSimpleDetailActivity.this, ChatActivity.class)
                    .putExtra("chatType", 1)
                    .putExtra("userId", groupId));
            finish();
        }
    }

    @Override
    public void addResult(String flag, String message) {

    }

    @Override
    public void exitResult(String flag, String message) {

    }

    @Override
    public void dismissResult(String flag, String message) {

    }

    @Override
    public void changeResult(String flag, String message, ContentValues values) {

    }

    @Override
    public void getGroupMembers(String flag, GroupInfo groupInfo, String message) {

    }

    @Override
    public void getGroupDetail(final String code, final Object object) {
        // The view updates are posted to the main thread because the presenter may call back from
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code "1" means success and object is a GroupInfo; any other code carries an
                // error message string, which is passed to resultCode.
                if (code.equals("1")) {
                    groupInfo = (GroupInfo) object;
                    if (groupInfo != null) {
                        // An empty avatar, name or intro leaves the layout's default in place. The
                        // member count is shown with a suffix, so 12 becomes "12人".
                        if (!TextUtils.isEmpty(groupInfo.getGroup_avatar())) {
                            Glide.with(GroupSimpleDetailActivity.this).load(groupInfo.getGroup_avatar())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(ThemeManager.getLordefenTheme().getDefauleImageDrawble())
                                    .into(avatarView);
                        }
                        if (!TextUtils.isEmpty(groupInfo.getGroup_name())) {
                            nameView.setText(groupInfo.getGroup_name());
                        }
                        if (!TextUtils.isEmpty(groupInfo.getGroup_intro())) {
                            descView.setText(groupInfo.getGroup_intro());
                        }
                        memberCountView.setText(groupInfo.getMember_count() + "人");

                        // Only "addGroup" looks at membership: a null status or "stranger" offers
                        // joining, "host" or "member" offers entering, and any other status leaves
                        // the button text unchanged. Every other entry type always offers
                        // entering.
                        if (type.equals("addGroup")) {
                            if (groupInfo.getStatus() == null) {
                                actionButton.setText(getString(R.string.join_group));
                            } else if (groupInfo.getStatus().equals("stranger")) {
                                actionButton.setText(getString(R.string.join_group));
                            } else if (groupInfo.getStatus().equals("host")) {
                                actionButton.setText(getString(R.string.enter_group));
                            } else if (groupInfo.getStatus().equals("member")) {
                                actionButton.setText(getString(R.string.enter_group));
                            }
                        } else {
                            actionButton.setText(getString(R.string.enter_group));
                        }
                    } else {
                        // A successful call that returns no group means the group does not exist,
                        // so the user is told and the screen closes.
                        showToast(getString(R.string.no_group));
                        finish();
                    }
                } else {
                    resultCode(code, (String) object);
                }
            }
        });

    }

    @Override
    public void deleteMember(String flag, String message) {

    }

    @Override
    public void addGroupResult(String flag, String message) {

    }

    @Override
    public void getNoticeResult(NoticeBean noticeBean, int mode) {

    }

    @Override
    public void getMemberSettingResult(String no_disturb_flag, String notice_flag,
            int pin_flag) {

    }
}
