/*
 * Shows every member of a group in a grid, with optional trailing add and remove tiles chosen by
 * the isAdd and isMinus extras. The member list arrives serialized in the intent, and the same
 * List instance backs GroupMemberAdapter, so later reloads refill it in place. Tapping a tile
 * opens GroupPickContactsActivity, and the picked IDs return in onActivityResult and go to
 * GroupMembersPresenter. Its callbacks dismiss the loading dialog, reload members and store the
 * member count in the local group table.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.hyphenate.easeui.model.GroupDao;
import com.hyphenate.easeui.modelimpl.GroupDaoImpl;
import com.hyphenate.easeui.widget.EaseExpandGridView;

import res.R;

import notice.NoticeBean;

import member.Contact;
import member.GroupMemberList;

import adapter.GroupMemberAdapter;

import presenter.GroupMembersPresenter;
import presenter.GroupMembersPresenterImpl;

import ui.GroupMembersView;

import java.util.List;

public class AllGroupMembersActivity extends MyBaseActivity implements GroupMembersView {


    EaseExpandGridView gridView;
    GroupMemberAdapter adapter;
    List<Contact> memberList;
    String groupId;
    /**
     * addFlag and minusFlag decide which placeholder tiles exist; friendFlag is only passed to the
     * adapter.
     */
    boolean addFlag, minusFlag, friendFlag;
    String memberCount;
    private GroupMembersPresenter presenter = new GroupMembersPresenterImpl(this);

    /**
     * The two request codes tell onActivityResult whether the picked contacts are to be added or
     * removed.
     */
    private static final int REQUEST_ADD_MEMBER = 0;
    private static final int REQUEST_DELETE_MEMBER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //    + or - 点击事件
    public View.OnClickListener addClickListener = new View.OnClickListener() {
        // Opens the picker in add mode for this group; the result returns with REQUEST_ADD_MEMBER.
        public void onClick(View v) {
            //进入参与群聊联系人界面
            startActivityForResult(
                    new Intent(AllGroupMembersActivity.this, GroupPickContactsActivity.class)
                            .putExtra("groupId", groupId).putExtra("type", "add"),
                    REQUEST_ADD_MEMBER
            );
        }
    };

    public View.OnClickListener minusClickListener = new View.OnClickListener() {
        // Same picker in delete mode, answered with REQUEST_DELETE_MEMBER.
        public void onClick(View v) {
            //进入参与群聊联系人界面
            startActivityForResult(
                    new Intent(AllGroupMembersActivity.this, GroupPickContactsActivity.class)
                            .putExtra("groupId", groupId).putExtra("type", "delete"),
                    REQUEST_DELETE_MEMBER
            );
        }
    };

    @Override
    protected void initView() {
        memberList = (List<Contact>) getIntent().getSerializableExtra("data");
        Log.e("members", "members" + memberList);
        // Every non-null entry is first reset to type 0 (a plain member) before the trailing tiles
        // are marked below.
        for (Contact c : memberList) {
            if (null != c) {
                c.setType(0);
            }
        }
        groupId = getIntent().getStringExtra("groupId");
        addFlag = getIntent().getBooleanExtra("isAdd", false);
        minusFlag = getIntent().getBooleanExtra("isMinus", false);
        memberCount = getIntent().getStringExtra("members");
        friendFlag = getIntent().getBooleanExtra("isFriend", false);
        titleBack.setVisibility(View.VISIBLE);
        // The title count comes from the members extra, not from the list size, which may include
        // placeholder tiles.
        titleName.setText(getString(R.string.group_members) + "(" + memberCount + ")");
        gridView = (EaseExpandGridView) findViewById(R.id.group_all_gridView);
        adapter = new GroupMemberAdapter(this, R.layout.chat_group_member_grid, memberList);
        adapter.setAll(true);
        adapter.setFriend(friendFlag);
        adapter.setAddClickListener(addClickListener);
        adapter.setMinusClickListener(minusClickListener);
//        末尾的 + or - 项的显示
        int size = memberList.size();
        // Precondition: the intent list already ends with one placeholder per enabled flag. Types
        // are 0 for a member, 1 for the remove tile and 2 for the add tile. Example: 5 entries
        // with both flags give index 4 type 1 and index 3 type 2, the same add-then-remove order
        // that getGroupMembers builds.
        if (minusFlag) {
            memberList.get(size - 1).setType(1);
            if (addFlag) {
                memberList.get(size - 2).setType(2);
            }
        } else {
            if (addFlag) {
                memberList.get(size - 1).setType(2);
            }
        }
        gridView.setAdapter(adapter);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.all_members_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the picked IDs from the newmembers array; cancelled pickers
        // change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_MEMBER:
                    //添加群成员
                    String[] newmembers = data.getStringArrayExtra("newmembers");
                    addFriends(newmembers);
                    break;
                case REQUEST_DELETE_MEMBER:
                    String[] newmembers1 = data.getStringArrayExtra("newmembers");
                    // The dialog is shown through runOnUiThread, then the presenter removes the
                    // members; the outcome arrives in deleteMember.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LoadingDialog.show(AllGroupMembersActivity.this, getString(R.string.loading_message));
                        }
                    });
                    presenter.deleteMemberFormGroup(groupId, newmembers1);
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog and asks the presenter to add the given IDs; the result arrives in
     * addResult.
     */
    public void addFriends(String[] newmembers) {
        runOnUiThread(new Runnable() {
            public void run() {
                LoadingDialog.show(AllGroupMembersActivity.this, getString(R.string.loading_message));
            }
        });
        presenter.addOthersGroup(groupId, newmembers);
    }

    @Override
    public void addResult(String status, String String) {
        LoadingDialog.dismiss(this);
        // On success a new dialog is shown and members are reloaded, so the grid reflects the
        // addition; any other status goes to resultCode with the message.
        if (status.equals("1")) {
            showToast(getString(R.string.add_success));
            runOnUiThread(new Runnable() {
                public void run() {
                    LoadingDialog.show(AllGroupMembersActivity.this, getString(R.string.loading_message));
                }
            });
            presenter.getGroupMembers(groupId);
        } else {
            resultCode(status, String);
        }
    }

    /**
     * Same reload as after adding, used after a successful delete.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            public void run() {
                LoadingDialog.show(AllGroupMembersActivity.this, getString(R.string.loading_message));
            }
        });
        presenter.getGroupMembers(groupId);
    }

    /**
     * Group-level callbacks this screen does not act on are left empty.
     */
    @Override
    public void exitResult(String status, String String) {

    }

    @Override
    public void dismissResult(String status, String String) {

    }

    @Override
    public void changeResult(String status, String String, ContentValues contentValues) {

    }

    @Override
    public void getGroupMembers(String status, GroupMemberList data, String msg) {
        LoadingDialog.dismiss(this);
        if (status.equals("1")) {
            // The list is cleared and refilled rather than replaced because the adapter holds this
            // same instance; notifyDataSetChanged then redraws it.
            if (memberList != null) {
                memberList.clear();
            }
            List<Contact> memberList1 = data.getMemberList();
            if (null != memberList1) {
                for (Contact c : memberList1) {
                    c.setType(0);
                    memberList.add(c);
                }
            }
            // Placeholders are appended after the real members, the add tile (type 2) before the
            // remove tile (type 1), matching initView.
            if (addFlag) {
                Contact contact1 = new Contact();
                contact1.setType(2);
                memberList.add(contact1);
            }
            if (minusFlag) {
                Contact contact2 = new Contact();
                contact2.setType(1);
                memberList.add(contact2);
            }
            adapter.notifyDataSetChanged();
            GroupDao mGroupDao = new GroupDaoImpl(this);
            ContentValues values = new ContentValues();
            // The stored count excludes the placeholder tiles and is 0 when the returned list is
            // null; for example, 3 members plus both tiles stores 3.
            values.put("group_member_count", memberList1 == null ? 0 : memberList1.size());
            mGroupDao.updateGroupBean(groupId, values);
        } else {
            resultCode(status, msg);
        }
    }

    @Override
    public void deleteMember(String status, String msg) {
        LoadingDialog.dismiss(this);
        if (status.equals("1")) {
            showToast(getString(R.string.delete_success));
            refresh();
        } else {
            resultCode(status, msg);
        }
    }

    @Override
    public void getGroupDetail(String status, Object groupDetailBean) {

    }

    @Override
    public void getMemberSettingResult(String status, String errCode, int type) {

    }

    @Override
    public void addGroupResult(String status, String msg) {

    }
    @Override
    public void getNoticeResult(NoticeBean noticeBean, int code) {

    }
}
