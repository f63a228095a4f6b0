/*
 * Lets the user tick contacts for a group operation, then returns the picks to the caller or
 * passes them on to a label screen. The "type" extra picks the mode: "delete" lists the group's
 * members and any other type lists all friends. Unless the type is "label", the members of the
 * "groupId" group are requested from the presenter. The getGroupMembers callback fills
 * groupMembers and existingAccounts, which are the same list objects the adapter already holds,
 * and then refreshes the list. Each checkbox change updates three parallel selection lists, and
 * execute turns them into the result intent.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import chat.constants.IMConstant;
import com.lordefen.basemodule.common.MyBaseActivity;
import app.theme.ThemeHolder;
import com.hyphenate.easeui.utils.UserFriendEventHelper;

import res.R;

import bean.ChatUser;
import bean.NoticeBean;

import com.lordefen.imsdk.model.compatible_bean.Group;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import util.AppPreferences;

import presenter.GroupPresenter;
import presenter.GroupPresenterImpl;

import views.GroupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊选人界面
 *
 */
public class GroupPickContactsActivity extends MyBaseActivity implements GroupView {

    private PickContactsAdapter adapter;

    /** 不可选的账号 */
    private List<String> existingAccounts = new ArrayList<String>();

    /**
     * Source rows outside "delete" mode. The checked listener looks a user up here by row
     * position, so the order must match the order the adapter shows.
     */
    public List<UserFriend> allFriends;

    private List<ChatUser> memberList;

    /**
     * Set when no "groupId" extra arrives; in that case no member request is made.
     */
    protected boolean pendingLoad;

    /**
     * Accounts the user has ticked. The adapter reads this activity field, not its own field of
     * the same name, to set each checkbox's checked state, and execute allows at most 10 entries.
     */
    List<String> selectedAccounts = new ArrayList<>();

    List<UserFriend> selectedUsers = new ArrayList<>();

    /**
     * Receives the same account strings as selectedAccounts, in the same order, so execute can
     * size its array from selectedAccounts.
     */
    List<String> selectedNames = new ArrayList<>();

    // 操作类型
    String type;

    /**
     * Rows shown in "delete" mode. It starts empty and only the getGroupMembers callback fills it.
     */
    List<UserFriend> groupMembers = new ArrayList<UserFriend>();

    GroupPresenter presenter = new GroupPresenterImpl(this);

    @Override
    protected int initLayoutId() {

        return R.layout.chat_group_pick_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        titleBack.setVisibility(View.VISIBLE);
        btnRight.setText(getString(R.string.confirm));
        btnRight.setVisibility(View.VISIBLE);

        type = getIntent().getStringExtra("type");

        String account = AppPreferences.getInstance()
                .getValueFromPreferences(IMConstant.IM_ACCOUNT, null);
        // The field starts as an empty list, so on a fresh instance the stored IM account, if
        // there is one, becomes its first entry. The adapter below keeps this same list object, so
        // members added later by getGroupMembers also show as unselectable.
        if (existingAccounts.isEmpty()) {
            existingAccounts = new ArrayList<>();
            if (!TextUtils.isEmpty(account)){
                existingAccounts.add(account);
            }
        }
        allFriends = UserFriendEventHelper.getInstance().getAllUSerFiriend();
        ListView listView = (ListView) findViewById(R.id.list);
        if (type.equals("delete")) {
            titleName.setText(getString(R.string.group_members));
            // In delete mode only the user's own account is greyed out, so every other member can
            // be ticked for removal.
            List<String> str = new ArrayList<>();
            str.add(UserFriendEventHelper.getInstance().getMyInfo().getAccount());
            adapter = new PickContactsAdapter(GroupPickContactsActivity.this, str,
                    groupMembers);
        } else {
            titleName.setText(getString(R.string.pick_contacts));
            adapter = new PickContactsAdapter(GroupPickContactsActivity.this,
                    existingAccounts, allFriends);
        }
        listView.setAdapter(adapter);
        adapter.setOnCheckedListener(checkedListener);

        // Label mode picks from plain friends and needs no group, so no member request is sent.
        if (!type.equals("label")) {
            String groupId = getIntent().getStringExtra("groupId");
            if (groupId == null) {
                pendingLoad = true;
            } else {
                presenter.getGroupMembers(groupId);
            }
        } else {
            Log.e("GroupPickContactsActivity", "标签列表");

        }

    }

