/*
 * Shows a search screen for locally stored chat messages. Each edit to the query field is passed
 * to the view model's searchMessage, and the view model's searchResult LiveData feeds the
 * RecyclerView through one shared adapter. initData uses mRvMessage and mEdContent, so initView
 * must have assigned them from the layout first. An empty result while a query is typed hides the
 * list and shows a failure text, and the text watcher keeps that text's wording filled in with the
 * latest query.
 */
package com.lordefen.imcomponent.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.imcomponent.base.NoTitleBaseActivity;

import viewmodel.SearchLocalMessageViewModel;

import app.group.model.Message2;

import app.chat.adapter.ConversationDividerDecoration;
import app.chat.adapter.SearchMessageAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import res.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLocalMessageActivity extends NoTitleBaseActivity<SearchLocalMessageViewModel> {

    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public EditText mEdContent;
    public RecyclerView mRvMessage;
    public TextView mTvFailed;
    /**
     * Maps view ids to views for _$_findCachedViewById; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void initData() {
        // The observer below captures this one adapter, so each new result replaces its data
        // through setData rather than creating another adapter.
        SearchMessageAdapter searchMessageAdapter = new SearchMessageAdapter(this);
        this.mRvMessage.setAdapter(searchMessageAdapter);
        this.mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        this.mRvMessage.addItemDecoration(new ConversationDividerDecoration(this));
        ((SearchLocalMessageViewModel) this.getViewModel()).getSearchResult().observe(this, new Observer<List<Message2>>() {
            @Override
            public void onChanged(List<Message2> it) {
                // An empty result only counts as "not found" while a query is typed
                if (it.isEmpty()) {
                    EditText editText = SearchLocalMessageActivity.this.mEdContent;
                    Intrinsics.checkExpressionValueIsNotNull(editText.getText(), "mEdContent.text");
                    if (editText.getText().length() > 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE. The return skips setData, so the
                        // adapter keeps its previous rows, hidden behind the failure text.
                        SearchLocalMessageActivity.this.mRvMessage.setVisibility(8);
                        SearchLocalMessageActivity.this.mTvFailed.setVisibility(0);
                        return;
                    }
                }
                // Reached for a non-empty result, or for an empty result with an empty query. For
                // example, clearing the field shows an empty list rather than the failure text.
                SearchLocalMessageActivity.this.mRvMessage.setVisibility(0);
                SearchLocalMessageActivity.this.mTvFailed.setVisibility(8);
                SearchMessageAdapter messageAdapter = searchMessageAdapter;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                messageAdapter.setData(it);
            }
        });
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_search_local_message;
    }

    @Override
    public void initView() {
        // Each check throws if the id is missing from the layout, and each cast throws
        // ClassCastException if the view has another type.
        View view = this.findViewById(R.id.edit_note);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.edit_note)");
        this.mEdContent = (EditText) view;
        view = this.findViewById(R.id.rv_search_message);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rv_search_message)");
        this.mRvMessage = (RecyclerView) view;
        view = this.findViewById(R.id.tv_search_failed);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_search_failed)");
        this.mTvFailed = (TextView) view;
        EditText editText = this.mEdContent;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
                // String.valueOf turns a null Editable into the text "null", which would then be
                // searched as a query.
                String content = String.valueOf(s);
                ((SearchLocalMessageViewModel) SearchLocalMessageActivity.this.getViewModel()).searchMessage(content);
                // An empty query leaves the old failure text in place, but the observer never
                // shows that view while the field is empty.
                if (content.length() > 0) {
                    TextView failedView = SearchLocalMessageActivity.this.mTvFailed;
                    String format = SearchLocalMessageActivity.this.getString(R.string.text_content_not_found);
                    Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.text_content_not_found)");
                    Object[] args = new Object[]{content};
                    // The query is passed as the only format argument to the string resource, so
                    // the message names what was searched for.
                    String text = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    failedView.setText(text);
                }

            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Empties the cache so later lookups go through findViewById again; it does nothing if no
     * lookup has happened yet.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks a view up once and caches it by id. A null result is cached too, but since it fails
     * the null check, a missing id is looked up again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
