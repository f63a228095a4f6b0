package com.lordefen.guoshi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/lordefen/guoshi/WXManager;", "", "()V", "requestWXAuth", "", "context", "Landroid/content/Context;", "wxcardface_release"}, k = 1, mv = {1, 1, 15})
public final class WXManager {

   public static final WXManager INSTANCE = new WXManager();

   public final void requestWXAuth(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      IWXAPI iWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
      iWXAPI.registerApp("YOUR_WX_APP_ID");
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = context.getPackageName();
      iWXAPI.sendReq(req);
   }

}
