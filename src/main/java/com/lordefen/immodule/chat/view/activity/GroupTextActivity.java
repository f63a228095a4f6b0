/*
 * Edits a group's name, the user's in-group nickname, or the group notice, chosen by the "flag"
 * extra. For a name, confirming sends the new name through NoticePresenter; in nickname mode the
 * text goes straight back to the caller. For a notice, initView asks the presenter for the current
 * one, which arrives in getNoticeResult. Publishing first sends the notice as a message to the
 * "members" list, and the group info is changed only when sendNoticeResult reports success.
 * changeResult receives the outcome of either change, returns the text to the caller with
 * RESULT_OK and closes the screen.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import imageloader.Glide;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.ThemeManager;
import com.hyphenate.easeui.model.GroupDao;
import com.hyphenate.easeui.modelimpl.GroupDaoImpl;

import res.R;

import bean.NoticeBean;

import util.AppPreferences;

import presenter.NoticePresenter;
import presenter.NoticePresenterImpl;

import views.NoticeView;

import java.util.ArrayList;

/**
 * 群名称/群公告编辑界面
 *
 */
public class GroupTextActivity extends MyBaseActivity implements NoticeView {
    private static final String TAG = GroupTextActivity.class.getSimpleName();
    private EditText groupNameEdit;
    /**
     * Rebuilt from the notice text on each edit.
     */
    private StringBuffer noticeBuffer;
    private EditText contentEdit;
    NoticePresenter presenter = new NoticePresenterImpl(this);
    GroupDao groupDao = new GroupDaoImpl(this);
    /** 群组名称布局 */
    private LinearLayout groupNameLayout;
    /** 发布人头像 */
    private ImageView avatarView;
    /** 群公告发布人名称 */
    private TextView nameView;
    /** 群公告发布时间 */
    private TextView timeView;
    private RelativeLayout publisherLayout;
    private View dividerView;
    /**
     * Notice text set by getNoticeResult; sendNotice closes without publishing when the trimmed
     * input equals it.
     */
    private String originalNotice;

    /**
     * Returns a bare intent; the caller still has to add "flag", "title_name", "group_id" and the
     * other extras the chosen mode reads.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, GroupTextActivity.class);
    }

    @Override
    protected int initLayoutId() {

        return R.layout.group_text_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 标题名称.
     */
    public String getTitleName() {
        return getIntent().getStringExtra("title_name");
    }

    /**
     * 0：编辑群名称或群昵称 1：编辑群公告
     */
    public int getFlag() {

        // A missing extra yields 0, so the screen falls back to name editing.
        return getIntent().getIntExtra("flag", 0);
    }

