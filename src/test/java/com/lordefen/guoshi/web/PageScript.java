package com.lordefen.guoshi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.lordefen.webrouter.js.BridgeWebView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

/**
 * The page's side of the bridge, as the page script plays it (no script engine runs under
 * Robolectric): a call is queued and signalled with yy://__QUEUE_MESSAGE__/, the queue is handed
 * over as yy://return/_fetchQueue/[...] when native asks for it, and the reply arrives as
 * WebViewJavascriptBridge._handleMessageFromNative('json'). Engine events reach the container
 * through the Android WebView inside the X5 stand-in.
 */
final class PageScript {
    private static final String FROM_NATIVE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
    private final WebView engine;
    private final ShadowWebView shadow;
    private int ids;

    PageScript(BridgeWebView view) {
        engine = (WebView) view.getChildAt(0);
        shadow = shadowOf(engine);
    }

    String loadedUrl() {
        return shadow.getLastLoadedUrl();
    }

    java.util.Map<String, String> loadedHeaders() {
        return shadow.getLastAdditionalHttpHeaders();
    }

    int reloads() {
        return shadow.getReloadInvocations();
    }

    String loadedData() {
        return shadow.getLastLoadDataWithBaseURL().data;
    }

    /** The engine reports that the page could not be loaded (Android's error codes, e.g. -2 host lookup). */
    @SuppressWarnings("deprecation")
    void failLoading(int errorCode) {
        engine.getWebViewClient().onReceivedError(engine, errorCode, "failed", shadow.getLastLoadedUrl());
    }

    /** The engine reports the page loaded: the bridge sends what it queued meanwhile. */
    void finishLoading() {
        shadow.performSuccessfulPageLoadClientCallbacks();
    }

    /** Calls a native handler and returns its reply, or null when none came. */
    String call(String handler, Object data) throws Exception {
        String callbackId = "cb_" + (++ids) + "_" + System.nanoTime();
        JSONObject m = new JSONObject();
        m.put("handlerName", handler);
        m.put("callbackId", callbackId);
        if (data != null) m.put("data", data);
        send("[" + m + "]");
        return reply(callbackId);
    }

    /** Calls a handler that answers nothing (navigation and the like). */
    void tell(String handler, Object data) throws Exception {
        JSONObject m = new JSONObject();
        m.put("handlerName", handler);
        if (data != null) m.put("data", data);
        send("[" + m + "]");
    }

    private void send(String queue) throws Exception {
        engine.getWebViewClient().shouldOverrideUrlLoading(engine, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadow.getLastLoadedUrl());
        engine.getWebViewClient().shouldOverrideUrlLoading(engine, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    private String reply(String callbackId) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // read before running posted work: a later load (an earlier upload's answer) would hide a reply given at once
        while (System.currentTimeMillis() < end) {
            String url = shadow.getLastLoadedUrl();
            if (url != null && url.startsWith(FROM_NATIVE) && url.contains(callbackId)) {
                JSONObject message = new JSONObject(unescape(url.substring(FROM_NATIVE.length(), url.length() - 3)));
                assertEquals(callbackId, message.getString("responseId"));
                return message.optString("responseData", null);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return null;
    }

    /** Reads the single-quoted script string back into the JSON it carries. */
    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) c = s.charAt(++i);
            b.append(c);
        }
        assertTrue(b.length() > 0);
        return b.toString();
    }
}
