/*
 * Shows the groups the user has joined in a pull-to-refresh list and opens a group chat when a row
 * is tapped. initView builds an empty list and an adapter that share one list instance, then asks
 * the presenter to load groups; the presenter answers through onLoadGroupSuccess or
 * onLoadGroupFailed. Pulling to refresh starts a thread that only posts message 0 to the handler,
 * which stops the spinner and logs; it does not reload groups. The create-group and add-group
 * buttons route through execute, and the search bar opens the shared search screen.
 */
package com.lordefen.immodule.chat.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.widget.ScrollListView;
import com.lordefen.searchmodule.search.activity.SearchIntentActivity;

import resources.R;

import model.GroupInfo;

import util.AppLogger;

import views.GroupsView;

import grouppresenter.GroupListPresenter;
import grouppresenter.GroupListPresenterImpl;

import groupadapter.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组
 */
public class GroupsActivity extends MyBaseActivity implements GroupsView {
    private static final String TAG = "GroupsActivity";

    private RelativeLayout searchGroupLayout;

    private ScrollListView groupsList;
    /**
     * Backing list handed to the adapter by reference, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<GroupInfo> groups;
    private GroupAdapter adapter;
    private SwipeRefreshLayout swipeLayout;//下拉刷新
    private GroupListPresenter presenter;

    /**
     * Builds the intent that opens this screen; the caller starts it.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, GroupsActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_groups_activity;
    }

    @Override
    protected void initView() {
        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(getString(R.string.has_joined_groups));
        // The list and adapter must exist before the presenter is asked for groups, because the
        // success callback writes into groups and notifies adapter.
        groups = new ArrayList<>();
        groupsList = (ScrollListView) findViewById(R.id.groups_list);
        adapter = new GroupAdapter(this, groups);
        groupsList.setAdapter(adapter);
        presenter = new GroupListPresenterImpl(this);
        presenter.getGroupList();
        groupsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position indexes groups directly, which holds because the adapter is built over
                // this same list.
                GroupInfo groupInfo = groups.get(position);
                AppLogger.e("跳转到群组聊天界面  群组id为", groupInfo.getAccount());
                if (groupInfo != null) {
                    Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
                    // chatType 1 marks a group chat, and userId carries the group's account rather
                    // than a user id.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("userId", groupInfo.getAccount());
                    intent.putExtra("groupName", groupInfo.getGroup_name());
                    startActivityForResult(intent, 0);
                }
            }

        });
        searchGroupLayout = (RelativeLayout) findViewById(R.id.search_group);
        searchGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 tells the search screen to search for groups.
                startActivity(new Intent(GroupsActivity.this, SearchIntentActivity.class).putExtra("type", 1));
            }
        });

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        //设定下拉圆圈的颜色
        swipeLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // 设定下拉监听器
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            // The worker thread only posts message 0, so a pull stops the spinner without fetching
            // new data.
            @Override
            public void onRefresh() {
                /**
                 * 模拟个耗时操作的线程
                 */
                new Thread() {
                    @Override
                    public void run() {
                        // 正在刷新
                        handler.sendEmptyMessage(0);
                    }


                }.start();
            }
        });


    }


    /**
     * 点击事件
     *
     * @param view view
     */
    public void execute(View view) {
        // Dispatches on the clicked view's id; any other id does nothing.
        int viewID = view.getId();
        if (viewID == R.id.create_group) {
            Intent intent = new Intent(GroupsActivity.this, NewGroupActivity.class);
            startActivity(intent);
            return;
        }

        if (viewID == R.id.add_group) {
            // type 0 is passed to the public-groups screen when it is opened from the add button.
            Intent intent = new Intent(GroupsActivity.this, PublicGroupsActivity.class).putExtra("type", 0);
            startActivity(intent);
            return;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadGroupSuccess(final List<GroupInfo> result) {
        // Results are appended, not swapped in, so a second successful load adds its groups after
        // the existing ones; a null result leaves the list untouched.
        if (result != null) {
            for (GroupInfo inviteMessageInfo : result) {
                groups.add(inviteMessageInfo);
            }
            // The adapter refresh is posted to the UI thread because the callback's thread is not
            // fixed by this class.
            runOnUiThread(new Runnable() {
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onLoadGroupFailed(String msg) {
        // A failed load is only logged; the list stays as it was and the user sees no message.
        AppLogger.e("获取群组列表失败", msg);

    }

    /**
     * Every message first turns off the refresh spinner; what 1 then shows a long toast and what 0
     * only logs.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 关闭下拉刷新
            swipeLayout.setRefreshing(false);
            switch (msg.what) {

                case 1:// 群组刷新失败
                    Toast.makeText(GroupsActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
                    return;
                case 0:// 刷新群组
                    Log.e("group", "groups refresh");
                    return;
                default:
            }

        }
    };

}
