/*
 * Request whose parameters are sent as a form-encoded body; a null or empty parameter map yields
 * no body, so generateRequest falls back to GET.
 */
package app.request;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FormRequest extends BaseRequest {


    @Nullable
    public HashMap<String, Object> params;


    public FormRequest(@Nullable String url, @Nullable Object tag, @Nullable Integer requestType,
                       @Nullable Integer priority, @Nullable HashMap<String, Object> header,
                       @Nullable HashMap<String,Object> params, @Nullable Boolean cacheAble,
                       @NonNull RequestManager mbcRequest) {
        super(url, tag, requestType, priority, header, cacheAble, mbcRequest);

        this.params = params;
    }

    @Override
    @Nullable
    public RequestBody buildRequestBody() {
        boolean empty = true;
        Map<String, Object> map = this.params;

        if (!(map == null || map.isEmpty())) {
            empty = false;
        }

        if (empty) {

            return (RequestBody) null;
        } else {
            FormBody.Builder formBody = new FormBody.Builder();
            HashMap<String, Object> currentParams = this.params;
            if(currentParams!=null){
                // Values go through String.valueOf, so a null value is sent as the text "null";
                // field order follows HashMap iteration, not the order parameters were added.
                for (String key: currentParams.keySet()) {

                    formBody.add(key, String.valueOf(currentParams.get(key)));

                }
            }


            return formBody.build();
        }
    }

    public final
    @Nullable
    HashMap<String, Object> getParams() {
        return this.params;
    }

    /**
     * Takes effect on the next buildRequestBody, unlike headers, which BaseRequest fixes at
     * construction.
     */
    public final void setParams(@Nullable HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    @Nullable
    public String getParamsString() {
        // Serializes the same map with fastjson; this string is separate from the form body.
        return JSON.toJSONString(this.params);
    }
}
