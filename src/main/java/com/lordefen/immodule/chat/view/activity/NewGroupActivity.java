/*
 * Collects a new group's name, description, avatar and three on/off settings, then asks the group
 * presenter to create it. The description is typed in LimitTextActivity with type group_desc and
 * comes back as the "text" result. The avatar is picked through GalleryFinal, compressed and
 * uploaded, and the returned server id is kept. After addResult succeeds, its msg is used to fetch
 * group detail; getGroupDetail registers the group and opens ShareGroupActivity.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.improve.view.AvatarUploadView;
import com.lordefen.basemodule.widget.CircleImageView;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.hyphenate.easeui.utils.GroupEventHelper;

import resources.R;

import notice.NoticeBean;

import model.GroupEntity;

import upload.AvatarUploader;
import upload.AvatarUploaderImpl;

import util.EmojiUtils;
import util.PhotoUtils;

import presenter.GroupPresenter;
import presenter.GroupPresenterImpl;

import views.GroupResultView;

import photo.PhotoItem;

import java.io.File;
import java.util.List;

/**
 * 创建群
 */
public class NewGroupActivity extends MyBaseActivity implements CompoundButton.OnCheckedChangeListener, AvatarUploadView, GroupResultView {

    private EditText groupNameEdit;
    private EditText introEdit;
    private TextView descCounter;
    private CircleImageView avatarView;
    private RelativeLayout descLayout;
    private ToggleButton publicToggle;
    private ToggleButton inviteToggle;
    String userId;
    private ToggleButton addFriendToggle;

    /**
     * These flags are sent to createNewGroup as they are. Each starts at "0" and onCheckedChanged
     * sets it to "1" or "0".
     */
    private String isPublic = "0";
    private String allowInvite = "0";
    private String allowAddFriend = "0";

