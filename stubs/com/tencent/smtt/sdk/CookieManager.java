// Stand-in for the X5 web engine (com.tencent.smtt): cookies, kept by Android's android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;
    private final android.webkit.CookieManager system;

    private CookieManager(android.webkit.CookieManager system) {
        this.system = system;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) instance = new CookieManager(android.webkit.CookieManager.getInstance());
        return instance;
    }

    public void setAcceptCookie(boolean accept) { system.setAcceptCookie(accept); }
    public void setCookie(String url, String value) { system.setCookie(url, value); }
    public String getCookie(String url) { return system.getCookie(url); }
    public void flush() { system.flush(); }
}