    /**
     * Bound to the confirm button. For example, 11 ticked accounts give the "max 10" toast and 0
     * give a prompt; in both cases the screen stays open.
     */
    public void execute(View view) {
        List<String> newmembers = selectedAccounts;
        if (newmembers.size() > 10) {
            showToast(String.format(getResources().getString(
                    R.string.max_pick_contacts_tip), "10"));
            return;
        }

        if (newmembers.size() == 0) {
            showToast(getString(R.string.pick_group_members));
            return;
        }
        Intent intent = new Intent();
        Log.e("label", "type = " + type);
        // Label modes need the full UserFriend objects, while group modes only need account
        // strings.
        if (type.equals("label") || type.equals("addLabel")) {
            intent.putExtra("newmembers", (Serializable) selectedUsers);
        } else {
            intent.putExtra("newmembers", newmembers
                    .toArray(new String[newmembers.size()]));
        }
        // The names array is sized from selectedAccounts. Both lists grow and shrink together in
        // the checked listener, so the sizes agree.
        if (type.equals("delete")){
            intent.putExtra("membersName", selectedNames
                    .toArray(new String[newmembers.size()]));
        }
        // "addLabel" forwards the selection straight to the label detail screen; every other type
        // returns it to the caller with RESULT_OK.
        if (type.equals("addLabel")) {
            intent.setClassName(this, "com.lordefen.immodule.chat.view.activity.LabelDetailActivity");
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void addResult(String message, String groupId) {

    }

    @Override
    public void exitResult(String message, String flag) {

    }

    @Override
    public void dismissResult(String message, String flag) {

    }

    @Override
    public void changeResult(String message, String flag, ContentValues values) {

    }

    @Override
    public void getGroupMembers(String flag, Group groupInfo, String message) {
        // Flag "1" means success; any other flag goes to the base class's resultCode with the
        // message.
        if (flag.equals("1")){
            for (UserFriend chatUser : groupInfo.getMemberList()) {
                // Adding to existingAccounts greys these members out in the add-contacts list,
                // since they are already in the group.
                existingAccounts.add(chatUser.getAccount());
                groupMembers.add(chatUser);
            }
            // The callback may arrive off the main thread, so the refresh is posted to it. adapter
            // is null only if initView has not run yet.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            resultCode(flag, message);
        }
    }

    @Override
    public void deleteMember(String flag, String message) {

    }

    @Override
    public void getGroupDetail(String flag, Object object) {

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

    /**
     * Row adapter over a list of UserFriend. Its own selectedAccounts holds the accounts shown as
     * disabled, not the user's picks.
     */
    private class PickContactsAdapter extends BaseAdapter {

        Context context;
        private List<String> selectedAccounts;
        private List<UserFriend> items;

        public PickContactsAdapter(Context context, List<String> selectedAccouns,
                                   List<UserFriend> items) {
            this.context = context;
            this.selectedAccounts = selectedAccouns;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and its holder is kept
            // in the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.em_row_contact_with_checkbox, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final UserFriend user = (UserFriend) this.getItem(position);
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(context).load(user.getAvatar()).
                        placeholder(ThemeHolder.getLordefenTheme().getDefauleImageDrawble())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.avatarView);
            } else {
                // Rows without an avatar URL still go through Glide with a null source, so a
                // recycled ImageView drops the previous row's picture and shows the placeholder.
                Glide.with(context).load((String) null).
                        placeholder(ThemeHolder.getLordefenTheme().getDefauleImageDrawble())
                        .into(holder.avatarView);
            }
            // The remark is shown in place of the name whenever one is set.
            holder.nameView.setText(TextUtils.isEmpty(user.getRemark())
                    ? user.getName() : user.getRemark() );
            // The position tag is how the shared checked listener finds this row's user.
            holder.checkBox.setTag(position);
            // The listener is detached before setChecked, so restoring a recycled row's state does
            // not count as the user ticking or unticking it.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(GroupPickContactsActivity.this.selectedAccounts
                    .contains(user.getAccount()));
            // This reads the adapter's unselectable list, which shadows the activity's field of
            // the same name.
            if (selectedAccounts.contains(user.getAccount())) {
                holder.checkBox.setBackgroundResource(R.drawable.pickcontact_unselected);
                holder.checkBox.setClickable(false);
                convertView.setClickable(false);
                convertView.setEnabled(false);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.chat_file_checked_selector);
                holder.checkBox.setClickable(true);
                convertView.setClickable(true);
                convertView.setEnabled(true);
            }

            holder.checkBox.setOnCheckedChangeListener(checkedListener);

            final ViewHolder rowHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping anywhere on an enabled row toggles the checkbox, which then runs the
                    // checked listener.
                    rowHolder.checkBox.toggle();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView header;
            ImageView avatarView;
            TextView nameView;
            CheckBox checkBox;

            public ViewHolder(View view) {
                avatarView = (ImageView) view.findViewById(R.id.avatar);
                nameView = (TextView) view.findViewById(R.id.name);
                checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                header = (TextView) view.findViewById(R.id.header);
            }

        }

        /**
         * Set from initView and attached by getView to every checkbox; it holds the activity's
         * listener below.
         */
        private CompoundButton.OnCheckedChangeListener checkedListener;

        public void setOnCheckedListener(
                CompoundButton.OnCheckedChangeListener listener) {
            this.checkedListener = listener;
        }

    }

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checkboxes tagged by getView carry an Integer position. For example, tag 3
            // selects groupMembers.get(3) in "delete" mode and allFriends.get(3) otherwise.
            Object tag = buttonView.getTag();
            if (tag != null) {
                if (tag instanceof Integer) {
                    Integer integer = (Integer) tag;
                    UserFriend user;
                    if (type.equals("delete")) {
                         user = groupMembers.get(integer);
                    } else {
                        user = allFriends.get(integer);
                    }

                    if (isChecked) {
                        selectedAccounts.add(user.getAccount());
                        selectedUsers.add(user);
                        selectedNames.add(user.getAccount());
                    }else{
                        selectedAccounts.remove(user.getAccount());
                        // remove(Object) drops the first equal entry, so unticking undoes the
                        // matching add.
                        selectedUsers.remove(user);
                        selectedNames.remove(user.getAccount());
                    }
                }
                // The confirm button is enabled only while at least one account is picked.
                if (selectedAccounts != null && selectedAccounts.size() != 0){
                    btnRight.setEnabled(true);
                }else{
                    btnRight.setEnabled(false);
                }
            }

        }
    };
}
