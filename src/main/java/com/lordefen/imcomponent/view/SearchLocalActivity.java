/*
 * Hosts a local search screen that shows matching contacts and groups in two lists, each with a
 * header and a footer. The text field is assigned and given its watcher in initView, which sends
 * every edit to the view model's search. initData observes the view model's user and group results
 * and fills each adapter. The observers use the lists and adapters that initView assigns, so those
 * fields must be set before any result is delivered. Tapping a row opens a profile screen, and
 * tapping a footer opens SearchContentActivity with a search type and the current keyword.
 */
package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imcomponent.base.NoTitleBaseActivity;

import app.group.model.Friend;
import app.group.model.Group2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.TencentIMManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.log.LogUtil;
import common.R;

import app.chat.adapter.SearchLocalAdapter;

import app.chat.adapter.ConversationDividerDecoration;

import viewmodel.SearchLocalViewModel;

import recyclerview.OnItemClickListener;

/**
 * The lists, text field and adapters are only non-null after initView has run, and every listener
 * and observer below reads them without null checks.
 */
public final class SearchLocalActivity extends NoTitleBaseActivity<SearchLocalViewModel> {
    @NotNull
    public static final String TYPE_SEARCH_USERS = "users";
    @NotNull
    public static final String TYPE_SEARCH_GROUPS = "groups";
    @NotNull
    public static final String TYPE_SEARCH_ALL = "all";
    @NotNull
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    @NotNull
    public static final String EXTRA_SEARCH_KEYWORD = "extra_keyword";
    public static final Companion Companion = new Companion();
    public RecyclerView mRvUsers;
    public RecyclerView mRvGroups;
    public EditText mEdContent;
    public SearchLocalAdapter mUsersAdapter;
    public SearchLocalAdapter mGroupsAdapter;
    /**
     * Lookup cache from view id to view, created on first use by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Nothing to clear while the map has not yet been created.
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null gives the same result as a missing entry, so ids that find no view are
        // looked up again on each call.
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * 8 is View.GONE, so both lists take no space until a new result makes one visible again.
     */
    public final void hideSearch() {
        mRvUsers.setVisibility(8);
        mRvGroups.setVisibility(8);
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_search_local;
    }

    @Override
    public void initData() {
        // Visibility follows the latest result: an empty or null list sets GONE (8), any other
        // list sets VISIBLE (0) and is passed on to the adapter.
        this.getViewModel().getUsers().observe(this, new Observer<List<Friend>>() {
            @Override
            public void onChanged(@Nullable List<Friend> it) {
                LogUtil.INSTANCE.i("search groups", String.valueOf(it != null ? Integer.valueOf(it.size()) : null));
                if(it == null || it.isEmpty()) {
                    mRvUsers.setVisibility(8);
                } else {
                    mRvUsers.setVisibility(0);
                    // Preview at most three entries; the footer opens the full list
                    mUsersAdapter.setShowFooter(it.size() > 3);
                    // The limit is 3 for more than two entries and -1 otherwise. For 5 users the
                    // footer is shown with limit 3, for 3 users the limit is 3 with no footer, and
                    // for 2 users the limit is -1.
                    mUsersAdapter.setLimitSize(Integer.valueOf(it.size() > 2 ? 3 : -1));
                    mUsersAdapter.setData(it);
                }
            }
        });
        // Same rules as the user observer: the footer appears only above three groups, and the
        // limit is 3 from three groups up.
        this.getViewModel().getGroups().observe(this, new Observer<List<Group2>>() {
            @Override
            public void onChanged(@Nullable List<Group2> it) {
                LogUtil.INSTANCE.i("search groups", String.valueOf(it != null ? Integer.valueOf(it.size()) : null));
                if(it == null || it.isEmpty()) {
                    mRvGroups.setVisibility(8);
                } else {
                    mRvGroups.setVisibility(0);
                    mGroupsAdapter.setShowFooter(it.size() > 3);
                    mGroupsAdapter.setLimitSize(Integer.valueOf(it.size() > 2 ? 3 : -1));
                    mGroupsAdapter.setData(it);
                }
            }
        });
    }

