/*
 * Shows the list of incoming friend requests and sends each tapped request to a user-info screen.
 * initView binds the views and adapter, and initData subscribes to the view model's request list,
 * which switches between the list layout and an empty-state label, and to its handle-result
 * stream, which refreshes single rows. Tapping a row stores its position in the view model. For
 * status 0 the screen is opened for a result, and onActivityResult writes the returned status back
 * into that list entry and refreshes the row. The title-bar add icon and the new-friend label both
 * open AddFriendActivity.
 */
package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ConversationDividerDecoration;
import adapter.NewFriendMsgAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.imcomponent.base.BaseTitleActivity;
import com.lordefen.imsdk.model.bean.NewFriendMsg;

import app.log.LogUtil;
import common.R;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import recyclerview.OnItemClickListener;

import viewmodel.NewFriendViewModel;

/**
 * 新的朋友列表View
 */
@Route(path = "/im/newFriend")
public final class NewFriendActivity extends BaseTitleActivity<NewFriendViewModel> {

    /**
     * Request code used only by the status-0 branch, so onActivityResult can tell that return
     * apart from others.
     */
    public static final int REQUEST_APPLY_RESULT = 601;
    /**
     * Key of the int extra the user-info screen sends back; a missing value reads as -2 and is
     * ignored.
     */
    @NonNull
    public static final String EXTRA_HANDLE_RESULT = "extra_handle_result";

    public TextView mTvNoNewFriend;
    public TextView mTvNewFriend;
    public TextView mTvNewFriendSymbol;
    public RecyclerView mRvNewFriend;
    /**
     * The observers and onActivityResult use it without a null check, so it must be created in
     * initView before any of them fire.
     */
    public NewFriendMsgAdapter mNewFriendAdapter;

