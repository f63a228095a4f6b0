// Stand-in for the QQ connect SDK's Tencent entry point (a sign-in / share service, not available
// here). There is no QQ app: a share checks its bundle, then is answered as QQ answers when it
// cannot share (onError with the reason), on the calling thread. The last shared bundle is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static Bundle lastShare;
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static synchronized Bundle getLastShare() { return lastShare; }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { share(params, listener); }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) { share(params, listener); }

    private void share(Bundle params, IUiListener listener) {
        synchronized (Tencent.class) { lastShare = params; }
        if (listener == null) return;
        if (appId == null || appId.isEmpty()) {
            listener.onError(new UiError(-5, "no app id", null));
        } else if (params.getString("targetUrl") == null && params.get("imageLocalUrl") == null) {
            listener.onError(new UiError(-6, "nothing to share", null));
        } else {
            listener.onError(new UiError(-4, "QQ is not installed", null));
        }
    }
}
