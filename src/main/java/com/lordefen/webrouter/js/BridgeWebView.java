package com.lordefen.webrouter.js;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.BridgeSender;
import bridge.BridgeWebViewClient;
import bridge.DefaultMessageHandler;
import bridge.MessageHandler;
import bridge.ResponseCallback;

/**
 * WebView with the page bridge. Page script queues calls and signals with a {@code yy://} url;
 * BridgeWebViewClient catches it and calls {@link #handleBridgeScheme()}, which fetches the queue
 * ({@code yy://return/_fetchQueue/[...]} comes back through {@link #handleReturnData(String)}) and
 * runs the registered handler for each call (a call naming none goes to DefaultMessageHandler). Replies and native calls go to the page as
 * {@code WebViewJavascriptBridge._handleMessageFromNative('json')}.
 */
public class BridgeWebView extends WebView implements BridgeSender {
    static final String YY_RETURN_DATA = "yy://return/";
    static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    private final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    private final MessageHandler defaultHandler = new DefaultMessageHandler();
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(null);
    }

    /** Without a client of its own (a fresh or a pooled view) the view keeps the bridge's client. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client != null ? client : new BridgeWebViewClient(this, getContext()));
    }

    /** Messages queued before the page finished loading; null once they have been sent. */
    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        doSend(handlerName, data, callback);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, ResponseCallback callback) {
        doSend(null, data, callback);
    }

    private void doSend(String handlerName, String data, ResponseCallback callback) {
        Message m = new Message();
        if (data != null) m.setData(data);
        if (callback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, callback);
            m.setCallbackId(callbackId);
        }
        if (handlerName != null) m.setHandlerName(handlerName);
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Hands one message to the page; from another thread it is posted to the main thread first. */
    public void dispatchMessage(Message m) {
        // The json goes into a single-quoted script string.
        String json = m.toJson().replace("\\", "\\\\").replace("'", "\\'");
        final String command = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, json);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(command);
        } else {
            post(() -> loadUrl(command));
        }
    }

    /** A {@code yy://return/<function>/<data>} url: the page's answer to a script this view ran. */
    public void handleReturnData(String url) {
        String functionName = functionFromReturnUrl(url);
        ResponseCallback f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(dataFromReturnUrl(url));
        }
    }

    /** The page signalled queued calls: fetch the queue and run each call or reply in it. */
    public void handleBridgeScheme() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::handleBridgeScheme);
            return;
        }
        loadJs(JS_FETCH_QUEUE_FROM_JAVA, this::onQueue);
    }

    private void onQueue(String data) {
        for (Message m : Message.toArrayList(data)) {
            String responseId = m.getResponseId();
            if (responseId != null && !responseId.isEmpty()) {
                ResponseCallback f = responseCallbacks.remove(responseId);
                if (f != null) f.onCallBack(m.getResponseData());
                continue;
            }
            final String callbackId = m.getCallbackId();
            ResponseCallback responseFunction;
            if (callbackId != null && !callbackId.isEmpty()) {
                responseFunction = responseData -> {
                    Message reply = new Message();
                    reply.setResponseId(callbackId);
                    reply.setResponseData(responseData);
                    queueMessage(reply);
                };
            } else {
                responseFunction = responseData -> { };
            }
            MessageHandler handler = m.getHandlerName() != null ? messageHandlers.get(m.getHandlerName()) : defaultHandler;
            if (handler != null) {
                handler.handler(m.getData() != null ? m.getData() : "", responseFunction);
            }
        }
    }

    private void loadJs(String jsUrl, ResponseCallback returnCallback) {
        loadUrl(jsUrl);
        responseCallbacks.put(functionFromJs(jsUrl), returnCallback);
    }

    /** "javascript:WebViewJavascriptBridge._fetchQueue();" names the function "_fetchQueue". */
    static String functionFromJs(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    static String functionFromReturnUrl(String url) {
        String temp = url.replace(YY_RETURN_DATA, "");
        String[] parts = temp.split("/");
        return parts.length >= 1 ? parts[0] : null;
    }

    static String dataFromReturnUrl(String url) {
        if (url.startsWith(YY_FETCH_QUEUE)) {
            return url.replace(YY_FETCH_QUEUE, "");
        }
        String temp = url.replace(YY_RETURN_DATA, "");
        int slash = temp.indexOf('/');
        return slash >= 0 ? temp.substring(slash + 1) : null;
    }
}