    @Override
    public int initLayoutID() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initData() {
        getMTvTitle().setText(getString(R.string.new_friend_title));
        getMIvTitleRight().setImageResource(R.drawable.contacts_icon_addfriend);
        //订阅好友申请列表的更新
        getViewModel().getNewFriendMsg().observe(this, new Observer<List<NewFriendMsg>>() {
            @Override
            public void onChanged(List<NewFriendMsg> newFriendMsgs) {
                // A null list and an empty list both lead to the empty-state view; the adapter
                // keeps its previous data but is hidden.
                if (newFriendMsgs != null && !newFriendMsgs.isEmpty()) {
                    handleNewFriends(newFriendMsgs);
                } else {
                    showEmptyMsgView();
                }
            }
        });
        //订阅好友申请处理结果，刷新对应条目
        Disposable handleNewFriendObserver = getViewModel().getHandleNewFriendObserver().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The stream emits an adapter position, and only that row is rebound instead of
                // the whole list.
                mNewFriendAdapter.notifyItemChanged(integer);
            }
        });
        // Keeps the subscription handle with the base activity instead of discarding it.
        addSubscribe(handleNewFriendObserver);
    }

    @Override
    public void initView() {
        getMIvTitleRight().setVisibility(View.VISIBLE);
        getMIvTitleRight().setOnClickListener(v -> startActivity(new Intent(this, AddFriendActivity.class)));

        mTvNewFriend = findViewById(R.id.tv_new_friend);
        mTvNewFriendSymbol = findViewById(R.id.tv_new_friend_symbol);
        mRvNewFriend = findViewById(R.id.rv_new_friend);
        mTvNoNewFriend = findViewById(R.id.tv_no_new_friend_request);

        // The adapter receives the view model as well as the context.
        mNewFriendAdapter = new NewFriendMsgAdapter(this, getViewModel());
        mRvNewFriend.setAdapter(mNewFriendAdapter);
        mRvNewFriend.setLayoutManager(new LinearLayoutManager(this));
        mRvNewFriend.addItemDecoration(new ConversationDividerDecoration(this));

        mTvNewFriend.setOnClickListener(v -> {
            startActivity(new Intent(this, AddFriendActivity.class));
        });
    }

    /**
     * 处理新的好友申请列表
     *
     * @param newFriends List<NewFriendMsg> 好友申请列表
     */
    private void handleNewFriends(List<NewFriendMsg> newFriends) {
        // Each list emission replaces the adapter data, registers the click listener again, then
        // switches to the list layout.
        mNewFriendAdapter.setData(newFriends);
        mNewFriendAdapter.setItemClickListener(new OnItemClickListener<NewFriendMsg>() {
            @Override
            public void onClick(int position, @NonNull NewFriendMsg data) {
                LogUtil.INSTANCE.i("NewFriendMsg OnItemClick ", "position : " + position + " data : " + data.toString());
                Intent intent = new Intent(NewFriendActivity.this, UserInfoActivity.class);
                // Saved before launching because the result Intent carries no position;
                // onActivityResult reads it back to know which entry to update.
                getViewModel().setHandlePosition(position);
                // Status chooses the user_type extra: 0 gives 4 and also passes the request id and
                // waits for a result, 1 gives 7, 2 gives 5, and any other value gives 6. The
                // non-zero branches start without waiting for a result.
                if (data.getStatus() == 0) {
                    intent.putExtra("user_type", 4);
                    intent.putExtra("extraID", data.getUser_account());
                    intent.putExtra("extraReason", data.getReason());
                    intent.putExtra("extraRequestID", data.getId());
                    startActivityForResult(intent, REQUEST_APPLY_RESULT);
                } else if (data.getStatus() == 1) {
                    intent.putExtra("user_type", 7);
                    intent.putExtra("extraID", data.getUser_account());
                    intent.putExtra("extraReason", data.getReason());
                    startActivity(intent);
                } else if (data.getStatus() == 2) {
                    intent.putExtra("user_type", 5);
                    intent.putExtra("extraID", data.getUser_account());
                    intent.putExtra("extraReason", data.getReason());
                    startActivity(intent);
                } else {
                    intent.putExtra("user_type", 6);
                    intent.putExtra("extraID", data.getUser_account());
                    intent.putExtra("extraReason", data.getReason());
                    startActivity(intent);
                }
            }
        });
        initTitleBar();
    }

    /**
     * Despite its name, it shows the list and its header and hides the empty-state label;
     * showEmptyMsgView is its exact inverse.
     */
    private void initTitleBar() {
        mTvNoNewFriend.setVisibility(View.GONE);
        mTvNewFriend.setVisibility(View.VISIBLE);
        mTvNewFriendSymbol.setVisibility(View.VISIBLE);
        mRvNewFriend.setVisibility(View.VISIBLE);
    }

    private void showEmptyMsgView() {
        mTvNoNewFriend.setVisibility(View.VISIBLE);
        mTvNewFriend.setVisibility(View.GONE);
        mTvNewFriendSymbol.setVisibility(View.GONE);
        mRvNewFriend.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_APPLY_RESULT) {
            if (data == null) return;
            // -2 is the default for an absent extra, so a result Intent without it changes
            // nothing.
            int handleResult = data.getIntExtra(EXTRA_HANDLE_RESULT, -2);
            if (handleResult == -2) return;
            Integer position = getViewModel().getHandlePosition();
            // Nothing is updated unless a tap stored a position first.
            if (position == null) return;
            List<NewFriendMsg> newFriendMsgList = getViewModel().getNewFriendMsg().getValue();
            if (newFriendMsgList != null) {
                // Changes the entry inside the LiveData's current list in place and posts no new
                // list, so list observers are not notified; only the single row is refreshed
                // below. For example, a tap at position 3 that returns 1 sets that entry's status
                // to 1 and redraws row 3.
                NewFriendMsg msg = newFriendMsgList.get(getViewModel().getHandlePosition());
                if (msg != null) {
                    msg.setStatus(handleResult);
                }
            }
            // Runs even when the list value is null.
            mNewFriendAdapter.notifyRealPositionChange(getViewModel().getHandlePosition());
        }
        // Forwarded for every request code, including after a handled REQUEST_APPLY_RESULT.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps view ids to views found earlier; created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Emptying the cache makes later lookups call findViewById again.
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<Integer, View>();
        }

        // A null entry, whether absent or stored after a failed lookup, triggers a new
        // findViewById that overwrites the entry.
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            _$_findViewCache.put(viewId, view);

        }
        return view;
    }
}
