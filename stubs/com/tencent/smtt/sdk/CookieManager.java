// Stand-in for the X5 web engine (com.tencent.smtt): cookies, kept by Android's android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;

    public static synchronized CookieManager getInstance() {
        if (instance == null) instance = new CookieManager();
        return instance;
    }

    /** Looked up on each call: the system's store is not kept here beyond it. */
    private static android.webkit.CookieManager system() { return android.webkit.CookieManager.getInstance(); }

    public void setAcceptCookie(boolean accept) { system().setAcceptCookie(accept); }
    public void setCookie(String url, String value) { system().setCookie(url, value); }
    public String getCookie(String url) { return system().getCookie(url); }
    public void flush() { system().flush(); }
}
