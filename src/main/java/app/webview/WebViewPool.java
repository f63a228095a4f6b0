/*
 * Keeps a pool of configured BridgeWebView instances so pages can reuse them instead of building
 * new ones each time. getWebView moves a view from availableViews to inUseViews, creating one only
 * when none is idle. removeWebView detaches and resets a view, then moves it back or destroys it
 * once availableViews has reached maxPoolSize. initPool fills the idle list in advance, and every
 * view created here goes through configureSettings first. The two static lists are shared state;
 * getWebView and removeWebView are synchronized, but initPool and setMaxPoolSize are not.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.lordefen.webrouter.js.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.Apn;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebView池：预先创建并复用 WebView。
 */
public final class WebViewPool {
    public static final WebViewPool INSTANCE = new WebViewPool();

    public static final String userAgent =
            "Mozilla/5.0 (Linux; U; Android 2.3.6; zh-cn; GT-S5660 Build/GINGERBREAD) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";

    public static final int defaultPoolSize = 3;

    /**
     * Caps only availableViews; views in use are not counted, so getWebView can hand out more
     * views than this.
     */
    public static int maxPoolSize = defaultPoolSize; // 最大池大小，可根据需要调整

    public static final java.util.ArrayList<BridgeWebView> availableViews = new java.util.ArrayList<>(); // 可用的WebView列表

    public static final java.util.ArrayList<BridgeWebView> inUseViews = new java.util.ArrayList<>(); // 正在使用的WebView列表

    /**
     * 设置最大池大小
     *
     * @param size 最大池大小
     */
    public final void setMaxPoolSize(int size) {
        // Lowering the size does not trim availableViews now; only views released later are
        // destroyed once the idle list is full.
        maxPoolSize = size;
    }

    /**
     * 获取一个可用的WebView实例
     *
     * @param context 上下文，用于创建新的WebView（如果池为空该方法编码为同步的，避免多线程并发创建）
     * @return 可用的 WebView 实例
     */
    @NonNull
    public synchronized final WebView getWebView(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        BridgeWebView webView;
        // Takes the oldest idle view first; on an empty pool a new view is built with the given
        // context and tracked as in use straight away.
        if (availableViews.size() > 0) {
            webView = availableViews.remove(0);
            Intrinsics.checkExpressionValueIsNotNull(webView, "available.removeAt(0)");
            inUseViews.add(webView);
        } else {
            webView = new BridgeWebView(context);
            configureSettings(webView);
            inUseViews.add(webView);
        }
        return webView;
    }

    /**
     * 释放一个WebView实例，将其放回池中复用
     *
     * @param webView 要释放的 WebView 实例
     */
    public synchronized final void removeWebView(@NonNull ViewGroup viewGroup, @NonNull BridgeWebView webView) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // Detaches the view and clears its page, history, disk cache and clients, so the next
        // caller gets a blank view with no leftover callbacks.
        viewGroup.removeView(webView);
        webView.loadUrl("");
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(true);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        // A view not obtained through getWebView is not in the list, so this does nothing and the
        // view is still pooled or destroyed below.
        inUseViews.remove(webView);
        // With maxPoolSize 3 and three views already idle, a fourth released view is destroyed
        // instead of kept.
        if (availableViews.size() < maxPoolSize) {
            availableViews.add(webView);
        } else {
            webView.destroy();
        }
    }

    /**
     * 初始化WebView池，预先创建最大池大小数量的WebView并配置好设置
     *
     * @param context 上下文，用于创建WebView
     */
    public final void initPool(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Adds maxPoolSize views on every call regardless of existing ones; calling it twice with
        // size 3 leaves six idle views.
        for (int i = 0; i < maxPoolSize; i++) {
            BridgeWebView webView = new BridgeWebView(context);
            configureSettings(webView);
            availableViews.add(webView);
        }
    }

    /**
     * 配置WebView的设置，包括JavaScript、缓存策略、用户代理等
     *
     * @param webView 要配置的WebView实例
     */
    private void configureSettings(final WebView webView) {
        // A null view leaves webSettings null, so every setting step below is skipped.
        WebSettings webSettings = webView != null ? webView.getSettings() : null;
        if (webSettings != null) {
            webSettings.setDefaultTextEncodingName("utf-8");
        }
        if (webSettings != null) {
            // 启用JavaScript
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);
        }
        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (webSettings != null) {
            webSettings.setUseWideViewPort(true);
        }
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
        }

        if (webSettings != null) {
            webSettings.setDisplayZoomControls(false);
        }
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(true);
        }

        if (webSettings != null) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (webSettings != null) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        if (webView != null) {
            webView.requestFocus();
        }

        if (webSettings != null) {
            // Appends a container marker to the fixed user agent string.
            webSettings.setUserAgentString(userAgent + "; MellaBexApplicationContainer");
        }

        if (webSettings != null) {
            // Chosen once when the view is created: with the network up it uses LOAD_DEFAULT,
            // otherwise cache first; a reused view keeps that choice.
            webSettings.setCacheMode(Apn.isNetworkAvailable(webView.getContext()) ?
                    WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK
            );
        }

        if (webSettings != null) {
            webSettings.setSupportMultipleWindows(true);
        }

        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }

        if (webSettings != null) {
            webSettings.setAppCacheEnabled(true);
        }

        // 设置Application caches的缓存路径
        if (webSettings != null) {
            // If the context or files dir is null, filesPath stays null and StringBuilder writes
            // "null", giving "null/cache/".
            String filesPath = null;
            Context context = webView.getContext();
            if (context != null) {
                File filesDir = context.getFilesDir();
                if (filesDir != null) {
                    filesPath = filesDir.getAbsolutePath();
                }
            }
            webSettings.setAppCachePath(new StringBuilder().append(filesPath).append("/cache/").toString());
        }
        if (webSettings != null) {
            // 20 × 1024 × 1024 = 20,971,520 bytes, computed as a long.
            webSettings.setAppCacheMaxSize(20L * 1024 * 1024);
        }

        // Below API 21 the mixed content mode is left at its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (webSettings != null) {
                webSettings.setMixedContentMode(2);
            }// 允许HTTPS页面加载HTTP图片等混合内容（5.0以上需要）
        }
    }
}
