// Stand-in for the X5 web engine (com.tencent.smtt): browser-chrome callbacks. sdk.WebView calls these
// from the callbacks of Android's own WebView.
package com.tencent.smtt.sdk;

import android.view.View;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {
    public boolean onConsoleMessage(ConsoleMessage message) {
        return false;
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {}

    public void onHideCustomView() {}

    public void onReceivedTitle(WebView view, String title) {}

    public void onProgressChanged(WebView view, int newProgress) {}
}
