package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lordefen.imcomponent.base.BaseTitleActivity;
import com.lordefen.imcomponent.bean.GoodsListBean;
import com.lordefen.imsdk.model.bean.Pair;

import app.chat.adapter.PushItemAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import resources.R;

import kotlin.jvm.functions.Function2;

import recyclerview.BaseRecyclerViewAdapter;

import viewmodel.PushProductViewModel;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\0 \u00102\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000bH\u0016J\b\u0010\u000f\u001a\u00020\u000bH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"},
        d2 = {"Lcom/lordefen/imcomponent/view/PushProductActivity;", "Lcom/lordefen/imcomponent/base/BaseTitleActivity;", "Lcom/lordefen/imcomponent/viewmodel/PushProductViewModel;", "()V", "mFootView", "Landroid/view/View;", "mRvContent", "Landroidx/recyclerview/widget/RecyclerView;", "mTvNoMore", "Landroid/widget/TextView;", "initData", "", "initLayoutID", "", "initView", "updateConfirmButton", "Companion", "imcomponent_release"},
        k = 1, mv = {1, 1, 15}
)
public final class PushProductActivity extends BaseTitleActivity<PushProductViewModel> {
    @NotNull
    public static final String EXTRA_PUSH_RESULT = "pushResult";
    @NotNull
    public static final String EXTRA_TYPE = "push_type";
    @NotNull
    public static final String TYPE_AUCTION = "push_auction";
    @NotNull
    public static final String TYPE_PRODUCT = "push_product";
    public static final Companion Companion = new Companion(null);
    public View footView;
    public TextView noMoreView;
    public RecyclerView contentRecyclerView;
    public HashMap cachedViews;

    private final void updateConfirmButton() {
        getMBtnTitleRight().setEnabled(((PushProductViewModel) getViewModel()).getCheckMap().size() != 0);
    }

    @Override
    public void initData() {
        PushItemAdapter adapter = new PushItemAdapter(this);
        if (Intrinsics.areEqual(getViewModel().getType(), "push_auction")) {
            getMTvTitle().setText(getString(R.string.title_auctions));
            noMoreView.setText(getString(R.string.text_no_more_auction));
        } else {
            getMTvTitle().setText(getString(R.string.title_products));
            noMoreView.setText(getString(R.string.text_no_more_product));
            View view = LayoutInflater.from(this).inflate(R.layout.head_push_product, null, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "head");
            adapter.setHeaderView(view);
            ((PushProductViewModel) getViewModel()).getShops().observe(this, new Observer<String>() {
                @Override
                public final void onChanged(String shopName) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "head");
                    view.setVisibility(View.VISIBLE);
                    View shopNameView = view.findViewById(R.id.shop_name);
                    Intrinsics.checkExpressionValueIsNotNull(shopNameView, "head.findViewById<TextView>(R.id.shop_name)");
                    ((TextView) shopNameView).setText(shopName);
                }
            });
        }

        final class ItemCheckListener extends Lambda implements Function2 {
            public final boolean invoke(@NotNull GoodsListBean data, boolean isChecked) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                if (((PushProductViewModel) PushProductActivity.this.getViewModel()).getCheckMap().size() == 9 && isChecked) {
                    PushProductActivity activity = PushProductActivity.this;
                    String message = activity.getString(R.string.tips_out_of_choose_size);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.tips_out_of_choose_size)");
                    activity.toast(message);
                    return true;
                } else {
                    if (isChecked) {
                        PushProductActivity.this.getViewModel().checkItem(data);
                    } else {
                        PushProductActivity.this.getViewModel().uncheckItem(data);
                    }

                    PushProductActivity.this.updateConfirmButton();
                    return false;
                }
            }

            // Untyped entry point that forwards to the typed invoke.
            @Override
            public Object invoke(Object data, Object isChecked) {
                return this.invoke((GoodsListBean) data, ((Boolean) isChecked).booleanValue());
            }

            public ItemCheckListener() {
                super(2);
            }
        }

        adapter.setOnItemClickListener((Function2) (new ItemCheckListener()));
        View footer = LayoutInflater.from(this).inflate(R.layout.foot_load_more, null, false);
        Intrinsics.checkExpressionValueIsNotNull(footer, "LayoutInflater.from(this\u2026oot_load_more,null,false)");
        footView = footer;
        ((TextView) footView.findViewById(R.id.tv_foot)).setText(this.getString(R.string.text_next_page));
        contentRecyclerView.setAdapter(adapter);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((PushProductViewModel) getViewModel()).getDatas().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onChanged((List) o);
            }

            public final void onChanged(List<Pair<GoodsListBean, Boolean>> list) {
                if (list.isEmpty() && adapter.getMData().isEmpty()) {
                    contentRecyclerView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                } else {
                    contentRecyclerView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    BaseRecyclerViewAdapter baseAdapter = (BaseRecyclerViewAdapter) adapter;
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    baseAdapter.addData(list);
                }

            }
        });
        getMBtnTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent();
                Map checkMap = ((PushProductViewModel) PushProductActivity.this.getViewModel()).getCheckMap();
                Collection selected = new ArrayList(checkMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) checkMap.entrySet()) {
                    selected.add((GoodsListBean) entry.getValue());
                }

                intent.putExtra("pushResult", JSON.toJSONString(selected));
                PushProductActivity.this.setResult(-1, intent);
                PushProductActivity.this.finish();
            }
        });
        ((PushProductViewModel) getViewModel()).getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String msg) {
                contentRecyclerView.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                noMoreView.setText(msg);
            }
        });
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_push_product;
    }

    @Override
    public void initView() {
        View view = this.findViewById(R.id.rv_push_content);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rv_push_content)");
        this.contentRecyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.tv_no_more);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_no_more)");
        this.noMoreView = (TextView) view;
        this.getMBtnTitleRight().setVisibility(View.VISIBLE);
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

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
