package com.lordefen.guoshi.live.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.commonbase.widget.IconTextView;

import imbean.AudienceInfo;
import imbean.AudienceListData;

import presenter.AudiencePresenter;
import presenter.IAudiencePresenter;

import immodule.R;

import adapter.AudienceListAdapter;

import view.IAudienceView;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000e\u001a\u00020\u0005H\u0014J\b\u0010\u000f\u001a\u00020\u0010H\u0014J\u0012\u0010\u0011\u001a\u00020\u00102\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014J\b\u0010\u0014\u001a\u00020\u0010H\u0016J\u0010\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\u0010\u0010\u0018\u001a\u00020\u00102\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010\u001b\u001a\u00020\u0010H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/lordefen/guoshi/live/activity/AudienceListActivity;", "Lcom/lordefen/basemodule/common/MyBaseActivity;", "Lcom/lordefen/guoshi/live/view/IAudienceView;", "()V", "lastVisibleItem", "", "linearLayoutManager", "Landroid/support/v7/widget/LinearLayoutManager;", "mAdapter", "Lcom/lordefen/guoshi/live/adapter/AudienceListAdapter;", "mRvAudience", "Landroid/support/v7/widget/RecyclerView;", "presenter", "Lcom/lordefen/guoshi/live/presenter/IAudiencePresenter;", "initLayoutId", "initView", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onGetAudienceListFailed", "onGetAudienceListSuccess", "audienceList", "Lcom/lordefen/basemodule/imbean/AudienceListData;", "onLoadAudienceSuccess", "hasMoreData", "", "onLoadAudiencesFailed", "immodule_release"}, k = 1, mv = {1, 1, 13})
public final class AudienceListActivity extends MyBaseActivity implements IAudienceView {
    private RecyclerView audienceRecycler;
    private AudienceListAdapter audienceAdapter;
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) this);
    private IAudiencePresenter presenter;
    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new AudiencePresenter(this, getIntent().getStringExtra("liveId"));
        IAudiencePresenter audiencePresenter = this.presenter;
        if (audiencePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        audiencePresenter.getAudienceList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_audience_list;
    }

    @Override
    protected void initView() {
        View findViewById = findViewById(R.id.rv_content);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.rv_content)");
        this.audienceRecycler = (RecyclerView) findViewById;
        TextView titleNameView = titleName;
        Intrinsics.checkExpressionValueIsNotNull(titleNameView, "titleName");
        titleNameView.setText("观众列表");
        IconTextView titleBackView = titleBack;
        Intrinsics.checkExpressionValueIsNotNull(titleBackView, "titleBack");
        titleBackView.setVisibility(0);
        RecyclerView recyclerView = this.audienceRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvAudience");
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                if (newState == 0) {
                    AudienceListAdapter adapter = audienceAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    }
                    // With a footer the last item is the footer itself, otherwise the footer slot is one further
                    if (adapter.getFootShow() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (adapter.getHasMoreData()) {
                            IAudiencePresenter audiencePresenter = presenter;
                            if (audiencePresenter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            }
                            audiencePresenter.loadMoreAudience();
                        }
                    } else if (!adapter.getFootShow() && lastVisibleItem + 2 == adapter.getItemCount()
                            && adapter.getHasMoreData()) {
                        IAudiencePresenter audiencePresenter = presenter;
                        if (audiencePresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        }
                        audiencePresenter.loadMoreAudience();
                    }
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onGetAudienceListFailed() {
    }

    @Override
    public void onGetAudienceListSuccess(@NotNull AudienceListData audienceList) {
        Intrinsics.checkParameterIsNotNull(audienceList, "audienceList");
        Context context = this;
        List<AudienceInfo> data = audienceList.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "audienceList.data");
        this.audienceAdapter = new AudienceListAdapter(context, data);
        AudienceListAdapter adapter = this.audienceAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.setHasMoreData(audienceList.getMore_data() == 1);
        RecyclerView recyclerView = this.audienceRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvAudience");
        }
        AudienceListAdapter adapter2 = this.audienceAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        recyclerView.setAdapter((RecyclerView.Adapter) adapter2);
        RecyclerView recyclerView2 = this.audienceRecycler;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvAudience");
        }
        recyclerView2.addItemDecoration(new DividerItemDecoration(context, 1));
        RecyclerView recyclerView3 = this.audienceRecycler;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRvAudience");
        }
        recyclerView3.setLayoutManager(this.linearLayoutManager);
    }

    @Override
    public void onLoadAudienceSuccess(boolean hasMoreData) {
        AudienceListAdapter adapter = this.audienceAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.setHasMoreData(hasMoreData);
        AudienceListAdapter adapter2 = this.audienceAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onLoadAudiencesFailed() {
        AudienceListAdapter adapter = this.audienceAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.setHasMoreData(true);
    }
}
