/*
 * Lets the user pick one member of a group and returns that member's id and display name to the
 * caller. initView reads the "groupId" extra and asks the presenter for the members. The presenter
 * answers through getGroupMembers, which builds display copies of the members and only then wires
 * up the list and its click handler. A tap puts "username" and "nickName" into the result with
 * RESULT_OK and finishes the screen.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.hyphenate.easeui.MyHelper;

import res.R;

import bean.ChatUser;

import adapter.ChatUserAdapter;

import presenter.GroupMembersPresenter;
import presenter.GroupMembersPresenterImpl;

import contract.GroupMembersView;

import java.util.ArrayList;
import java.util.List;

public class PickAtUserActivity extends MyBaseActivity implements GroupMembersView {

    /**
     * Set from the intent in initView before the request is sent; getGroupMembers reads it again
     * to build the per-group nickname key.
     */
    String groupId;
    private ListView listView;
    private ChatUserAdapter adapter;
    private GroupMembersPresenter presenter;

    /**
     * 生成实例
     */
    public static Intent getInstance(Activity activity) {
        // The returned intent carries no "groupId" extra, so the caller must add one before
        // starting the activity, because initView reads it.
        Intent intent = new Intent(activity, PickAtUserActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pick_at_user;
    }

    @Override
    protected void initView() {
        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(getString(R.string.pick_contacts));
        groupId = getIntent().getStringExtra("groupId");
        showToast("获取群组");
        presenter = new GroupMembersPresenterImpl(this);
        presenter.getGroupMembers(groupId);
    }

    @Override
    public void getGroupMembers(String code, String message, List<ChatUser> chatUsers) {
        List<ChatUser> users = new ArrayList<>();
        for (ChatUser user : chatUsers) {
            ChatUser chatUser = new ChatUser();
            // The lookup key is the member id followed directly by the group id, for example "u1"
            // + "g9" gives "u1g9", so one user can show a different nickname in each group. When
            // there is no entry, the member's plain name is used.
            String memberName = MyHelper.getInstance().getShowNick().get(user.getHuanxin_user() + groupId);
            if (memberName == null) {
                chatUser.setNickName(user.getName());
            } else {
                chatUser.setNickName(memberName);
            }
            chatUser.setHuanxin_user(user.getHuanxin_user());
            chatUser.setAvatar(user.getAvatar());
            users.add(chatUser);
        }
        // The adapter, the list binding and the click listener are all set up here, so rows can be
        // tapped only after the members have arrived.
        adapter = new ChatUserAdapter(users, this);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatUser user = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("username", user.getHuanxin_user());
                intent.putExtra("nickName", user.getNickName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
