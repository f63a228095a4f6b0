// Stand-in for the X5 web engine (com.tencent.smtt): a FrameLayout holding one Android WebView that does
// the work. Each call is handed to that view, and its client callbacks come back to the X5-style
// WebViewClient / WebChromeClient set here.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.widget.FrameLayout;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView system;
    private final WebSettings settings;
    private WebViewClient client;
    private WebChromeClient chromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Always Android's own WebView: the X5 WebView draws with the X5 core when that core has
        // been loaded, and uses the system WebView only when it has not.
        system = new android.webkit.WebView(context);
        settings = new WebSettings(system.getSettings());
        addView(system, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        system.setWebViewClient(new SystemClient());
        system.setWebChromeClient(new SystemChromeClient());
    }

    public WebSettings getSettings() { return settings; }

    public void setWebViewClient(WebViewClient client) { this.client = client; }

    public void setWebChromeClient(WebChromeClient client) { this.chromeClient = client; }

    public void loadUrl(String url) { system.loadUrl(url); }

    public void loadUrl(String url, Map<String, String> headers) { system.loadUrl(url, headers); }

    public void loadData(String data, String mimeType, String encoding) { system.loadData(data, mimeType, encoding); }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        system.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void addJavascriptInterface(Object object, String name) { system.addJavascriptInterface(object, name); }

    public void reload() { system.reload(); }

    public void stopLoading() { system.stopLoading(); }

    public boolean canGoBack() { return system.canGoBack(); }

    public void goBack() { system.goBack(); }

    public void clearHistory() { system.clearHistory(); }

    public void clearCache(boolean includeDiskFiles) { system.clearCache(includeDiskFiles); }

    public String getUrl() { return system.getUrl(); }

    public void onResume() { system.onResume(); }

    public void onPause() { system.onPause(); }

    /** Keys reach the focused Android WebView inside, so its listener is the one that hears them. */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        super.setOnKeyListener(listener);
        system.setOnKeyListener(listener);
    }

    public void destroy() {
        removeView(system);
        system.destroy();
    }

    /** Android's WebView reports to this one, which passes each event to the X5-style client. */
    private final class SystemClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client != null && client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client != null && client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            if (client != null) client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (client != null) client.onPageFinished(WebView.this, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            if (client != null) client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse response) {
            if (client == null) return;
            WebResourceResponse x5 = new WebResourceResponse(response.getMimeType(), response.getEncoding(),
                    response.getStatusCode(), response.getReasonPhrase(), response.getData());
            client.onReceivedHttpError(WebView.this, new Request(request), x5);
        }

        @Override
        @SuppressWarnings("deprecation")
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
            if (client == null) return null;
            WebResourceResponse r = client.shouldInterceptRequest(WebView.this, url);
            if (r == null) return null;
            // Only the MIME type, encoding and body go on, so any status code or reason phrase the
            // X5-style client put in its response is lost.
            return new android.webkit.WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            // Only the URL goes on, so the request's method and headers never reach the client;
            // the X5 SDK's WebViewClient also has an overload that receives the whole request.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    }

    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        @Override
        public boolean onConsoleMessage(final android.webkit.ConsoleMessage m) {
            if (chromeClient == null) return false;
            return chromeClient.onConsoleMessage(new ConsoleMessage() {
                @Override public String message() { return m.message(); }
                @Override public String sourceId() { return m.sourceId(); }
                @Override public int lineNumber() { return m.lineNumber(); }
            });
        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {
            if (chromeClient != null) chromeClient.onShowCustomView(view, callback::onCustomViewHidden);
        }

        @Override
        public void onHideCustomView() {
            if (chromeClient != null) chromeClient.onHideCustomView();
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (chromeClient != null) chromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (chromeClient != null) chromeClient.onProgressChanged(WebView.this, newProgress);
        }
    }

    private static final class Request implements WebResourceRequest {
        private final android.webkit.WebResourceRequest r;

        Request(android.webkit.WebResourceRequest r) { this.r = r; }

        @Override public Uri getUrl() { return r.getUrl(); }
        @Override public boolean isForMainFrame() { return r.isForMainFrame(); }
        @Override public String getMethod() { return r.getMethod(); }
        @Override public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
    }
}
