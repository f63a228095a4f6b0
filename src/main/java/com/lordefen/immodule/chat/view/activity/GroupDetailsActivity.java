/*
 * Shows a group chat's details screen: it fetches the group and its members through the presenter,
 * fills a grid with members plus trailing add and remove tiles, and shows settings toggles and
 * owner-only rows. initView wires the views, reads "groupId" from the launching intent and starts
 * the first fetch. The presenter answers through the view callbacks (getGroupMembers, addResult,
 * deleteMember, exitResult, dismissResult, changeResult, getMemberSettingResult), which post UI
 * changes with runOnUiThread. groupInfo and memberList are shared state: getGroupMembers sets
 * them, and the click handlers and onActivityResult read them. Sub-screens opened for a result
 * come back through onActivityResult, which dispatches on the request code to presenter calls or
 * view updates.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lordefen.basemodule.common.ConfirmDialog;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.TipDialog;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.GroupEventHelper;
import com.hyphenate.easeui.utils.IMHelper;
import com.hyphenate.easeui.widget.EaseExpandGridView;

import model.NoticeBean;
import model.ChatUser;

import entity.GroupInfo;
import entity.Contact;

import util.AppPreferences;
import util.HttpApi;

import adapter.GroupMemberAdapter;

import presenter.GroupPresenter;
import presenter.GroupPresenterImpl;

import contract.ConversationSettingView;
import contract.GroupDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊详情
 */

