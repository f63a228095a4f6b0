/*
 * Fluent base for request builders: the type parameter is the concrete subclass, so each chainable
 * setter returns it through an unchecked cast of this. Fields left null are passed on to
 * BaseRequest, which defaults type to 2, caching to true and the header map to an empty one, and
 * rejects a null url. Subclasses read the fields through the getters in build().
 */
package app.request;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    /**
     * This field holds the url; getUrl, setUrl and setUrl_2 all read or write it.
     */
    @Nullable
    public String header;
    @Nullable
    public  HashMap<String,Object> header2;
    @Nullable
    public Integer type;
    @Nullable
    public Object tag;
    @Nullable
    public Integer priority;
    @Nullable
    public  Boolean cacheAble;
    @NonNull
    public RequestManager mbcRequest;
    public BaseRequestBuilder(@NonNull RequestManager mbcRequest) {
        this.mbcRequest=mbcRequest;
    }
    public final void setHeader(@Nullable HashMap<String, Object> header2) {
        this.header2 = header2;
    }
    public final
    @NonNull
    T addHeader(@NonNull String key, @NonNull Object value) {
        // Created lazily, so a builder with no headers passes null and BaseRequest supplies its
        // own map.
        if (this.header2 == null) {
            this.header2 = new HashMap<>();
        }
        HashMap<String, Object> headers = this.header2;
        if (headers != null) {
            headers.put(key, value);
        }
        return (T) this;
    }

    public final
    @NonNull
    T addHeaders(@NonNull HashMap<String, Object> headers) {

        // Replaces rather than merges: entries from earlier addHeader calls are dropped, and the
        // caller's map is kept by reference, so BaseRequest later writes its fixed headers into
        // that same map.
        this.header2 = headers;
        return (T) this;
    }

    public final void setType2(@Nullable Integer type) {
        this.type = type;
    }

    public final
    @NonNull
    RequestManager getMbcRequest() {
        return this.mbcRequest;
    }

    public final
    @Nullable
    Integer getPriority() {
        return this.priority;
    }

    public final
    @Nullable
    Object getTag() {
        return this.tag;
    }

    public final
    @Nullable
    Integer getType() {
        return this.type;
    }

    public final
    @Nullable
    String getUrl() {
        return this.header;
    }

    public final
    @NonNull
    T setCacheAble(boolean cacheAble) {
        this.cacheAble = cacheAble;
        return (T) this;
    }

    public final
    @NonNull
    T setPriority(int priority) {
        this.priority = priority;
        return (T) this;
    }

    public final void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public final
    @NonNull
    T setType(int type) {
        this.type = type;
        return (T) this;
    }

    public final void setUrl(@Nullable String header) {
        this.header = header;
    }


    /**
     * Unlike setPriority, accepts null, clearing the priority.
     */
    public final void setPriority2(@Nullable Integer priority) {
        this.priority = priority;
    }

    public final
    @Nullable
    HashMap<String, Object> getHeader() {
        return this.header2;
    }

    public final
    @NonNull
    T setTag_2(@NonNull Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public final
    @NonNull
    T setUrl_2(@NonNull String url) {
        this.header = url;
        return (T) this;
    }

    public final
    @Nullable
    Boolean getCacheAble() {
        return this.cacheAble;
    }


    public final void setCacheAble2(@Nullable Boolean cacheAble) {
        this.cacheAble = cacheAble;
    }



    public final void setMbcRequest(@NonNull RequestManager mbcRequest) {
        this.mbcRequest = mbcRequest;
    }


    public abstract
    @NonNull
    RequestCall build();


}
