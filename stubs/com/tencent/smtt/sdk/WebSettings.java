// Stand-in for the X5 web engine (com.tencent.smtt): the settings of one sdk.WebView, each passed to
// the settings of the Android WebView inside it.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    /**
     * Every call here goes straight to the Android WebView's settings, whereas the X5 SDK's class
     * uses its own engine's settings when that engine is loaded and falls back to Android's only
     * otherwise.
     */
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) {
        this.s = settings;
    }

    public void setDefaultTextEncodingName(String name) { s.setDefaultTextEncodingName(name); }
    public void setJavaScriptEnabled(boolean on) { s.setJavaScriptEnabled(on); }
    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    public void setAllowFileAccess(boolean on) { s.setAllowFileAccess(on); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) { s.setJavaScriptCanOpenWindowsAutomatically(on); }
    public void setUseWideViewPort(boolean on) { s.setUseWideViewPort(on); }
    public void setLoadWithOverviewMode(boolean on) { s.setLoadWithOverviewMode(on); }
    public void setDisplayZoomControls(boolean on) { s.setDisplayZoomControls(on); }
    public void setBuiltInZoomControls(boolean on) { s.setBuiltInZoomControls(on); }
    public void setAllowUniversalAccessFromFileURLs(boolean on) { s.setAllowUniversalAccessFromFileURLs(on); }
    public void setAllowFileAccessFromFileURLs(boolean on) { s.setAllowFileAccessFromFileURLs(on); }
    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }
    public String getUserAgentString() { return s.getUserAgentString(); }
    public void setCacheMode(int mode) { s.setCacheMode(mode); }
    public void setSupportMultipleWindows(boolean on) { s.setSupportMultipleWindows(on); }
    public void setDomStorageEnabled(boolean on) { s.setDomStorageEnabled(on); }
    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    public void setMixedContentMode(int mode) { s.setMixedContentMode(mode); }

    // Android's WebView dropped the application cache (API 33): these three have nothing to pass to.
    public void setAppCacheEnabled(boolean on) {}
    public void setAppCachePath(String path) {}
    public void setAppCacheMaxSize(long size) {}
}
