// Stand-in for the X5 web engine (com.tencent.smtt): a console line from the page, read from Android's
// android.webkit.ConsoleMessage by sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();
}