    /**
     * Stays null until getServerId reports a successful upload, so a group created with no avatar
     * sends null.
     */
    String avatarServerId = null;
    /**
     * Set only by onActivityResult. This, not introEdit's text, is what execute sends as the
     * intro.
     */
    String groupDesc = null;
    GroupPresenter groupPresenter = new GroupPresenterImpl(this);
    private static final int REQUEST_CODE_DESC = 0;
    AvatarUploader avatarUploader = new AvatarUploaderImpl(this);
    private static final String TAG = NewGroupActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        groupNameEdit = (EditText) findViewById(R.id.edit_group_name);
        introEdit = (EditText) findViewById(R.id.edit_group_introduction);
        descCounter = (TextView) findViewById(R.id.new_group_desc_num);
        avatarView = (CircleImageView) findViewById(R.id.new_group_avatar);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the gallery, and the picked photo comes back to
                // galleryCallback.
                PhotoUtils.getInstance(NewGroupActivity.this).configGall(galleryCallback);
            }
        });
        publicToggle = (ToggleButton) findViewById(R.id.tog_public_new_group);
        inviteToggle = (ToggleButton) findViewById(R.id.tog_invite_new_group);
        descLayout = (RelativeLayout) findViewById(R.id.rl_new_group_desc);
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group_desc type makes LimitTextActivity hand the text back without a server
                // call.
                startActivityForResult(new Intent(NewGroupActivity.this, LimitTextActivity.class)
                        .putExtra("type", "group_desc"), REQUEST_CODE_DESC);
            }
        });
        titleName.setText(getString(R.string.new_group));
        titleBack.setVisibility(View.VISIBLE);

        addFriendToggle = (ToggleButton) findViewById(R.id.tog_addfriend_new_group);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setEnabled(true);

        addFriendToggle = (ToggleButton) findViewById(R.id.tog_addfriend_new_group);
        addFriendToggle.setOnCheckedChangeListener(this);
        inviteToggle.setOnCheckedChangeListener(this);
        publicToggle.setOnCheckedChangeListener(this);
        userId = getIntent().getStringExtra("userId");
        groupNameEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            // Checks the character just before the cursor and deletes it when
            // EmojiUtils.isEmojiCharacter returns false. For example, with the cursor at 3, index
            // 2 is checked; index 0 is checked too. Each deletion fires this
            // watcher again.
            public void afterTextChanged(Editable editable) {
                int pos = groupNameEdit.getSelectionStart() - 1;
                if (pos >= 0) {
                    if (!EmojiUtils.isEmojiCharacter(editable.charAt(pos))) {
                        groupNameEdit.getText().delete(pos, pos + 1);
                    }
                }
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_group_new_layout;
    }


    /**
     * Sends the name as typed without checking it here. The reply arrives in addResult.
     */
    public void execute(View view) {
        String name = groupNameEdit.getText().toString();
        String intro = groupDesc;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(NewGroupActivity.this, getString(R.string.upload_message));
            }
        });
        groupPresenter.createNewGroup(name, intro, avatarServerId, isPublic, allowInvite, allowAddFriend, userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DESC:
                    // data is read without a null check; LimitTextActivity's group_desc path
                    // always attaches "text" with RESULT_OK.
                    groupDesc = data.getStringExtra("text");
                    int descLength = groupDesc.length();
                    // Unlike LimitTextActivity's counter, this shows the length used, e.g. a
                    // 42-character description shows 42.
                    descCounter.setText(String.valueOf(descLength));
                    introEdit.setText(groupDesc);
                    break;

            }
        }
    }

    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoItem> resultList) {
            if (resultList != null) {
                //图片压缩
                String inputPath = resultList.get(0).getPhotoPath();
                // The preview is drawn from the original file before compression.
                avatarView.setImageBitmap(PhotoUtils.pathToBitmap(inputPath));
                avatarView.postInvalidate();
                // Compresses into the same path it reads from. If no file exists at the returned
                // path, the original path is uploaded instead.
                String path = PhotoUtils.compressImage(inputPath, inputPath, 30);
                String finalPath = !new File(path).exists() ? inputPath : path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.show(NewGroupActivity.this, getString(R.string.upload_message));
                    }
                });
                // getServerId receives the upload outcome and dismisses the dialog shown just
                // before.
                avatarUploader.upLoadAvatarWithServiceID(new File(finalPath));
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    public void getServerId(String result, String serverId, String msg) {
        LoadingDialog.dismiss(this);
        if (result.equals("1")) {
            showToast(getString(R.string.upload_avatar_success));
            avatarServerId = serverId;
        } else {
            // On failure the serverId argument is passed to resultCode as the message.
            resultCode(result, serverId);
        }
    }

    @Override
    public void getResult(String result, String msg) {

    }

    @Override
    public void addResult(String result, String msg) {
        LoadingDialog.dismiss(this);
        if (result.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.new_group_success));
                }
            });
            // On success msg is used as the new group's id for the detail request that continues
            // in getGroupDetail.
            groupPresenter.getGroupDetail(msg);
        } else {
            resultCode(result, msg);
        }
    }

    @Override
    public void exitResult(String result, String msg) {

    }

    @Override
    public void dismissResult(String result, String msg) {

    }

    @Override
    public void changeResult(String result, String msg, ContentValues contentValues) {

    }

    @Override
    public void getGroupMembers(String result, GroupEntity groupEntity, String msg) {

    }

    @Override
    public void deleteMember(String result, String msg) {

    }

    @Override
    public void getGroupDetail(String result, Object groupDetail) {
        if (result.equals("1")) {
            // Here the success payload is cast directly to GroupEntity; a null entity leaves the
            // screen open.
            GroupEntity entity = (GroupEntity) groupDetail;
            if (entity != null) {
                GroupEventHelper.getInstance().addGroup(entity);
                // Registers the group, then opens ShareGroupActivity with its account, QR code and
                // name and type "new", and closes this screen.
                startActivity(new Intent(NewGroupActivity.this, ShareGroupActivity.class)
                        .putExtra("groupId", entity.getGroup_account())
                        .putExtra("groupQRCode", entity.getGroup_QRCode())
                        .putExtra("groupName", entity.getGroup_name())
                        .putExtra("type", "new"));
                finish();
            }
        } else {
            resultCode(result, (String) groupDetail);
        }
    }

    @Override
    public void addGroupResult(String result, String msg) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all three toggles, which are told apart by view id; any other id is
        // ignored.
        int id = buttonView.getId();
        if (id == R.id.tog_public_new_group) {
            if (isChecked) {
                isPublic = "1";//所有人可见
            } else {
                isPublic = "0";//所有人不可见
            }
        } else if (id == R.id.tog_addfriend_new_group) {
            if (isChecked) {
                allowAddFriend = "1";//开启添加好友
            } else {
                allowAddFriend = "0";//关闭添加
            }
        } else if (id == R.id.tog_invite_new_group) {
            if (isChecked) {
                allowInvite = "1";//开启群成员邀请
            } else {
                allowInvite = "0";//关闭群成员邀请
            }
        }
    }

    @Override
    public void getNoticeResult(NoticeBean notice, int position) {

    }

    @Override
    public void getMemberSettingResult(String result, String msg, int position) {

    }
}