    /**
     * 获取群组id.
     */
    public String getGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    @Override
    protected void initView() {
        dividerView = findViewById(R.id.view1);
        groupNameLayout = (LinearLayout) findViewById(R.id.group_name_layout);
        publisherLayout = (RelativeLayout) findViewById(R.id.who_published);
        contentEdit = (EditText) findViewById(R.id.content_tv);
        groupNameEdit = (EditText) findViewById(R.id.group_name_edit);
        titleBack.setVisibility(View.VISIBLE);
        nameView = (TextView) findViewById(R.id.name_p);
        timeView = (TextView) findViewById(R.id.time_p);
        avatarView = (ImageView) findViewById(R.id.img_p);
        titleName.setText(getTitleName());
        btnRight.setVisibility(View.VISIBLE);
        if (getFlag() == 0) {
            groupNameLayout.setVisibility(View.VISIBLE);

            String groupNick;
            // Nickname mode fills the field from "groupNick" and leaves the cursor where it is.
            // Name mode fills it from "group_name" and moves the cursor to the end.
            if (isShowNick()) {
                groupNick = getIntent().getStringExtra("groupNick");
                groupNameEdit.setText(groupNick);
            } else {
                groupNick = getIntent().getStringExtra("group_name");
                groupNameEdit.setText(groupNick);
                groupNameEdit.setSelection(groupNick.length());
            }

            groupNameEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Confirm is enabled only for non-empty text that differs from the
                    // "group_name" extra. For example, with the group name "Team", retyping "Team"
                    // or clearing the field disables it.
                    if (!TextUtils.isEmpty(s) && !s.toString().equals(getIntent().getStringExtra("group_name"))) {
                        btnRight.setEnabled(true);
                    } else {
                        btnRight.setEnabled(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (getFlag() == 1) {
            contentEdit.setVisibility(View.VISIBLE);
            // The current notice is requested here and filled in later by getNoticeResult.
            presenter.showNotice(getGroupId());

            contentEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    noticeBuffer = new StringBuffer(s);
                    // Any edit enables confirm, including the setText call in getNoticeResult.
                    btnRight.setEnabled(true);
                    // The tip fires only when the text is exactly 100 characters long.
                    if (noticeBuffer.toString().length() == 100) {
                        showToast(getString(R.string.group_notice_max_tip));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    /**
     * 是否显示群内昵称.
     */
    public boolean isShowNick() {
        return getIntent().getBooleanExtra("is_show_nick", false);
    }

    public void execute(View view) {
        switch (getFlag()) {
            case 0:
                // In nickname mode the confirm button returns the edited nickname to the caller.
                if (!isShowNick()) {
                    String name = groupNameEdit.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showToast(getString(R.string.group_name_null_tip));
                    } else {
                        // The rename goes through the presenter; changeResult with flag "name"
                        // then returns the text and closes the screen.
                        presenter.changeGroupInfo(getGroupId(), "group_name", name);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", groupNameEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 1:
                sendNotice();
                break;

            default:
                break;
        }
    }

    public void sendNotice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Input is trimmed before the empty check, so text made only of whitespace counts as
        // empty.
        final String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.group_content_null_tip));
        } else if (content.equals(originalNotice)) {
            finish();
        } else {
            builder.setMessage(getString(R.string.group_notice_hint))
                    .setPositiveButton(getString(R.string.publish), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Publishing first sends the notice text as a message to the members
                            // the caller passed in; the group's stored notice is changed only
                            // later, in sendNoticeResult.
                            ArrayList<String> members = getIntent().getStringArrayListExtra("members");
                            presenter.sendTextNoticeMessage(members, content, getGroupId());
                        }
                    }).setNegativeButton(getString(R.string.abrogate), new DialogInterface.OnClickListener() {
                // Cancel only dismisses the dialog, and nothing is sent.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.create().show();
        }

    }

    @Override
    public void changeResult(final String flag2, final String mode, final String flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mode "0" shows the message and keeps the screen open.
                if (mode.equals("0")) {
                    showToast(flag2);
                } else {
                    if (flag.equals("name")) {
                        showToast(getString(R.string.change_success));
                        Intent intent = new Intent();
                        intent.putExtra("content", groupNameEdit.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (flag.equals("notice") && mode.equals("1")) {
                        // The notice result reuses the launching intent, so the caller gets its
                        // own extras back plus "notice_content", which holds the untrimmed text.
                        Intent intent = getIntent();
                        intent.putExtra("notice_content", contentEdit.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        showToast(flag2);
                    }
                }
            }
        });

    }

    @Override
    public void sendNoticeResult(final String content, int flag) {
        // Flag 1 means the message was sent, and the notice field is then updated with the content
        // the presenter returns; any other flag shows content as an error message.
        if (flag == 1) {
            presenter.changeGroupInfo(getGroupId(), "notice", content);
        } else {
            showToast(content);
        }

    }

    @Override
    public void getNoticeResult(NoticeBean noticeBean) {
        // A null bean or an empty notice leaves the editor blank and the publisher row hidden.
        // originalNotice then stays null, so any non-empty text can be published.
        if (noticeBean != null) {
            String content = noticeBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                originalNotice = content;
                contentEdit.setText(content);
                dividerView.setVisibility(View.VISIBLE);
                publisherLayout.setVisibility(View.VISIBLE);
                // The publisher's avatar and name come from this user's stored preferences, not
                // from the notice; only the time comes from noticeBean.
                String avatar = AppPreferences.getInstance()
                        .getValueFromPreferences("avatar", "");
                String nickName = AppPreferences.getInstance()
                        .getValueFromPreferences("nickName", "");
                Glide.with(this).load(avatar).
                        placeholder(ThemeManager.getLordefenTheme().getDefauleImageDrawble()).into(avatarView);
                nameView.setText(nickName);
                timeView.setText(noticeBean.getPublishedTime());
            }
        }
    }
}
