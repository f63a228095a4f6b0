package com.lordefen.commonbase.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.BasicActivity;

import contract.BaseContract;

import java.util.HashMap;

@kotlin.Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\b\u0012\u0004\u0012\u0002H\u00010\u0005B\u0005\u00a2\u0006\u0002\u0010\u0006J\r\u0010\r\u001a\u00028\u0001H&\u00a2\u0006\u0002\u0010\tJ\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0014R\u001c\u0010\u0007\u001a\u00028\u0001X\u0084.\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0013"}, d2 = {"Lcom/lordefen/commonbase/mvp/MBCNoTitleActivity;", "VB", "Landroidx/viewbinding/ViewBinding;", "P", "Lcom/lordefen/commonbase/mvp/contract/BaseContract$BasePresenter;", "Lcom/lordefen/commonbase/BasicActivity;", "()V", "mPresenter", "getMPresenter", "()Lcom/lordefen/commonbase/mvp/contract/BaseContract$BasePresenter;", "setMPresenter", "(Lcom/lordefen/commonbase/mvp/contract/BaseContract$BasePresenter;)V", "Lcom/lordefen/commonbase/mvp/contract/BaseContract$BasePresenter;", "initPresenter", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "commonbase_release"})
public abstract class MBCNoTitleActivity<VB extends ViewBinding, P extends BaseContract.BasePresenter> extends BasicActivity<VB> {
    @org.jetbrains.annotations.NotNull()
    public P mPresenter;
    public HashMap _$_findViewCache;

    @org.jetbrains.annotations.NotNull()
    public final P getMPresenter() {
        return mPresenter;
    }

    public final void setMPresenter(@org.jetbrains.annotations.NotNull()
                                            P presenter) {
        this.mPresenter = presenter;
    }

    @org.jetbrains.annotations.NotNull()
    public abstract P initPresenter();

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
                                 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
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
