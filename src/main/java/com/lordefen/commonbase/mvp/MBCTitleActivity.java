package com.lordefen.commonbase.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import ui.binding2.TopBarLayoutBinding;

import contract.BaseContract;

import java.util.HashMap;

@kotlin.Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00030\u0005B\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014R\u001a\u0010\u0007\u001a\u00020\bX\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u0011"}, d2 = {"Lcom/lordefen/commonbase/mvp/MBCTitleActivity;", "VB", "Landroidx/viewbinding/ViewBinding;", "P", "Lcom/lordefen/commonbase/mvp/contract/BaseContract$BasePresenter;", "Lcom/lordefen/commonbase/mvp/MBCNoTitleActivity;", "()V", "mTitleBinding", "Lcom/lordefen/commonbase/databinding/TopBarLayoutBinding;", "getMTitleBinding", "()Lcom/lordefen/commonbase/databinding/TopBarLayoutBinding;", "setMTitleBinding", "(Lcom/lordefen/commonbase/databinding/TopBarLayoutBinding;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "commonbase_release"})
public abstract class MBCTitleActivity<VB extends ViewBinding, P extends BaseContract.BasePresenter> extends MBCNoTitleActivity<VB, P> {
    @org.jetbrains.annotations.NotNull()
    public TopBarLayoutBinding mTitleBinding;
    public HashMap _$_findViewCache;

    @org.jetbrains.annotations.NotNull()
    public final TopBarLayoutBinding getMTitleBinding() {
        return mTitleBinding;
    }

    public final void setMTitleBinding(@org.jetbrains.annotations.NotNull()
                                            TopBarLayoutBinding titleBinding) {
        this.mTitleBinding = titleBinding;
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
                                 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBarLayoutBinding titleBinding = TopBarLayoutBinding.bind(getMBinding().getRoot());
        mTitleBinding = titleBinding;
        // 点击标题栏返回按钮关闭页面
        titleBinding.titleBack.setOnClickListener(view -> finish());
    }

    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @java.lang.Override()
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
}
