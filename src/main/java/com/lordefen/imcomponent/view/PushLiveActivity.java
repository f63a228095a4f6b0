package com.lordefen.imcomponent.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.guoshi.chat.presenter.PushLivePresenter;
import com.lordefen.guoshi.chat.presenter.PushLivePresenterIMPL;
import com.lordefen.imcomponent.bean.DataBean;

import app.chat.adapter.PushLiveAdapter;
import app.chat.video.IPushLiveView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import res.R;

import kotlin.jvm.functions.Function1;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * 发起推送的直播选择
 */
@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\0 (2\u00020\u00012\u00020\u0002:\u0001(B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0006\u0010\u0015\u001a\u00020\u0005J\u0006\u0010\u0016\u001a\u00020\u0017J\u0012\u0010\u0018\u001a\u00020\u00172\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J \u0010\u001e\u001a\u00020\u00172\u000e\u0010\u001f\u001a\n\u0012\u0004\u0012\u00020!\u0018\u00010 2\u0006\u0010\"\u001a\u00020#H\u0016J\b\u0010$\u001a\u00020\u0017H\u0016J\u0010\u0010%\u001a\u00020\u00172\u0006\u0010&\u001a\u00020#H\u0016J\u0010\u0010'\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001dH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006)"},
   d2 = {"Lcom/lordefen/imcomponent/view/PushLiveActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "Lcom/lordefen/imcomponent/view/IPushLiveView;", "()V", "lastVisibleItem", "", "linearLayoutManager", "Landroidx/recyclerview/widget/LinearLayoutManager;", "mAdapter", "Lcom/lordefen/imcomponent/adapter/PushLiveAdapter;", "mBtnCancel", "Landroid/widget/Button;", "mBtnSure", "mRvLive", "Landroidx/recyclerview/widget/RecyclerView;", "presenter", "Lcom/lordefen/guoshi/chat/presenter/PushLivePresenter;", "titleBack", "Lcom/lordefen/commonbase/widget/IconTextView;", "titleName", "Landroid/widget/TextView;", "initLayoutId", "initView", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onGetLiveFailed", "msg", "", "onGetLiveSuccess", "liveInfo", "", "Lcom/lordefen/imcomponent/bean/DataBean;", "moreData", "", "onLoadMoreFailed", "onLoadMoreSuccess", "hasMoreData", "showToast", "Companion", "imcomponent_release"}
)
public final class PushLiveActivity extends AppCompatActivity implements IPushLiveView {
   @NotNull
   public static final String EXTRA_LIVE = "extra_live";
   public static final PushLiveActivity.Companion Companion = new PushLiveActivity.Companion((DefaultConstructorMarker)null);
   public RecyclerView mRvLive;
   public Button mBtnSure;
   public Button mBtnCancel;
   public TextView titleName;
   public IconTextView titleBack;
   public PushLiveAdapter mAdapter;
   public PushLivePresenter presenter;
   public LinearLayoutManager linearLayoutManager;
   public int lastVisibleItem;
   public HashMap _$_findViewCache;

   public final int initLayoutId() {
      return R.layout.activity_push_live;
   }

