// Stand-in for the X5 web engine (com.tencent.smtt): the old cookie sync, handed to Android's CookieSyncManager.
package com.tencent.smtt.sdk;

import android.content.Context;

@SuppressWarnings("deprecation")
public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {}

    public static synchronized CookieSyncManager createInstance(Context context) {
        android.webkit.CookieSyncManager.createInstance(context);
        if (instance == null) instance = new CookieSyncManager();
        return instance;
    }

    public void sync() { android.webkit.CookieManager.getInstance().flush(); }
}
