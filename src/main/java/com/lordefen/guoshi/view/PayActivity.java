package com.lordefen.guoshi.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pay.PayActivityBinding;
import app.payment.PayBackCallback;
import app.res.R;

import com.lordefen.commonbase.mvvm.MBCNoTitleActivity;
import com.lordefen.guoshi.adapter.PayTypeAdapter;
import com.lordefen.guoshi.adapter.PayTypeDecoration;
import com.lordefen.guoshi.bean.PayType;
import com.lordefen.guoshi.viewmodel.PaymentViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import recyclerview.OnItemClickListener;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\b\u001a\u00020\tH\u0002J\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bJ\b\u0010\r\u001a\u00020\tH\u0002J\b\u0010\u000e\u001a\u00020\tH\u0016J\u0012\u0010\u000f\u001a\u00020\t2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\u0012\u0010\u0012\u001a\u00020\t2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/lordefen/guoshi/view/PayActivity;", "Lcom/lordefen/commonbase/mvvm/MBCNoTitleActivity;", "Lcom/lordefen/paymodule/databinding/ActivityPayBinding;", "Lcom/lordefen/guoshi/viewmodel/PaymentViewModel;", "Lcom/lordefen/payrouter/callback/PayCallBack;", "()V", "mAdapter", "Lcom/lordefen/guoshi/adapter/PayTypeAdapter;", "animFinish", "", "defaultPayType", "", "Lcom/lordefen/guoshi/bean/PayType;", "initData", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "payBack", "code", "", "paymodule_release"}, k = 1, mv = {1, 1, 15})
public final class PayActivity extends MBCNoTitleActivity<PayActivityBinding, PaymentViewModel> implements PayBackCallback {
    public PayTypeAdapter mAdapter;
    public HashMap _$_findViewCache;
    
    @Override
    public void onCreate(@Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
    
    private final void initData() {
        this.mAdapter = new PayTypeAdapter(this);
        getMBinding().rvPayType.setAdapter(mAdapter);
        getMBinding().rvPayType.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().rvPayType.addItemDecoration(new PayTypeDecoration(this));
        mAdapter.setData(defaultPayType());
        mAdapter.setItemClickListener(new OnItemClickListener<PayType>() {
            @Override
            public void onClick(int position, @NotNull PayType data) {
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        getMBinding().iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animFinish();
            }
        });
    }
    
    @NotNull
    public final List<PayType> defaultPayType() {
        PayType[] types = new PayType[3];
        String aliIcon = getString(R.string.icon_ali_pay);
        String aliColorIcon = getString(R.string.icon_color_ali_pay);
        types[0] = new PayType("\u652f\u4ed8\u5b9d", aliIcon, aliColorIcon);
        String wxIcon = getString(R.string.icon_wx_pay);
        String wxColorIcon = getString(R.string.icon_color_wx_pay);
        types[1] = new PayType("\u5fae\u4fe1", wxIcon, wxColorIcon);
        String accountIcon = getString(R.string.icon_account_pay);
        String accountColorIcon = getString(R.string.icon_color_account_pay);
        boolean balanceEnough = getViewModel().getPayDetail().getAccountPrice() > getViewModel().getPayDetail().getPrice();
        types[2] = new PayType("\u4f59\u989d", accountIcon, accountColorIcon, balanceEnough);
        return CollectionsKt.listOf(types);
    }
    
    private final void animFinish() {
        finish();
        overridePendingTransition(R.anim.show_from_bottom, R.anim.hide_to_bottom);
    }
    
    @Override
    public void onBackPressed() {
        animFinish();
    }
    
    @Override
    public void payBack(@Nullable
    String code) {
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public PayActivity() {
        super();
    }
}
