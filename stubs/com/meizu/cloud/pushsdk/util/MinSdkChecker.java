// Stand-in for the Meizu push SDK's version check (a push service, not available here): expanded
// notification styles need Notification.Builder styles (API 16).
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
