// Stand-in for the X5 web engine (com.tencent.smtt): engine start-up. There is no X5 core to load here;
// every sdk.WebView runs on Android's own WebView, so start-up reports the system engine.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 true when the X5 core is in use; always false with this stand-in. */
        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
