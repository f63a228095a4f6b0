/*
 * Shows stored friend applications, or an empty-state layout when none are left. initView asks an
 * InviteMessageDao, given this activity as its NewFriendView, for the list. The getMessagesList
 * callback drops entries without a reason on the UI thread and builds the adapter. A static
 * instance lets other code reach the open screen. A REQUEST_CODE_DETAIL result marks one row as
 * handled by its position.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.searchmodule.search.activity.SearchIntentActivity;
import com.hyphenate.easeui.model.InviteMessageDao;
import com.hyphenate.easeui.model.NewFriendView;

import resources.R;

import model.InviteMessageEntity;

import adapters.NewFriendAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * 申请与通知
 */
@Route(path = "/chat/NewFriendsMsgActivity")
public class NewFriendsMsgActivity extends MyBaseActivity implements NewFriendView {

    private ListView listView;
    private NewFriendAdapter adapter;
    /**
     * onActivityResult matches on this code to update a row's status.
     */
    public static final int REQUEST_CODE_DETAIL = 10086;
    /**
     * Set in onCreate so other code can reach this screen. It is cleared in onDestroy.
     */
    public static Activity instance;
    LinearLayout newFriendLayout;
    LinearLayout emptyLayout;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older screen does not wipe the
        // reference set by a newer one's onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.list);
        newFriendLayout = (LinearLayout) findViewById(R.id.ll_new_friend);
        emptyLayout = (LinearLayout) findViewById(R.id.none);
        emptyText = (TextView) findViewById(R.id.none_text);
        emptyText.setText(getString(R.string.no_friend_application));
        titleName.setText(getString(R.string.contact_new_friend));
        titleBack.setVisibility(View.VISIBLE);
        InviteMessageDao messageDao = new InviteMessageDao(this, this);
        rightImg.setImageResource(R.drawable.contacts_icon_addfriend);
        // The list arrives in getMessagesList, which wraps its view updates in runOnUiThread.
        messageDao.getMessagesList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_new_friends_msg_layout;
    }

    public void searchFriendClick(View view) {
        // Opens search with type 0.
        startActivity(new Intent(this, SearchIntentActivity.class).putExtra("type", 0));
    }

    public void execute(View view) {
        if (view.getId() == R.id.rightImg) {
            startActivity(new Intent(this, AddFriendActivity.class));
        }
    }

    @Override
    public void getMessagesList(final List<InviteMessageEntity> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list skips filtering and falls through to the empty layout. Removal goes
                // through the iterator to avoid ConcurrentModificationException, so the list must
                // be mutable.
                if (messages != null) {
                    // Drop applications without a reason
                    Iterator<InviteMessageEntity> iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        InviteMessageEntity inviteMessage = iterator.next();
                        if (TextUtils.isEmpty(inviteMessage.getReason())) {
                            iterator.remove();
                        }
                    }
                }
                // The empty check runs after filtering, so a list whose entries all lack a reason
                // also shows the empty layout.
                if (messages == null || messages.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    newFriendLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    newFriendLayout.setVisibility(View.VISIBLE);
                    // A new adapter is built on every delivery, replacing the old one.
                    adapter = new NewFriendAdapter(NewFriendsMsgActivity.this, 1, messages);
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    // -1 is the default when no position came back, and then nothing changes.
                    // Otherwise that row gets status 1 and the list redraws.
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        adapter.getItem(position).setStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
