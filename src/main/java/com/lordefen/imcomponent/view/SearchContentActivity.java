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

import app.chat.adapter.ConversationDividerDecoration;
import app.chat.adapter.SearchLocalAdapter;
import app.group.model.Friend;
import app.group.model.Group2;
import app.repository.TencentIMManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import recyclerview.BaseRecyclerViewAdapter;
import recyclerview.OnItemClickListener;

import resources.R;

import viewmodel.SearchLocalViewModel;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000bH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"},
        d2 = {"Lcom/lordefen/imcomponent/view/SearchContentActivity;", "Lcom/lordefen/imcomponent/base/NoTitleBaseActivity;", "Lcom/lordefen/imcomponent/viewmodel/SearchLocalViewModel;", "()V", "mAdapterSearchContent", "Lcom/lordefen/imcomponent/adapter/SearchLocalAdapter;", "mEdContent", "Landroid/widget/EditText;", "mRvSearchContent", "Landroidx/recyclerview/widget/RecyclerView;", "initData", "", "initLayoutID", "", "initView", "imcomponent_release"},
        k = 1, mv = {1, 1, 15}
)
public final class SearchContentActivity extends NoTitleBaseActivity<SearchLocalViewModel> {
    public RecyclerView searchRecyclerView;
    public SearchLocalAdapter searchAdapter;
    public EditText contentEditText;
    public HashMap cachedViews;

    @Override
    public void initData() {
        EditText editText = contentEditText;
        editText.setText(getViewModel().getKeyword());
        String searchType = getViewModel().getSearchType();
        switch (searchType.hashCode()) {
            case -1237460524:
                if (searchType.equals("groups")) {
                    ((SearchLocalViewModel) this.getViewModel()).getGroups().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            onChanged((List) o);
                        }

                        public void onChanged(@Nullable List<Group2> it) {
                            if (it == null || it.isEmpty()) {
                                searchRecyclerView.setVisibility(View.GONE);
                            } else {
                                searchAdapter.setData(it);
                                searchRecyclerView.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                    return;
                }
                break;
            case 111578632:
                if (searchType.equals("users")) {
                    ((SearchLocalViewModel) this.getViewModel()).getUsers().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            onChanged((List) o);
                        }

                        public void onChanged(@Nullable List<Friend> it) {
                            if (it == null || it.isEmpty()) {
                                searchRecyclerView.setVisibility(View.GONE);
                            } else {
                                searchAdapter.setData(it);
                                searchRecyclerView.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                    return;
                }
        }

        View errorView = this.findViewById(R.id.tv_error_msg);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "findViewById<TextView>(R.id.tv_error_msg)");
        ((TextView) errorView).setVisibility(View.VISIBLE);
        errorView = this.findViewById(R.id.tv_error_msg);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "findViewById<TextView>(R.id.tv_error_msg)");
        ((TextView) errorView).setText("搜索结果不存在");
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_search_content;
    }

    @Override
    public void initView() {
        View view = findViewById(R.id.rv_search_content);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rv_search_content)");
        searchRecyclerView = (RecyclerView) view;
        view = findViewById(R.id.edit_note);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.edit_note)");
        this.contentEditText = (EditText) view;
        ((IconTextView) findViewById(R.id.it_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SearchContentActivity.this.finish();
            }
        });
        searchAdapter = new SearchLocalAdapter(SearchContentActivity.this);
        searchRecyclerView.setAdapter((BaseRecyclerViewAdapter) searchAdapter);
        searchRecyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(SearchContentActivity.this)));
        searchRecyclerView.addItemDecoration((RecyclerView.ItemDecoration) (new ConversationDividerDecoration(this)));
        LayoutInflater inflater = LayoutInflater.from(SearchContentActivity.this);
        int headLayout = R.layout.head_search;
        RecyclerView parent = searchRecyclerView;
        View head = inflater.inflate(headLayout, parent, false);
        ((TextView) head.findViewById(R.id.tv)).setText(Intrinsics.areEqual(getViewModel().getSearchType(), "users") ? R.string.text_contact
                : R.string.text_groups);
        BaseRecyclerViewAdapter baseAdapter = searchAdapter;
        Intrinsics.checkExpressionValueIsNotNull(head, "headView");
        baseAdapter.setHeaderView(head);
        baseAdapter = searchAdapter;
        baseAdapter.setItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onClick(int position, @NotNull Object data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                Intent intent;
                if (Intrinsics.areEqual(getViewModel().getSearchType(), "users")) {
                    Friend friend = (Friend) data;
                    intent = new Intent(SearchContentActivity.this, UserInfoActivity.class);
                    if (Intrinsics.areEqual(friend.getFriendID(), TencentIMManager.INSTANCE.getLoginUser())) {
                        intent.putExtra("user_type", 2);
                    } else {
                        intent.putExtra("user_type", 1);
                    }

                    intent.putExtra("extraID", friend.getFriendID());
                    SearchContentActivity.this.startActivity(intent);
                } else {
                    Group2 group = (Group2) data;
                    intent = new Intent(SearchContentActivity.this, GroupInfoActivity.class);
                    group.setStatus("member");
                    intent.putExtra("group", (Serializable) data);
                    SearchContentActivity.this.startActivity(intent);
                }

            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence it, int start, int before, int count) {
                if (it != null && it.length() != 0) {
                    SearchContentActivity.this.getViewModel().search(it.toString());
                } else {
                    searchRecyclerView.setVisibility(View.GONE);
                    SearchContentActivity.this.getViewModel().search("");
                }

            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }
        });
        String searchType = getViewModel().getSearchType();
        int hintRes;
        switch (searchType.hashCode()) {
            case -1237460524:
                if (searchType.equals("groups")) {
                    hintRes = R.string.text_search_group_local;
                    break;
                }

                hintRes = R.string.text_search_all_local;
                break;
            case 111578632:
                if (searchType.equals("users")) {
                    hintRes = R.string.text_search_all_local;
                    break;
                }

                hintRes = R.string.text_search_all_local;
                break;
            default:
                hintRes = R.string.text_search_all_local;
        }

        contentEditText.setHint(hintRes);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
