/*
 * Reuses the add-friend layout as a group invite screen. initView hides the search, account, QR
 * and scan entries, shows the add and enter-group containers, and sets the title to the invite
 * text. initData does nothing, and no member of this class reads the extra keys declared here.
 */
package com.lordefen.imcomponent.view;

import android.view.View;

import com.lordefen.imcomponent.base.BaseTitleActivity;

import viewmodel.ShareGroupViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import res.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareGroupActivity extends BaseTitleActivity<ShareGroupViewModel> {

   @NotNull
   public static final String EXTRA_GROUP_ID = "extraGroupID";
   @NotNull
   public static final String EXTRA_GROUP_NAME = "extraGroupName";
   @NotNull
   public static final String EXTRA_QR_CODE = "extraQRCode";
   @NotNull
   public static final String EXTRA_TYPE = "type";
   public static final Companion Companion = new Companion(null);
   /**
    * Id-to-view cache for _$_findCachedViewById; it is created on first lookup.
    */
   public HashMap _$_findViewCache;

   public final void onAddFriendClick(@NotNull View view) {
      // Throws before the id is read if the view is null.
      Intrinsics.checkParameterIsNotNull(view, "view");
      // None of the share targets triggers an action here
      int id = view.getId();
      if (id != R.id.rl_enter_group__container && id != R.id.rl_add_container && id != R.id.rl_wx_container
            && id != R.id.rl_qq_container) {
         int wbContainerId = R.id.rl_wb_container;
      }

   }

   @Override
   public int initLayoutID() {
      return R.layout.activity_add_friend;
   }

   @Override
   public void initData() {
   }

   @Override
   public void initView() {
      View view = this.findViewById(R.id.tv_add_friend_search);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.tv_add_friend_search)");
      // 8 is View.GONE, so the hidden entries take no space. The two containers below are set to 0
      // (View.VISIBLE), which shows them whatever the layout's defaults are.
      view.setVisibility(8);
      view = this.findViewById(R.id.tv_add_friend_account);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.tv_add_friend_account)");
      view.setVisibility(8);
      view = this.findViewById(R.id.iv_add_friend_qr);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.iv_add_friend_qr)");
      view.setVisibility(8);
      view = this.findViewById(R.id.rl_scan_container);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.rl_scan_container)");
      view.setVisibility(8);
      view = this.findViewById(R.id.rl_add_container);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.rl_add_container)");
      view.setVisibility(0);
      view = this.findViewById(R.id.rl_enter_group__container);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<View>(R.id.rl_enter_group__container)");
      view.setVisibility(0);
      // The title view comes from BaseTitleActivity through getMTvTitle.
      this.getMTvTitle().setText((CharSequence)this.getString(R.string.invite_group_title));
   }

   /**
    * Empties the cache; it does nothing before the first lookup.
    */
   @Override
   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns a cached view, calling findViewById only on a miss. A cached null misses again, so
    * absent ids are re-queried every time.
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
