// Stand-in for the Weibo SDK's factory (a sign-in / share service, not available here). There is no
// Weibo app or web sign-in: a request is checked, kept as the last one, and its listener is told
// that sign-in was cancelled, as the SDK does when the user backs out.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {
    private static SendMultiMessageToWeiboRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override public boolean registerApp() { registered = appKey != null && !appKey.isEmpty(); return registered; }

            @Override public boolean isWeiboAppInstalled() { return false; }

            @Override public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
                    AuthInfo authInfo, String token, WeiboAuthListener listener) {
                if (request == null || request.multiMessage == null) {
                    if (listener != null) listener.onWeiboException(new WeiboException("empty request"));
                    return false;
                }
                synchronized (WeiboShareSDK.class) { lastRequest = request; }
                if (listener != null) listener.onCancel();
                return registered;
            }
        };
    }

    public static synchronized SendMultiMessageToWeiboRequest getLastRequest() { return lastRequest; }
}
