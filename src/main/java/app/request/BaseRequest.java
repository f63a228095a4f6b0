/*
 * Base of OkHttp requests: the constructor fills defaults, then writes a fixed header set chosen
 * by request type, plus the caller's headers, into one Request.Builder. Subclasses supply the
 * body, and generateRequest turns a null body into a GET and any other body into a POST on that
 * same builder. The header map is shared with the caller and changed in place, so a fixed header
 * overwrites a caller value with the same name. Url and headers reach the builder only in the
 * constructor, so later setter calls on them do not change the built Request.
 */
package app.request;

import com.alibaba.fastjson.JSON;

import app.net.TokenStore;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.collections.DefaultConstructorMarker;

public abstract class BaseRequest {
    public static final Companion companion = new Companion(null);
    /**
     * These values pick the fixed headers in applyHeaders: 0 sends appid and channel, 1 sends
     * appid with access and auth tokens, 2 sends appid with the access token.
     */
    public static final int TYPE_CHANNEL = 0;
    public static final int TYPE_AUTH = 1;
    public static final int TYPE_ACCESS_TOKEN = 2;
    public Request.Builder requestBuilder;
    @Nullable
    public String url;
    @Nullable
    public Object tag;
    @Nullable
    public Integer priority;
    @Nullable
    public Integer requestType;
    @NonNull
    public HashMap<String, Object> header;
    public boolean cacheAble;
    @NonNull
    public RequestManager mbcRequest;

    public BaseRequest(@Nullable String url, @Nullable Object tag, @Nullable Integer requestType, @Nullable Integer priority, @Nullable HashMap<String, Object> header, @Nullable Boolean cacheAble, @NonNull RequestManager mbcRequest) {
        this.requestBuilder=new Request.Builder();
        this.mbcRequest = mbcRequest;
        this.url = url;
        this.tag = tag;
        this.priority = priority;
        // A null type becomes 2, so by default requests carry the access-token header set.
        this.requestType = requestType != null ? requestType : 2;
        this.header = header == null ? new HashMap<>() : header;
        this.cacheAble = cacheAble != null ? cacheAble : true;
        // A null url is rejected here, so applyHeaders always works with a non-null url.
        if (url == null) {
            throw new IllegalArgumentException("url can not be null !!!");
        } else {
            this.applyHeaders();
        }
    }


    public abstract
    @Nullable
    RequestBody buildRequestBody();

    private void applyHeaders() {
        requestBuilder.url(url);
        Integer type = requestType;
        // Any other type, for example 5, matches no branch and adds no fixed headers; only the
        // caller's map is applied.
        if (type == null || type != 0) {
            if (type != null && type == 2) {
                header.put("appid", "YOUR_APP_ID");
                header.put("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
                requestBuilder.addHeader("appid", "YOUR_APP_ID");
                requestBuilder.addHeader("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
            } else if (type != null && type == 1) {
                header.put("appid", "YOUR_APP_ID");
                header.put("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
                header.put("mellabex-auth-token", TokenStore.INSTANCE.getAuthToken());
                requestBuilder.addHeader("appid", "YOUR_APP_ID");
                requestBuilder.addHeader("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
                requestBuilder.addHeader("mellabex-auth-token", TokenStore.INSTANCE.getAuthToken());
            }
        } else {
            header.put("appid", "YOUR_APP_ID");
            header.put("channel", "Android");
            requestBuilder.addHeader("appid", "YOUR_APP_ID");
            requestBuilder.addHeader("channel", "Android");
        }
        // Builder.header replaces every value already set under that name, so each name ends with
        // one value taken from the map; with type 2 the appid added above is replaced by the same
        // string rather than doubled.
        for (String p : header.keySet()) {
            requestBuilder.header(p, String.valueOf(header.get(p)));
        }
    }

    /**
     * Returns the live builder, so changes made through it show up in the next generateRequest.
     */
    public final
    @NonNull
    Request.Builder getBuilder() {
        return this.requestBuilder;
    }

    /**
     * No Request is built here; this request and its manager are only handed to RequestCall.
     */
    public final
    @NonNull
    RequestCall build() {
        return new RequestCall(this, this.mbcRequest);
    }

    /**
     * Each call reuses the same builder, so the method set by the latest call replaces any earlier
     * one.
     */
    public final
    @NonNull
    Request generateRequest() {
        RequestBody requestBody = this.buildRequestBody();

        if (requestBody != null) {
            Request request = this.requestBuilder.post(requestBody).build();

            return request;
        } else {
            Request request = this.requestBuilder.get().build();
            return request;
        }
    }

    public final boolean getCacheAble() {
        return this.cacheAble;
    }

    public final void setCacheAble(boolean cacheAble) {
        this.cacheAble = cacheAble;
    }

    public final
    @NonNull
    HashMap<String, Object> getHeader() {
        return this.header;
    }

    /**
     * Replacing the map leaves requestBuilder alone, whose headers were fixed in the constructor.
     */
    public final void setHeader(@NonNull HashMap<String, Object> header) {
        this.header = header;
    }

    /**
     * Serializes the header map with fastjson, including the fixed headers added in the
     * constructor.
     */
    public final
    @Nullable
    String getHeaderString() {
        return JSON.toJSONString(this.header);
    }

    public abstract
    @Nullable
    String getParamsString();

    public final
    @NonNull
    RequestManager getMbcRequest() {
        return this.mbcRequest;
    }

    public final void setMbcRequest(@NonNull RequestManager mbcRequest) {
        this.mbcRequest = mbcRequest;
    }

    public final
    @Nullable
    Integer getPriority() {
        return this.priority;
    }

    public final void setPriority(@Nullable Integer priority) {
        this.priority = priority;
    }

    public final
    @Nullable
    Integer getRequestType() {
        return this.requestType;
    }

    public final void setRequestType(@Nullable Integer requestType) {
        this.requestType = requestType;
    }

    public final
    @Nullable
    Object getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public final
    @Nullable
    String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setBuilder(@NonNull Request.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }


    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
