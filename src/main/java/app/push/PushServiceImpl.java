/*
 * Router-registered service at /im/push that reports a vendor push registration id to the IM SDK.
 * reportPushToken detects the device ROM and wraps the id in an offline push token with a fixed
 * numeric id for that vendor. It sends the token with a PushTokenCallback that logs the outcome.
 * On unmatched devices nothing is sent, and init does nothing.
 */
package app.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.pushrouter.service.IMPushService;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.common.RomDetector;

@Route(
    path = "/im/push"
)
public final class PushServiceImpl implements IMPushService {
   @Override
   public void init(@Nullable Context context2) {
   }

   @Override
   public void reportPushToken(@NonNull String regID) {
      Intrinsics.checkParameterIsNotNull(regID, "regID");
      // Logs the device brand at error level each time a token is reported.
      Log.e("BRAND", Build.BRAND);
      // Pick the push certificate id that matches the device vendor.
      TIMOfflinePushToken pushToken = null;
      // An empty regID is skipped only in the first two branches; the later branches wrap whatever
      // regID they receive.
      if(RomDetector.isXiaoMi() && regID.length() != 0) {
         pushToken = new TIMOfflinePushToken(8280L, regID);
      }else if(RomDetector.isHuaWei() && regID.length() != 0) {
         pushToken = new TIMOfflinePushToken(8281L, regID);
      }else if(RomDetector.isMeizu()) {
         pushToken = new TIMOfflinePushToken(8282L, regID);
      }else if(RomDetector.isOppo()) {
         pushToken = new TIMOfflinePushToken(8283L, regID);
      }else if(RomDetector.isVivo()) {
         pushToken = new TIMOfflinePushToken(13850L, regID);
      }

      // Reached with null when no vendor check matched, so the SDK is never called.
      if (pushToken == null) {
         return;
      }
      TIMManager.getInstance().setOfflinePushToken(pushToken, new PushTokenCallback());
   }
}
