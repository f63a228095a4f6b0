/*
 * Logs the result of setting the offline push token under the tag mbc_im. onError logs a failure
 * message with the error code and text, and onSuccess logs a success message.
 */
package app.push;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenCallback implements TIMCallBack {
   @Override
   public void onError(int i, @NonNull String s) {
      Intrinsics.checkParameterIsNotNull(s, "s");
      Log.i("mbc_im", "上报证书id失败 : " + i + " " + s);
   }

   @Override
   public void onSuccess() {
      Log.i("mbc_im", "上报证书id成功");
   }
}
