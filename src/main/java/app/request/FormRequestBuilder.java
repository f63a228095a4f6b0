/*
 * Accumulates form parameters alongside the shared request settings and builds a FormRequest
 * wrapped in a RequestCall.
 */
package app.request;

import java.util.HashMap;

import androidx.annotation.NonNull;

public final class FormRequestBuilder extends BaseRequestBuilder<FormRequestBuilder> {

    public HashMap<String,Object> params;

    public FormRequestBuilder(@NonNull RequestManager mbcRequest) {
        super(mbcRequest);
    }

    public final
    @NonNull
    FormRequestBuilder addParams(@NonNull String key, @NonNull Object value) {
        // Created on first use, so a builder with no parameters hands null to FormRequest, which
        // then sends a GET.
        if (params==null) {
            params=new HashMap<>();
        }
        params.put(key,value);
        return this;
    }


    @Override
    @NonNull
    public RequestCall build() {
        return (new FormRequest(this.getUrl(), this.getTag(), this.getType(), this.getPriority(), this.getHeader(), this.params, this.getCacheAble(), this.getMbcRequest())).build();
    }

    public final
    @NonNull
    FormRequestBuilder setParams(@NonNull HashMap<String, Object> params) {

        // Replaces the whole map, dropping earlier addParams entries, and keeps the caller's map
        // by reference.
        this.params = params;
        return this;
    }
}
