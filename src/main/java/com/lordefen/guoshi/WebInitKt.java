package com.lordefen.guoshi;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.jetbrains.annotations.NotNull;

import app.webview.WebViewPool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u000e\u0010\u0004\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a8\u0006\u0005"}, d2 = {"initWeb", "", "context", "Landroid/content/Context;", "initWebPool", "webmodule_release"}, k = 2, mv = {1, 1, 15})
public final class WebInitKt {

   public static final void initWeb(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context")   ;
      QbSdk.initX5Environment(context, (QbSdk.PreInitCallback)null);
   }

   public static final void initWebPool(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context")   ;
      WebViewPool.INSTANCE.initPool(context);
   }
}