   public final void initView() {
      View view = this.findViewById(R.id.rv_live);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rv_live)");
      this.mRvLive = (RecyclerView)view;
      view = this.findViewById(R.id.btn_cancel);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.btn_cancel)");
      this.mBtnCancel = (Button)view;
      view = this.findViewById(R.id.btn_sure);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.btn_sure)");
      this.mBtnSure = (Button)view;
      view = this.findViewById(R.id.title_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.title_name)");
      this.titleName = (TextView)view;
      view = this.findViewById(R.id.title_back);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.title_back)");
      this.titleBack = (IconTextView)view;
      Button button = this.mBtnSure;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBtnSure");
      }

      button.setText((CharSequence)"确定(0/9)");
      TextView title = this.titleName;
      if (title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("titleName");
      }

      title.setText((CharSequence)"直播预展列表");
      IconTextView back = this.titleBack;
      if (back == null) {
         Intrinsics.throwUninitializedPropertyAccessException("titleBack");
      }

      back.setVisibility(0);
      button = this.mBtnCancel;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBtnCancel");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            PushLiveActivity.this.finish();
         }
      }));
      button = this.mBtnSure;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBtnSure");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            ArrayList<DataBean> checkList = PushLiveActivity.this.presenter.getCheckList();
            if (checkList.size() == 0) {
               PushLiveActivity.this.showToast("请至少选择一条直播");
            } else {
               Intent intent = new Intent();
               intent.putExtra("extra_live", checkList);
               PushLiveActivity.this.setResult(-1, intent);
               PushLiveActivity.this.finish();
            }

         }
      }));
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.initLayoutId());
      this.initView();
      this.presenter = (PushLivePresenter)(new PushLivePresenterIMPL(this));
      PushLivePresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      currentPresenter.getLiveList();
   }

   @Override
   public void onGetLiveFailed(@NotNull String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      this.showToast(msg);
   }

   @Override
   public void onGetLiveSuccess(@Nullable List<? extends DataBean> liveInfo, boolean moreData) {
      byte empty;
      if (liveInfo == null || ((Collection)liveInfo).isEmpty()) {
         empty = 1;
      } else {
         empty = 0;
      }

      if (empty != 0) {
         String tips = this.getResources().getString(R.string.im_text_live_no_data_tips);
         Intrinsics.checkExpressionValueIsNotNull(tips, "resources.getString(R.st…m_text_live_no_data_tips)");
         this.showToast(tips);
         this.finish();
         return;
      }

      PushLiveAdapter adapter = new PushLiveAdapter((Context)this, liveInfo);
      this.mAdapter = adapter;
      PushLiveAdapter currentAdapter = this.mAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      currentAdapter.setHasMoreData(moreData);
      currentAdapter = this.mAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      // Updates the confirm button with the number of selected items
      currentAdapter.setCheckListener((Function1)(new Function1() {
         public Object invoke(Object count) {
            this.invoke(((Number)count).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(int it) {
            PushLiveActivity.this.mBtnSure.setText((CharSequence)("确定(" + it + "/9)"));
         }
      }));
      RecyclerView recyclerView = this.mRvLive;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRvLive");
      }

      adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      recyclerView.setAdapter((Adapter)adapter);
      this.linearLayoutManager = new LinearLayoutManager((Context)this);
      RecyclerView listView = this.mRvLive;
      if (listView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRvLive");
      }

      LinearLayoutManager layoutManager = this.linearLayoutManager;
      if (layoutManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
      }

      listView.setLayoutManager((LayoutManager)layoutManager);
      listView = this.mRvLive;
      if (listView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRvLive");
      }

      // Loads the next page once the list has been scrolled to its end
      listView.addOnScrollListener((OnScrollListener)(new OnScrollListener() {
         @Override
         public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            if (newState == 0) {
               if (PushLiveActivity.this.mAdapter.getFootShow() && PushLiveActivity.this.lastVisibleItem + 1 == PushLiveActivity.this.mAdapter.getItemCount()) {
                  if (PushLiveActivity.this.mAdapter.getHasMoreData()) {
                     PushLiveActivity.this.presenter.loadMoreLive();
                  }
               } else if (!PushLiveActivity.this.mAdapter.getFootShow() && PushLiveActivity.this.lastVisibleItem + 2 == PushLiveActivity.this.mAdapter.getItemCount() && PushLiveActivity.this.mAdapter.getHasMoreData()) {
                  PushLiveActivity.this.presenter.loadMoreLive();
               }
            }

         }

         @Override
         public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            PushLiveActivity.this.lastVisibleItem = PushLiveActivity.this.linearLayoutManager.findLastVisibleItemPosition();
         }
      }));
   }

   @Override
   public void onLoadMoreFailed() {
      PushLiveAdapter currentAdapter = this.mAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      currentAdapter.setHasMoreData(true);
   }

   @Override
   public void onLoadMoreSuccess(boolean hasMoreData) {
      PushLiveAdapter currentAdapter = this.mAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      currentAdapter.setHasMoreData(hasMoreData);
      currentAdapter = this.mAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      currentAdapter.notifyDataSetChanged();
   }

   private final void showToast(String msg) {
      Toast.makeText((Context)this, (CharSequence)msg, 0).show();
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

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

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
