/*
 * Shows the groups from GroupsViewModel in a list with a header view, and opens the matching chat
 * when a row is tapped. initView creates the RecyclerView and its RelationAdapter with an inflated
 * header and two item decorations, and wires the search bar to SearchContentActivity. initData
 * then sets the title and hands each list emitted by the view model's groups LiveData to the
 * adapter. Because initData uses mGroupsAdapter, initView has to run before it. onGroupsHeadClick
 * opens CreateGroupActivity for one header view id.
 */
package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.imcomponent.base.BaseTitleActivity;

import app.group.model.Group2;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import recyclerview.OnItemClickListener;

import res.R;

import app.chat.adapter.RelationAdapter;
import app.chat.adapter.GroupHeaderDecoration;
import app.chat.adapter.ConversationDividerDecoration;

import viewmodel.GroupsViewModel;

@Route(path = "/im/groups")
public final class GroupsActivity extends BaseTitleActivity<GroupsViewModel> {

    private RecyclerView mRvGroups;
    private RelationAdapter mGroupsAdapter;

    @Override
    public void initData() {

        getMTvTitle().setText(getString(R.string.groups_title));

        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and observing ends when it is destroyed; each emitted list replaces the adapter's data.
        getViewModel().getGroups().observe(this, mGroupsAdapter::setData);

        mGroupsAdapter.setItemClickListener(new OnItemClickListener<Group2>() {
            @Override
            public void onClick(final int position, @NotNull final Group2 data) {
                Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
                // The chat screen gets the tapped group's ID as the conversation ID, and the
                // conversation type is the fixed value 2 for every row.
                intent.putExtra("conversationID", data.getGroupID());
                intent.putExtra("conversationType", 2);
                startActivity(intent);

            }
        });
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_groups;
    }

    @Override
    public void initView() {

        mRvGroups = (RecyclerView) findViewById(R.id.rv_groups);

        mGroupsAdapter = new RelationAdapter(this);

        // With a null parent and attachToRoot false, the header's root view is returned unattached
        // and its XML layout params are not applied.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.header_groups, null, false);

        mGroupsAdapter.setHeaderView(headerView);

        mRvGroups.setAdapter(mGroupsAdapter);
        // Decorations run in the order they are added, so the group header decoration draws before
        // the divider decoration.
        mRvGroups.addItemDecoration(new GroupHeaderDecoration(this));
        mRvGroups.addItemDecoration(new ConversationDividerDecoration(this));
        mRvGroups.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.groups_search_bar)
                .setOnClickListener((view) -> {
                    Intent intent = new Intent(this, SearchContentActivity.class);
                    intent.putExtra("extra_search_type", "groups");
                    startActivity(intent);
                });
    }

    public final void onGroupsHeadClick(@NotNull View view) {
        // Only the view whose id is contacts_new_friend opens CreateGroupActivity; a view with any
        // other id does nothing.
        if (view.getId() == R.id.contacts_new_friend) {
            startActivity(new Intent(this, CreateGroupActivity.class));
        }
    }

    private HashMap _$_findViewCache;

    // Returns the view with the given id, looking it up once and caching it
    @Override
    public View _$_findCachedViewById(int i){
        if (_$_findViewCache == null){
            _$_findViewCache = new HashMap();
        }
        // Keys are boxed Integer ids; a stored null counts as a miss, so an id that findViewById
        // could not find is looked up again on every call.
        View view = (View) _$_findViewCache.get(i);
        if (view==null){
            view = findViewById(i);
            _$_findViewCache.put(i,view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache(){

        // After clearing, each later call looks its view up again; if the cache was never created
        // there is nothing to clear.
        if (_$_findViewCache != null){
            _$_findViewCache.clear();
        }
    }

}