public class GroupDetailsActivity extends MyBaseActivity implements CompoundButton.OnCheckedChangeListener,
        ConversationSettingView, GroupDetailView {

    private static final String TAG = "GroupDetailsActivity";
    private EaseExpandGridView memberGridView;
    private Button exitGroupButton;
    private Button dismissGroupButton;
    private TextView allNumberText;

    private GroupMemberAdapter memberAdapter;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them. The name,
     * notice and intro editors use the literal codes 7003, 7004 and 7005 instead of constants.
     */
    private static final int REQUEST_ADD_MEMBERS = 0;
    private static final int REQUEST_DISMISS_GROUP = 1;
    private static final int REQUEST_EXIT_GROUP = 2;
    private static final int REQUEST_RESERVED = 5;
    private static final int REQUEST_DELETE_MEMBERS = 6;
    private static final int REQUEST_SHARE_GROUP = 7;

    /**
     * Read from the launching intent's "groupId" extra in initView. It keys every presenter call
     * and IMHelper call on this screen.
     */
    private String groupId;
    /**
     * Null until the first successful getGroupMembers. Its status is set on this side to "owner"
     * or "normal", and updateGroupViews and execute branch on that value.
     */
    private GroupInfo groupInfo;

    private TextView groupNameText;
    private TextView introduceText;
    private TextView announcementText;
    private TextView nickText;
    private RelativeLayout introduceLayout;
    private RelativeLayout announcementLayout;
    private RelativeLayout publicLayout;
    private RelativeLayout canInviteFriendLayout;
    private RelativeLayout canAddFriendLayout;
    private RelativeLayout searchMessageLayout;
    private ToggleButton addFriendToggle;
    private ToggleButton nickNameToggle;
    private ToggleButton inviteToggle;
    private ToggleButton publicToggle;
    private ToggleButton blockMessageToggle;
    private ToggleButton topChatToggle;
    private ToggleButton disturbToggle;
    private RelativeLayout shareGroupLayout;

    /**
     * Built at field initialisation with this activity as its view, so it exists before initView
     * uses it. Every presenter result comes back to this instance's callbacks.
     */
    private GroupPresenter groupPresenter = new GroupPresenterImpl(this);

    /**
     * Keys sent to changeGroupsInfo with the value "1" or "0". onCheckedChanged picks one key per
     * toggle.
     */
    private String ALLOW_FRIENDS_KEY = "allow_friends";
    private String ALLOW_INVITE_KEY = "allow_invite";
    private String ALLOW_JOIN_KEY = "allow_join";

    private List<ChatUser> contactList = new ArrayList<>();


    /**
     * Backing list of the grid adapter. It holds the real members (type 0), then an optional add
     * tile (type 2) and a remove tile (type 1). It is cleared and refilled in place on each fetch,
     * so the adapter keeps the same list reference.
     */
    List<Contact> memberList = new ArrayList<>();


    /**
     * Ids and names chosen in the delete picker, stored before deleteMemberFormGroup is called.
     * Only the ids are sent to the presenter.
     */
    String[] selectedMemberIds;
    String[] selectedMemberNames;


    /**
     * Returns an intent with no extras. The caller must add "groupId", and may add "type"="new"
     * with a "newmembers" array, because initView reads those extras.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, GroupDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_group_details_activity;
    }

    @Override
    protected void initView() {

        // The title-bar back arrow reports RESULT_OK to the caller before closing, as the back key
        // does in onKeyDown.
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                GroupDetailsActivity.this.finish();
            }
        });
        shareGroupLayout = (RelativeLayout) findViewById(R.id.rl_share_group);
        exitGroupButton = (Button) findViewById(R.id.btn_exit_group);
        allNumberText = (TextView) findViewById(R.id.group_all_number);
        memberGridView = (EaseExpandGridView) findViewById(R.id.group_detail_gridView);
        memberAdapter = new GroupMemberAdapter(GroupDetailsActivity.this,
                R.layout.chat_group_member_grid, memberList);
        memberAdapter.setMore_view(allNumberText);
        // The add and remove tiles start switched off. getGroupMembers turns them on after the
        // server answers.
        memberAdapter.setAll(false);
        memberAdapter.setAdd(false);
        memberAdapter.setAddClickListener(addMemberClickListener);
        memberAdapter.setMinusClickListener(deleteMemberClickListener);
        memberGridView.setAdapter(memberAdapter);

        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes memberList directly, which works because the adapter was built
                // on that same list. Only real member tiles (type 0) open a profile; the add and
                // remove tiles use the click listeners given to the adapter.
                if (memberList.get(position).getType() == 0) {
                    Intent intent = new Intent(GroupDetailsActivity.this, UserInfoActivity.class);
                    intent.putExtra("userId", memberList.get(position).getAccount());
                    intent.putExtra("scene", "hxid");

                    // The friend flag is set from the group's allow_friends value after each
                    // fetch. While adding friends is off, the profile opens with type "nofriend".
                    if (!memberAdapter.isFriend()) {
                        intent.putExtra("type", "nofriend");
                    }
                    startActivity(intent);
                }
            }
        });
        dismissGroupButton = (Button) findViewById(R.id.btn_dissmiss_group);
        announcementLayout = (RelativeLayout) findViewById(R.id.announcement_content);
        introduceLayout = (RelativeLayout) findViewById(R.id.introduce_content);
        groupNameText = (TextView) findViewById(R.id.group_detail_group_name);
        introduceText = (TextView) findViewById(R.id.group_detail_introduce);

        announcementText = (TextView) findViewById(R.id.group_detail_announcement);
        nickText = (TextView) findViewById(R.id.tv_group_nick_value);

        publicLayout = (RelativeLayout) findViewById(R.id.group_detail_public);
        canInviteFriendLayout = (RelativeLayout) findViewById(R.id.groupCanInviteFriend);
        canAddFriendLayout = (RelativeLayout) findViewById(R.id.groupCanAddFriend);
        searchMessageLayout = (RelativeLayout) findViewById(R.id.groupSearchMessage);

        addFriendToggle = (ToggleButton) findViewById(R.id.tog_addfriend_detail);
        blockMessageToggle = (ToggleButton) findViewById(R.id.tog_blockmessage_detail);
        topChatToggle = (ToggleButton) findViewById(R.id.tog_topchat_detail);
        inviteToggle = (ToggleButton) findViewById(R.id.tog_invite_detail);
        publicToggle = (ToggleButton) findViewById(R.id.tog_public_detail);
        disturbToggle = (ToggleButton) findViewById(R.id.disturb_message_detail);
        nickNameToggle = (ToggleButton) findViewById(R.id.tog_nickname_detail);


        inviteToggle.setOnCheckedChangeListener(this);
        addFriendToggle.setOnCheckedChangeListener(this);
        blockMessageToggle.setOnCheckedChangeListener(this);
        publicToggle.setOnCheckedChangeListener(this);
        nickNameToggle.setOnCheckedChangeListener(this);
        topChatToggle.setOnCheckedChangeListener(this);
        disturbToggle.setOnCheckedChangeListener(this);

        // getGroupMembers dismisses this loading dialog when the presenter answers, whether the
        // answer is a success or a failure.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LoadingDialog.show(GroupDetailsActivity.this,
                        getString(R.string.loading_message));
            }
        });
        groupId = getIntent().getStringExtra("groupId");
        groupPresenter.getGroupMembers(groupId);
        // A launch with type "new" adds the passed "newmembers" right away. That add runs
        // alongside the first fetch, and a successful addResult triggers another fetch.
        String actionType = getIntent().getStringExtra("type");
        if (actionType != null && actionType.equals("new")) {
            addFriends(getIntent().getStringArrayExtra("newmembers"));
        }
    }


    /**
     * Sets the top-chat, do-not-disturb, block and nickname toggles from the locally cached group
     * and conversation. When no cached group exists, it requests the members again instead. These
     * setChecked calls reach onCheckedChanged, but none of these four toggles is among the three
     * ids it acts on.
     */
    public void isShow() {
        final GroupInfo group = GroupEventHelper.getInstance().getGroupInfo(groupId);
        if (group == null) {
            groupPresenter.getGroupMembers(groupId);
        } else {
            if (IMHelper.getInstance().getMBCConversationByID(groupId).getStickConversation() == 1) {
                topChatToggle.setChecked(true);
            } else {
                topChatToggle.setChecked(false);
            }
            if (IMHelper.getInstance().getMBCConversationByID(groupId).getDoNotDisturb() == 1) {
                disturbToggle.setChecked(true);
            } else {
                disturbToggle.setChecked(false);
            }
            if (group.getBlock_group_msg() == 1) {
                blockMessageToggle.setChecked(true);
            } else {
                blockMessageToggle.setChecked(false);
            }


            if (group.getNick_show() == 1) {
                nickNameToggle.setChecked(true);
            } else {
                nickNameToggle.setChecked(false);
            }

        }
    }


    /**
     * Shows the loading dialog and asks the presenter to add the given accounts. The result
     * arrives in addResult, which refetches on success.
     */
    public void addFriends(String[] members) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(GroupDetailsActivity.this,
                        getString(R.string.loading_message));
            }
        });
        groupPresenter.addOthersGroup(groupId, members);

    }


    /**
     * Runs after each successful fetch. The title joins the name and member count, for example
     * name "Team" with 12 members gives "Team( 12 )". The intro row is only shown here, never
     * hidden, and these toggles are only switched on here because getGroupMembers has already set
     * them both ways.
     */
    private void updateGroupViews() {
        if (groupInfo != null) {

            if (!TextUtils.isEmpty(groupInfo.getGroup_name())) {
                titleName.setText(groupInfo.getGroup_name() + "( " + groupInfo.getMember_count() + " )");
                groupNameText.setText(groupInfo.getGroup_name());
            }
            if (!TextUtils.isEmpty(groupInfo.getGroup_intro())) {
                introduceLayout.setVisibility(View.VISIBLE);
                introduceText.setText(groupInfo.getGroup_intro());
            }

            if (groupInfo.getAllow_friends() == 1) {
                addFriendToggle.setChecked(true);
            }
            if (groupInfo.getAllow_join() == 1) {
                publicToggle.setChecked(true);
            }
            if (groupInfo.getAllow_invite() == 1) {
                inviteToggle.setChecked(true);
            }
            // getGroupMembers sets the status to "owner" only when the current account's member
            // entry is the group holder. An owner sees dismiss, share and the three permission
            // rows; a normal member sees the exit button instead.
            if (groupInfo.getStatus().equals("owner")) {
                exitGroupButton.setVisibility(View.GONE);
                shareGroupLayout.setVisibility(View.VISIBLE);
                dismissGroupButton.setVisibility(View.VISIBLE);
                publicLayout.setVisibility(View.VISIBLE);
                canInviteFriendLayout.setVisibility(View.VISIBLE);
                canAddFriendLayout.setVisibility(View.VISIBLE);

            } else if (groupInfo.getStatus().equals("normal")) {
                shareGroupLayout.setVisibility(View.GONE);
                exitGroupButton.setVisibility(View.VISIBLE);
                dismissGroupButton.setVisibility(View.GONE);
                canAddFriendLayout.setVisibility(View.GONE);
                canInviteFriendLayout.setVisibility(View.GONE);
                publicLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The back key sets RESULT_OK and closes this screen; other keys get the default handling.
     * Returning false does not undo the finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        setResult(RESULT_OK);
        finish();
        return false;

    }


    /**
     * Forwards only changes the user makes: isPressed is true only during a touch, so setChecked
     * calls from getGroupMembers or updateGroupViews send no request. For example, tapping the
     * public toggle on sends ALLOW_JOIN_KEY with "1". Toggle ids other than these three are
     * ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.tog_addfriend_detail) {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_FRIENDS_KEY, "1");
                } else {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_FRIENDS_KEY, "0");
                }
            }
        } else if (id == R.id.tog_public_detail) {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_JOIN_KEY, "1");
                } else {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_JOIN_KEY, "0");
                }
            }
        } else if (id == R.id.tog_invite_detail) {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_INVITE_KEY, "1");
                } else {
                    groupPresenter.changeGroupsInfo(groupId, ALLOW_INVITE_KEY, "0");
                }
            }
        }
    }

    /**
     * Shows the loading dialog and fetches the members again. It is used after a successful add or
     * delete so the grid and count match the server.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(GroupDetailsActivity.this,
                        getString(R.string.loading_message));
            }
        });
        groupPresenter.getGroupMembers(groupId);
    }


    /**
     * One click handler for all rows, chosen by view id. Taps on the rows that read groupInfo are
     * ignored until a successful fetch has set it.
     */
    public void execute(View view) {
        int id = view.getId();
        if (groupInfo == null && (id == R.id.rl_share_group
                || id == R.id.rl_change_group_name
                || id == R.id.groupAnnouncement
                || id == R.id.ll_group_introduce
                || id == R.id.groupMyNick
                || id == R.id.group_all_number)) {
            return;
        }
        // Only the owner can see the share row, because updateGroupViews hides it for normal
        // members.
        if (id == R.id.rl_share_group) {
            startActivityForResult(new Intent(GroupDetailsActivity.this, ShareGroupActivity.class)
                    .putExtra("groupQRCode", groupInfo.getGroup_QRCode())
                    .putExtra("groupId", groupInfo.getGroup_account()), REQUEST_SHARE_GROUP);
        } else if (id == R.id.btn_dissmiss_group) {//解散群组
            // Dismiss and exit first open ConfirmDialog. The presenter call happens in
            // onActivityResult only when the dialog returns RESULT_OK.
            startActivityForResult(new Intent(GroupDetailsActivity.this, ConfirmDialog.class), REQUEST_DISMISS_GROUP);
        } else if (id == R.id.btn_exit_group) { // 退出群组
            startActivityForResult(new Intent(GroupDetailsActivity.this, ConfirmDialog.class), REQUEST_EXIT_GROUP);
        } else if (id == R.id.rl_change_group_name) {
            // A non-owner's tap on the group name does nothing.
            if (groupInfo.getStatus().equals("owner")) {
                Intent intent = GroupTextActivity.newInstance(GroupDetailsActivity.this);
                intent.putExtra("title_name", getString(R.string.group_nick));
                intent.putExtra("flag", 0);
                intent.putExtra("group_id", groupId);
                intent.putExtra("group_name", groupInfo.getGroup_name());
                startActivityForResult(intent, 7003);
            }
        } else if (id == R.id.groupAnnouncement) {
            if (groupInfo.getStatus().equals("owner")) {
                Intent intent = GroupTextActivity.newInstance(GroupDetailsActivity.this);
                intent.putExtra("title_name", getString(R.string.group_notice));
                intent.putExtra("flag", 1);
                intent.putExtra("group_id", groupId);
                // The announcement editor gets only real member accounts. The add and remove tiles
                // share memberList, so they are filtered out by type.
                ArrayList<String> members = new ArrayList<String>();
                for (Contact member : memberList) {
                    if (member.getType() == 0) {
                        members.add(member.getAccount());
                    }
                }
                intent.putStringArrayListExtra("members", members);
                startActivityForResult(intent, 7004);

            } else {
                // A non-owner gets a tip dialog instead of the editor, and the dialog's result is
                // not used.
                new TipDialog(GroupDetailsActivity.this, null,
                        getString(R.string.group_notice_tip), null,
                        new TipDialog.OnResultListener() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {

                    }
                }, true).show();
            }

        } else if (id == R.id.rl_group_qrcode) {
            // Navigates through ARouter by path, carrying only groupId, so this row does not need
            // groupInfo and sits outside the null guard.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/ProfileQrcodeActivity").withString("groupid", groupId).navigation();
        } else if (id == R.id.ll_group_introduce) {
            // Passes the user's status, group account and current intro. The edited intro comes
            // back under request 7005.
            Intent intent = new Intent(GroupDetailsActivity.this, LimitTextActivity.class);
            intent.putExtra("type", groupInfo.getStatus());
            intent.putExtra("userId", groupInfo.getGroup_account());
            intent.putExtra("desc", groupInfo.getGroup_intro());
            startActivityForResult(intent, 7005);
        } else if (id == R.id.groupMessageFree) {
            // Sends the inverse of the current toggle state, for example checked sends 0. The
            // toggle itself changes only in getMemberSettingResult, after the server answers with
            // "1".
            if (blockMessageToggle.isChecked()) {
                groupPresenter.editMemberSetting(groupId, "block_group_msg", 0);
            } else {
                groupPresenter.editMemberSetting(groupId, "block_group_msg", 1);
            }

        } else if (id == R.id.groupTopChat) {
            // Flips the toggle first, then writes the sticky flag through IMHelper, so the UI does
            // not wait on any result. This toggle id is not one onCheckedChanged acts on.
            if (topChatToggle.isChecked()) {
                topChatToggle.setChecked(false);
                IMHelper.getInstance().setConversationStick(groupId, 0);

            } else {
                topChatToggle.setChecked(true);
                IMHelper.getInstance().setConversationStick(groupId, 1);
            }

        } else if (id == R.id.groupDisturb) {
            // Do-not-disturb follows the same pattern as top chat: the toggle flips immediately
            // and IMHelper gets 1 to mute or 0 to unmute.
            if (disturbToggle.isChecked()) {
                disturbToggle.setChecked(false);
                IMHelper.getInstance().setConversationNoDisturb(groupId, 0);
            } else {

                disturbToggle.setChecked(true);
                IMHelper.getInstance().setConversationNoDisturb(groupId, 1);
            }

        } else if (id == R.id.groupMyNick) {
            editGroupNickName();
        } else if (id == R.id.groupShowMemberNick) {
            // Works like the block row: it requests the inverse of the nickname toggle, and
            // getMemberSettingResult updates the toggle on success.
            if (nickNameToggle.isChecked()) {
                groupPresenter.editMemberSetting(groupId, "nick_show", 0);
            } else {
                groupPresenter.editMemberSetting(groupId, "nick_show", 1);
            }

        } else if (id == R.id.groupMassageFile) {
            Intent intent = ChatFileActivity.newInstance(this);
            intent.putExtra("account", groupId);
            startActivity(intent);
        } else if (id == R.id.groupClearMessage) {
            String group_clear_chats = getResources().getString(R.string.Whether_to_empty_all_chats);
            new TipDialog(this, null, group_clear_chats, null, new TipDialog.OnResultListener() {
                @Override
                public void onResult(boolean confirmed, Bundle bundle) {

                    if (confirmed) {
                        showClearSuccessToast();
                    }
                }
            }, true).show();
        } else if (id == R.id.groupSearchMessage) {
            Intent intent = AllSearchMessageActivity.newInstance(this);
            intent.putExtra("account", groupId);
            startActivity(intent);
        } else if (id == R.id.group_all_number) {
            // The list passed here includes the add and remove tiles, and the adapter's flags go
            // with it, so the full member screen can show the same tiles and friend rule. The
            // member count comes from groupInfo.
            Intent intent = new Intent(this, AllGroupMembersActivity.class);
            intent.putExtra("data", (Serializable) memberList);
            intent.putExtra("members", groupInfo.getMember_count());
            intent.putExtra("groupId", groupId);
            intent.putExtra("isAdd", memberAdapter.isAdd());
            intent.putExtra("isMinus", memberAdapter.isMinus());
            intent.putExtra("isFriend", memberAdapter.isFriend());
            startActivity(intent);
        }
    }

    /**
     * Opens a modal dialog that only its two buttons can close, prefilled with the nickname
     * currently shown. On confirm, empty input shows a toast and keeps the dialog open, and input
     * unchanged after trimming just closes it. For example, current "Amy" and input " Amy " closes
     * without a request. A new value updates the label at once and is sent keyed by the group
     * account.
     */
    public void editGroupNickName() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.chat_group_nick_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final EditText text = (EditText) dialog.findViewById(R.id.nickNameForThisGroup);

        final String nowNick = nickText.getText().toString().trim();
        if (!TextUtils.isEmpty(nowNick)) {
            text.setText(nowNick);
            text.setSelection(nowNick.length());
        }

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        Button sure = (Button) dialog.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputValue = text.getText().toString().trim();
                if (TextUtils.isEmpty(inputValue)) {
                    showToast(getString(R.string.input_none_tip));
                } else if (nowNick.equals(inputValue)) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    nickText.setText(inputValue);
                    groupPresenter.editNickName(groupInfo.getGroup_account(), inputValue);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    private void showClearSuccessToast() {
        Toast.makeText(this, getString(R.string.clear_success), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showIsTopChat(boolean isTop) {

    }

    /**
     * Sets the do-not-disturb toggle from the value the presenter reports.
     */
    @Override
    public void showIsDisturb(boolean isTop) {
        disturbToggle.setChecked(isTop);
    }

    @Override
    public void saveTopConversation(long result) {

    }

    @Override
    public void delTopConversation(long result) {
    }

    // 屏蔽成功
    @Override
    public void saveDisturb(long result) {
        // A result of at least 1 counts as success; 0 or a negative value leaves the toggle as it
        // was. The change is posted with runOnUiThread so it runs on the main thread.
        if (result >= 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disturbToggle.setChecked(true);
                    disturbToggle.invalidate();
                }
            });
        }
    }

    // 删除成功
    @Override
    public void delDisturb(long result) {
        // Same threshold as saveDisturb, but success unchecks the toggle.
        if (result >= 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disturbToggle.setChecked(false);
                    disturbToggle.invalidate();
                }
            });
        }
    }

    @Override
    public void clearRecord(boolean result) {

    }

    /**
     * Public field created with the activity and handed to the adapter in initView. It opens the
     * picker with type "add", and the picked accounts return as "newmembers" under
     * REQUEST_ADD_MEMBERS.
     */
    public View.OnClickListener addMemberClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(GroupDetailsActivity.this, GroupPickContactsActivity.class)
                    .putExtra("groupId", groupId).putExtra("type", "add"), REQUEST_ADD_MEMBERS);
        }
    };

    /**
     * Opens the same picker with type "delete". Picked ids return as "newmembers" and names as
     * "membersName" under REQUEST_DELETE_MEMBERS.
     */
    public View.OnClickListener deleteMemberClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startActivityForResult((new Intent(GroupDetailsActivity.this, GroupPickContactsActivity.class)
                    .putExtra("groupId", groupId).putExtra("type", "delete")), REQUEST_DELETE_MEMBERS);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act; a cancelled sub-screen changes nothing here.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_DISMISS_GROUP://解散群组
                    groupPresenter.dismissGroup(groupId);
                    break;
                case REQUEST_EXIT_GROUP: //离开群组
                    groupPresenter.exitGroup(groupId);
                    break;
                case REQUEST_ADD_MEMBERS: //添加群成员
                    addFriends(data.getStringArrayExtra("newmembers"));
                    break;
                // The title is rebuilt from the returned name and the size of groupInfo's member
                // list, for example "Team( 5 )". It stays as it was when no name came back.
                case 7003: { //修改了群组名称
                    String group_name = null;
                    if (data != null) {
                        group_name = data.getStringExtra("content");
                    }
                    groupInfo.setGroup_name(group_name);
                    if (group_name != null) {
                        titleName.setText(group_name + "( " + groupInfo.getMemberList().size() + " )");
                        groupNameText.setText(group_name);
                    }

                }
                break;
                case 7004: //修改了群组公告
                    // Makes the announcement row visible and shows the text the editor returned as
                    // "notice_content".
                    announcementLayout.setVisibility(View.VISIBLE);
                    announcementText.setText(data.getStringExtra("notice_content"));
                    break;
                case 7005: // 修改了群组简介
                    if (data != null) {
                        String desc = data.getStringExtra("desc");
                        introduceText.setText(desc);
                    }
                    break;
                // The share screen's result is handled like the add picker: any "newmembers" it
                // returns are added to the group.
                case REQUEST_SHARE_GROUP:
                    addFriends(data.getStringArrayExtra("newmembers"));
                    break;
                case REQUEST_DELETE_MEMBERS:

                    // The loading dialog shown here is closed by deleteMember, which refreshes the
                    // grid on success.
                    selectedMemberIds = data.getStringArrayExtra("newmembers");
                    selectedMemberNames = data.getStringArrayExtra("membersName");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.show(GroupDetailsActivity.this,
                                    getString(R.string.loading_message));
                        }
                    });
                    groupPresenter.deleteMemberFormGroup(groupId, selectedMemberIds);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * "1" is the success code in every presenter callback on this screen. A successful add
     * refetches members; any other code goes to the base class's resultCode with the server
     * message.
     */
    @Override
    public void addResult(String code, String message) {
        if (code.equals("1")) {
            showToast(getString(R.string.add_success));
            refresh();
        } else {
            resultCode(code, message);
        }
    }

    @Override
    public void exitResult(String code, final String message) {
        // On success, the group is exited in the local group store and its conversation is marked
        // invalid. An open ChatActivity is closed through its static instance, and RESULT_OK is
        // returned before this screen finishes.
        if (code.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GroupEventHelper.getInstance().exitGroup(groupInfo.getGroup_account());
                    IMHelper.getInstance().markConversationInvalid(groupInfo.getGroup_account());
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.finish();
                    }
                    showToast(message);
                    setResult(RESULT_OK);
                    GroupDetailsActivity.this.finish();
                }
            });
        } else {
            resultCode(code, message);
        }
    }


    @Override
    public void dismissResult(String code, final String message) {

        if (code.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same cleanup as exitResult, but the group is deleted locally instead of
                    // exited.
                    IMHelper.getInstance().markConversationInvalid(groupInfo.getGroup_account());
                    GroupEventHelper.getInstance().deleteGroup(groupInfo.getGroup_account());
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.finish();
                    }
                    showToast(message);
                    setResult(RESULT_OK);
                    GroupDetailsActivity.this.finish();
                }
            });

        } else {
            resultCode(code, message);
        }

    }

    @Override
    public void changeResult(String code, String message, ContentValues values) {
        // Success shows nothing, because the toggle that caused the change already shows the new
        // value.
        if (!code.equals("1")) {
            resultCode(code, message);
        }
    }

    @Override
    public void getGroupMembers(final String code, final GroupInfo group, final String message) {

        // The loading dialog is closed before the result is checked, so it closes on failure too.
        LoadingDialog.dismiss(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code.equals("1")) {
                    // A failed fetch keeps the grid as it was.
                    if (memberList != null) {
                        memberList.clear();
                    }
                    // Status defaults to "normal". It becomes "owner" only when the member whose
                    // account matches the stored "account" preference is the group holder. If no
                    // member matches, for example because the preference is empty, it stays
                    // "normal".
                    group.setStatus("normal");
                    String account = AppPreferences.getInstance().getValueFromPreferences("account", "");
                    for (Contact contact : group.getMemberList()) {
                        if (contact.getAccount().equals(account)) {
                            if (contact.getGroup_holder()) {
                                group.setStatus("owner");
                            }

                            break;
                        }
                    }
                    // groupInfo stays null until the first successful fetch. execute skips most
                    // rows that need it; onActivityResult dereferences it without a check.
                    groupInfo = group;
                    if (group.getMemberList() != null) {
                        for (Contact contact : group.getMemberList()) {
                            // Type 0 marks a real member, which the grid click, the announcement
                            // filter and the adapter rely on.
                            contact.setType(0);
                            memberList.add(contact);
                        }
                    }
                    // These setChecked calls send no change request, because onCheckedChanged acts
                    // only while the toggle is pressed.
                    publicToggle.setChecked(group.getAllow_join() == 1);
                    addFriendToggle.setChecked(group.getAllow_friends() == 1);
                    inviteToggle.setChecked(group.getAllow_invite() == 1);
                    blockMessageToggle.setChecked(group.getBlock_group_msg() == 1);
                    nickNameToggle.setChecked(group.getNick_show() == 1);
                    // The friend flag is read by the grid click and passed on to the full member
                    // screen.
                    if (group.getAllow_friends() == 0) {
                        memberAdapter.setFriend(false);
                    } else {
                        memberAdapter.setFriend(true);
                    }
                    // The add tile is appended when invites are allowed or the user is the owner.
                    // For example, a normal member in a group with allow_invite 0 gets the members
                    // plus only the remove tile, while an owner gets both tiles.
                    if (group.getAllow_invite() == 1 || group.getStatus().equals("owner")) {
                        Log.e("member", "add");
                        Contact entity = new Contact();
                        entity.setType(2);
                        memberList.add(entity);
                        memberAdapter.setAdd(true);
                    }

                    // The remove tile is appended and enabled on every successful fetch, whatever
                    // the user's status.
                    Contact del = new Contact();
                    del.setType(1);
                    memberList.add(del);
                    memberAdapter.setMinus(true);


                    memberAdapter.notifyDataSetChanged();
                    // notifyDataSetChanged must follow the list rebuild, so the grid shows the new
                    // members and tiles; updateGroupViews then applies the status-based
                    // visibility.
                    updateGroupViews();
                } else {
                    resultCode(code, message);
                }

            }
        });

    }


    @Override
    public void deleteMember(String code, String message) {
        // Closes the dialog shown when the delete picker returned. On success it shows a toast and
        // refetches on the main thread; other codes go to resultCode.
        LoadingDialog.dismiss(this);
        if (code.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.delete_success));
                    refresh();
                }
            });

        } else {
            resultCode(code, message);
        }
    }

    @Override
    public void getGroupDetail(String code, Object o) {

    }

    @Override
    public void addGroupResult(String code, String message) {

    }

    @Override
    public void getNoticeResult(NoticeBean response, int pageType) {
        //获取群公告
        if (pageType == 1) {
            // Only page type 1 updates the announcement row; any other page type is ignored.
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(response.getContent());
        }
    }

    /**
     * A type of "nick_show" updates the nickname toggle; any other type is treated as the block
     * setting. method is the value that was requested, so 1 checks the toggle, and the same value
     * is written into GroupEventHelper's record for the group. On failure a toast shows
     * HttpApi.REQUEST_FAILED and the toggle stays as it was.
     */
    @Override
    public void getMemberSettingResult(final String type, final String code, final int method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code.equals("1")) {
                    if (type.equals("nick_show")) {
                        if (method == 1) {
                            nickNameToggle.setChecked(true);
                        } else {
                            nickNameToggle.setChecked(false);
                        }
                        GroupEventHelper.getInstance().updateGroupInfo(groupId, "showGroupNick", String.valueOf(method));
                    } else {
                        if (method == 1) {
                            blockMessageToggle.setChecked(true);

                        } else {
                            blockMessageToggle.setChecked(false);
                        }
                        GroupEventHelper.getInstance().updateGroupInfo(groupId, "blockGroupMsg", String.valueOf(method));
                    }
                } else {
                    Toast.makeText(GroupDetailsActivity.this, HttpApi.REQUEST_FAILED, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Unlike the onKeyDown path, this sets no result and reopens ChatActivity for this group with
     * chatType 1 before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ChatActivity.class).putExtra("userId", groupId).putExtra("chatType", 1));
        finish();
    }

}