    @Override
    public void initView() {
        // These lookups go straight to findViewById rather than through the cache above.
        mRvUsers = (RecyclerView) findViewById(R.id.rv_search_user);
        mRvGroups = (RecyclerView) findViewById(R.id.rv_search_group);
        mEdContent = (EditText) findViewById(R.id.edit_note);
        ((IconTextView) findViewById(R.id.it_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchLocalActivity.this.finish();
            }
        });
        mEdContent.setHint(R.string.text_search_all_local);
        mUsersAdapter = new SearchLocalAdapter(this);
        mGroupsAdapter = new SearchLocalAdapter(this);
        mRvUsers.setAdapter(mUsersAdapter);
        mRvGroups.setAdapter(mGroupsAdapter);
        mRvUsers.setLayoutManager(new LinearLayoutManager(this));
        mRvGroups.setLayoutManager(new LinearLayoutManager(this));
        mRvGroups.addItemDecoration(new ConversationDividerDecoration(this));
        mRvUsers.addItemDecoration(new ConversationDividerDecoration(this));
        // Adapter clicks deliver an untyped item, and this listener casts it to Friend because
        // mUsersAdapter is only given user results.
        mUsersAdapter.setItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onClick(int position, @NotNull Object data) {
                Friend friend = (Friend) data;
                Intent intent = new Intent(SearchLocalActivity.this, UserInfoActivity.class);
                // The signed-in user's own entry opens with user_type 2, and any other friend
                // opens with 1. The profile screen also receives the friend's ID as extraID.
                if(Objects.equals(friend.getFriendID(), TencentIMManager.INSTANCE.getLoginUser())) {
                    intent.putExtra("user_type", 2);
                } else {
                    intent.putExtra("user_type", 1);
                }

                intent.putExtra("extraID", friend.getFriendID());
                SearchLocalActivity.this.startActivity(intent);
            }
        });
        mGroupsAdapter.setItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onClick(int position, @NotNull Object data) {
                Group2 group = (Group2) data;
                Intent intent = new Intent(SearchLocalActivity.this, GroupInfoActivity.class);
                // The group is changed in place before it is serialized into the intent, so the
                // adapter's item also keeps the "member" status.
                group.setStatus("member");
                intent.putExtra("group", (Serializable) data);
                SearchLocalActivity.this.startActivity(intent);
            }
        });
        // The headers and footers are inflated against their own lists without being attached, and
        // each adapter then takes them through setHeaderView and setFootView.
        LayoutInflater inflater = LayoutInflater.from(this);
        View userHead = inflater.inflate(R.layout.head_search, mRvUsers, false);
        ((TextView) userHead.findViewById(R.id.tv)).setText(R.string.text_contact);
        View userFoot = inflater.inflate(R.layout.foot_search, mRvUsers, false);
        userFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(SearchLocalActivity.this, SearchContentActivity.class);
                intent.putExtra(EXTRA_SEARCH_TYPE, TYPE_SEARCH_USERS);
                // The keyword is read from the view model when the footer is clicked, not when the
                // view is built, so it carries the latest search text.
                intent.putExtra(EXTRA_SEARCH_KEYWORD, SearchLocalActivity.this.getViewModel().getKeyword());
                SearchLocalActivity.this.startActivity(intent);
            }
        });
        mUsersAdapter.setHeaderView(userHead);
        mUsersAdapter.setFootView(userFoot);
        View groupHead = inflater.inflate(R.layout.head_search, mRvGroups, false);
        ((TextView) groupHead.findViewById(R.id.tv)).setText(R.string.text_groups);
        View groupFoot = inflater.inflate(R.layout.foot_search, mRvGroups, false);
        groupFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(SearchLocalActivity.this, SearchContentActivity.class);
                intent.putExtra(EXTRA_SEARCH_TYPE, TYPE_SEARCH_GROUPS);
                intent.putExtra(EXTRA_SEARCH_KEYWORD, SearchLocalActivity.this.getViewModel().getKeyword());
                SearchLocalActivity.this.startActivity(intent);
            }
        });
        mGroupsAdapter.setHeaderView(groupHead);
        mGroupsAdapter.setFootView(groupFoot);
        // Only onTextChanged acts; the other two callbacks are empty.
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Clearing the field still searches with an empty string, but both lists are
                // hidden at once instead of waiting for a result.
                if(s == null || s.length() == 0) {
                    SearchLocalActivity.this.getViewModel().search("");
                    SearchLocalActivity.this.hideSearch();
                    return;
                }
                // Each change starts a new search with the whole current text, so typing "ab"
                // searches "a" and then "ab".
                SearchLocalActivity.this.getViewModel().search(s.toString());
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Empty holder with no members, reachable through the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
