package app.request;

import java.util.HashMap;

import app.annotation.NonNull2;
import app.annotation.Nullable2;

/**
 * Self-typed builder: T is the concrete subclass, so chained setters return it directly. Unset
 * fields stay null, and BaseRequest replaces null type, header map and cacheAble with its own
 * defaults.
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    @Nullable2
    public String header;
    @Nullable2
    public  HashMap<String,Object> header2;
    @Nullable2
    public Integer type;
    @Nullable2
    public Object tag;
    @Nullable2
    public Integer priority;
    @Nullable2
    public  Boolean cacheAble;
    @NonNull2
    public RequestManager mbcRequest;
    public BaseRequestBuilder(@NonNull2 RequestManager mbcRequest) {
        this.mbcRequest=mbcRequest;
    }
    public final void setHeader(@Nullable2 HashMap<String, Object> header2) {
        this.header2 = header2;
    }
    public final
    @NonNull2
    T addHeader(@NonNull2 String key, @NonNull2 Object value) {
        // The map is created on first use. A map given earlier to setHeader or addHeaders is kept
        // by reference, so that caller's map receives the entry itself.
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
    @NonNull2
    T addHeaders(@NonNull2 HashMap<String, Object> headers) {

        // Replaces the headers collected so far instead of merging with them.
        this.header2 = headers;
        return (T) this;
    }

    public final void setType2(@Nullable2 Integer type) {
        this.type = type;
    }

    public final
    @NonNull2
    RequestManager getMbcRequest() {
        return this.mbcRequest;
    }

    public final
    @Nullable2
    Integer getPriority() {
        return this.priority;
    }

    public final
    @Nullable2
    Object getTag() {
        return this.tag;
    }

    public final
    @Nullable2
    Integer getType() {
        return this.type;
    }

    public final
    @Nullable2
    String getUrl() {
        // The url is stored in the field named header; the header map lives in header2.
        return this.header;
    }

    public final
    @NonNull2
    T setCacheAble(boolean cacheAble) {
        this.cacheAble = cacheAble;
        return (T) this;
    }

    public final
    @NonNull2
    T setPriority(int priority) {
        this.priority = priority;
        return (T) this;
    }

    public final void setTag(@Nullable2 Object tag) {
        this.tag = tag;
    }

    public final
    @NonNull2
    T setType(int type) {
        this.type = type;
        return (T) this;
    }

    public final void setUrl(@Nullable2 String header) {
        this.header = header;
    }


    public final void setPriority2(@Nullable2 Integer priority) {
        this.priority = priority;
    }

    public final
    @Nullable2
    HashMap<String, Object> getHeader() {
        return this.header2;
    }

    public final
    @NonNull2
    T setTag_2(@NonNull2 Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public final
    @NonNull2
    T setUrl_2(@NonNull2 String url) {
        this.header = url;
        return (T) this;
    }

    public final
    @Nullable2
    Boolean getCacheAble() {
        return this.cacheAble;
    }


    public final void setCacheAble2(@Nullable2 Boolean cacheAble) {
        this.cacheAble = cacheAble;
    }



    public final void setMbcRequest(@NonNull2 RequestManager mbcRequest) {
        this.mbcRequest = mbcRequest;
    }


    public abstract
    @NonNull2
    RequestCall build();


}
