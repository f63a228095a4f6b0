// Stand-in for the X5 web engine (com.tencent.smtt): a request made by a page, read from Android's
// android.webkit.WebResourceRequest by sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;
import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
