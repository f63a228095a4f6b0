/*
 * Wraps OkHttp calls carried by a RequestCall into RxJava streams. The stream variants first emit
 * a locally cached response when the request's client allows caching, then run the call
 * synchronously, store the new body through a cache store picked by the "is_logining" preference,
 * and emit that body. The String stream is returned raw, parsed into BaseResult by ResultParser,
 * or passed to a string callback, and the last two route errors to ErrorHandler, which logs them
 * and shows a toast. A fourth variant skips the cache and hands the raw Response to callbacks.
 * Both clients come from the shared ClientHolder instances.
 */
package app.request;

import app.cache.RequestCache;
import app.cache.SqlRequestCache;
import app.cache.SqliteRequestCache;
import app.common.CommonScope;
import app.common.JsonUtilsKt;
import app.common.RxSchedulers;
import app.device.DeviceInfo;
import app.prefs.PrefsHolder;

import com.lordefen.basemodule.net.exception.MBCException;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.commonsdk.net.bean.BaseResult;

import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiRequest {
    @org.jetbrains.annotations.NotNull()
    public okhttp3.OkHttpClient authClient = ClientHolder.INSTANCE.getAuthRequestClient();
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient accessClient = ClientHolder.INSTANCE.getAccessRequestClient();
    public int priority;
    
    /**
     * 请求task
     */
    public final java.util.HashMap<java.lang.Object, java.lang.Object> requests = new HashMap<>();
    
    /**
     * 默认错误处理
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.functions.Consumer<java.lang.Throwable> defaultErrorHandler = ErrorHandler.INSTANCE;
    /**
     * 请求类型
     */
    public static final int STATE_NONE = -1;
    /**
     * Numeric request states, running from -1 (none) to 5 (cancelled).
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CACHED = 4;
    public static final int STATE_CANCELLED = 5;
    public static final app.request.ApiRequest.Companion companion = new Companion();
    
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient getAccessClient() {
        return accessClient;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient getAuthClient() {
        return authClient;
    }
    
    public final void setAuthClient(@org.jetbrains.annotations.NotNull()
    okhttp3.OkHttpClient client) {
        authClient = client;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.functions.Consumer<java.lang.Throwable> getDefaultErrorHandler() {
        return defaultErrorHandler;
    }
    
    public final void cancel(@org.jetbrains.annotations.Nullable()
    java.lang.Object tag) {
    }
    
    /**
     * Returns a cold Observable, so the cache lookup and the network call run again on every
     * subscription. A subscriber can get up to two values: the cached body, then the fresh one.
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Observable<java.lang.String> execute(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall) {
        // The transformer from RxSchedulers.toMainThread is applied to the whole chain, so the
        // blocking call.execute below runs wherever that transformer subscribes.
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(@org.jetbrains.annotations.NotNull()
            ObservableEmitter<String> emitter) throws IOException {
                CommonScope.logger.i("开始一个请求", "");
                CommonScope.logger.i("是否缓存", String.valueOf(requestCall.getClient().getCacheAble()));
                // The cached value is emitted before the network call so the caller can show
                // stored data while the request is in flight. A null from searchLocalResult means
                // nothing was found or the lookup failed, and nothing is emitted.
                if (requestCall.getClient().getCacheAble()) {
                    CommonScope.logger.i("从缓存中读取", "");
                    String cached = ApiRequest.this.searchLocalResult(requestCall);
                    if (cached != null) {
                        emitter.onNext(cached);
                    }
                }
                CommonScope.logger.i("开始请求", "");
                Call call = requestCall.getCall();
                String result = null;
                Response response;
                if (call != null) {
                    // This blocks until the reply arrives. An IOException thrown here leaves
                    // subscribe, and Observable.create delivers it to the subscriber's onError.
                    response = call.execute();
                } else {
                    // With no Call there is no response, so result stays null. That null is still
                    // saved and then emitted as "".
                    response = null;
                }
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory, and the body can only be read
                        // this way once.
                        result = body.string();
                    }
                }
                CommonScope.logger.i("请求结果", result);
                // a "code : 2" reply is neither cached nor emitted
                if (!"code : 2".equals(result != null ? result : "")) {
                    CommonScope.logger.i("请求完成更新数据库", "");
                    // The response is attached before saving, because the cache stores the
                    // RequestCall together with its response.
                    requestCall.setResponse(result);
                    ApiRequest.this.saveLocalResult(requestCall);
                    // null becomes "" because RxJava 2 rejects null values passed to onNext.
                    emitter.onNext(result != null ? result : "");
                }
            }
        }).compose(RxSchedulers.Companion.toMainThread());
        return observable;
    }
    
    /**
     * 扩展方法 返回对象
     */
    public final <T extends com.lordefen.commonsdk.net.bean.BaseResult>void execute(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall, @org.jetbrains.annotations.NotNull()
    io.reactivex.functions.Consumer<? super com.lordefen.commonsdk.net.bean.BaseResult> onNext) {
        Observable<String> observable = Observable.create(new RequestOnSubscribe<String>(this, requestCall));
        observable.map(ResultParser.INSTANCE).compose(RxSchedulers.Companion.toMainThread())
                .subscribe(onNext, getDefaultErrorHandler());
    }
    
    /**
     * 扩展方法 返回字符串
     */
    public final void executeWithString(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall, @org.jetbrains.annotations.NotNull()
    io.reactivex.functions.Consumer<java.lang.String> onNext) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(@org.jetbrains.annotations.NotNull()
            ObservableEmitter<String> emitter) throws IOException {
                CommonScope.logger.i("开始一个请求", "");
                CommonScope.logger.i("是否缓存", String.valueOf(requestCall.getClient().getCacheAble()));
                if (requestCall.getClient().getCacheAble()) {
                    String cached = ApiRequest.this.searchLocalResult(requestCall);
                    CommonScope.logger.i("从缓存中读取", String.valueOf(cached));
                    if (cached != null && cached.length() != 0) {
                        emitter.onNext(cached);
                    }
                }
                CommonScope.logger.i("没有缓存 开始执行请求", "");
                Call call = requestCall.getCall();
                String result = null;
                Response response;
                if (call != null) {
                    response = call.execute();
                } else {
                    response = null;
                }
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        result = body.string();
                    }
                }
                CommonScope.logger.i("请求结果", result);
                // a "code : 2" reply is neither cached nor emitted
                if (!"code : 2".equals(result != null ? result : "")) {
                    CommonScope.logger.i("请求完成更新数据库", "");
                    requestCall.setResponse(result);
                    ApiRequest.this.saveLocalResult(requestCall);
                    emitter.onNext(result != null ? result : "");
                }
            }
        }).compose(RxSchedulers.Companion.toMainThread()).subscribe(onNext, defaultErrorHandler);
    }
    
    /**
     * Runs on the calling thread with no caching. try-with-resources closes the Response as soon
     * as onNext returns, so onNext must read the body before returning. Errors from execute or
     * from onNext go to onError. With no Call, neither callback runs.
     */
    public final void execute(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall, @org.jetbrains.annotations.NotNull()
    io.reactivex.functions.Consumer<okhttp3.Response> onNext, @org.jetbrains.annotations.NotNull()
    io.reactivex.functions.Consumer<java.lang.Exception> onError) throws java.io.IOException {
        Call call = requestCall.getCall();
        if (call != null) {
            try (Response response = call.execute()) {
                onNext.accept(response);
            } catch (Exception e) {
                try {
                    onError.accept(e);
                } catch (Exception inner) {
                    // propagate rethrows RuntimeExceptions and Errors unchanged and wraps checked
                    // exceptions in a RuntimeException, because accept may throw a checked
                    // Exception.
                    throw io.reactivex.exceptions.Exceptions.propagate(inner);
                }
            }
        }
    }
    
    /**
     * Returns the stored response for a matching request, or null when there is no match or the
     * lookup throws. Lookup failures are logged and swallowed so that a cache fault does not fail
     * the request.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String searchLocalResult(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall) {
        // A preference value of 0 selects SqlRequestCache, and any other value selects
        // SqliteRequestCache built with the device MAC address. saveLocalResult uses the same
        // test, so a save and a later search reach the same store as long as the preference is
        // unchanged between them.
        RequestCache cache = PrefsHolder.prefs.getInt("is_logining") == 0
                ? new SqlRequestCache() : new SqliteRequestCache(DeviceInfo.getMacAddress());
        try {
            RequestCall cachedCall = cache.searchRequest(requestCall);
            String response;
            // The "" substitute only feeds the log line; the return value is still null when no
            // response is stored.
            if (cachedCall == null || (response = cachedCall.getResponse()) == null) {
                response = "";
            }
            CommonScope.logger.i("缓存结果", response);
            return cachedCall != null ? cachedCall.getResponse() : null;
        } catch (Exception e) {
            CommonScope.logger.e("查询请求结果失败", e.toString());
            return null;
        }
    }
    
    /**
     * Unlike the search, exceptions from saveRequest are not caught here. Inside the subscribe
     * methods they therefore become onError and stop the network result from being emitted.
     */
    public final void saveLocalResult(@org.jetbrains.annotations.NotNull()
    app.request.RequestCall requestCall) {
        RequestCache cache = PrefsHolder.prefs.getInt("is_logining") == 0
                ? new SqlRequestCache() : new SqliteRequestCache(DeviceInfo.getMacAddress());
        cache.saveRequest(requestCall);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.request.FormRequestBuilder post() {
        return new FormRequestBuilder(this);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.request.ContentRequestBuilder postJSON() {
        return new ContentRequestBuilder(this);
    }
    
    public ApiRequest() {
        super();
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
    
    /**
     * A named form of the cache-then-network subscribe logic used by the BaseResult variant of
     * execute. It holds the owning ApiRequest so it can reach that object's cache methods.
     */
    public static final class RequestOnSubscribe<T> implements io.reactivex.ObservableOnSubscribe<java.lang.String> {
        public final app.request.ApiRequest owner;
        public final app.request.RequestCall requestCall;
        
        public RequestOnSubscribe(app.request.ApiRequest owner, app.request.RequestCall requestCall) {
            this.owner = owner;
            this.requestCall = requestCall;
        }
        
        @java.lang.Override()
        public final void subscribe(@org.jetbrains.annotations.NotNull()
        io.reactivex.ObservableEmitter<java.lang.String> emitter) throws IOException {
            CommonScope.logger.i("开始一个请求", "");
            CommonScope.logger.i("是否缓存", String.valueOf(requestCall.getClient().getCacheAble()));
            if (requestCall.getClient().getCacheAble()) {
                CommonScope.logger.i("从缓存中读取", "");
                String cached = owner.searchLocalResult(requestCall);
                if (cached != null) {
                    emitter.onNext(cached);
                }
            }
            CommonScope.logger.i("开始请求", "");
            Call call = requestCall.getCall();
            String result = null;
            Response response;
            if (call != null) {
                response = call.execute();
            } else {
                response = null;
            }
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    result = body.string();
                }
            }
            CommonScope.logger.i("请求结果", result);
            // a "code : 2" reply is neither cached nor emitted
            if (!"code : 2".equals(result != null ? result : "")) {
                CommonScope.logger.i("请求完成更新数据库", "");
                requestCall.setResponse(result);
                owner.saveLocalResult(requestCall);
                emitter.onNext(result != null ? result : "");
            }
        }
    }
    
    /**
     * A shared, stateless mapper from a JSON string to BaseResult via parseJSON.
     */
    public static final class ResultParser<T, R> implements io.reactivex.functions.Function<java.lang.String, com.lordefen.commonsdk.net.bean.BaseResult> {
        public static final app.request.ApiRequest.ResultParser INSTANCE = new ResultParser<>();
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final com.lordefen.commonsdk.net.bean.BaseResult apply(@org.jetbrains.annotations.NotNull()
        java.lang.String it) {
            return JsonUtilsKt.parseJSON(it, BaseResult.class);
        }
        
        private ResultParser() {
            super();
        }
    }
    
    /**
     * A shared error consumer used as the default handler. It logs the throwable's message and
     * then shows a long toast with a fixed network-error text.
     */
    public static final class ErrorHandler<T> implements io.reactivex.functions.Consumer<java.lang.Throwable> {
        public static final app.request.ApiRequest.ErrorHandler INSTANCE = new ErrorHandler<>();
        
        @java.lang.Override()
        public final void accept(@org.jetbrains.annotations.NotNull()
        java.lang.Throwable it) {
            CommonScope.logger.e("请求失败", it.getMessage());
            if (!(it instanceof SocketException) && !(it instanceof UnknownHostException)) {
                boolean isMbcException = it instanceof MBCException;
            }
            // The toast is shown for every throwable, whatever the branch above decides.
            Toast.makeText(CommonApplication.Companion.getContext(),
                    "网络在开小差，请稍候重试！", Toast.LENGTH_LONG).show();
        }
        
        private ErrorHandler() {
            super();
        }
    }
}
