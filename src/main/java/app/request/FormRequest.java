package app.request;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.annotation.NonNull2;
import app.annotation.Nullable2;

public final class FormRequest extends BaseRequest {


    @Nullable2
    public HashMap<String, Object> params;


    public FormRequest(@Nullable2 String url, @Nullable2 Object tag, @Nullable2 Integer requestType,
                       @Nullable2 Integer priority, @Nullable2 HashMap<String, Object> header,
                       @Nullable2 HashMap<String,Object> params, @Nullable2 Boolean cacheAble,
                       @NonNull2 RequestManager mbcRequest) {
        super(url, tag, requestType, priority, header, cacheAble, mbcRequest);

        this.params = params;
    }

    @Override
    @Nullable2
    public RequestBody buildRequestBody() {
        boolean empty = true;
        Map<String, Object> map = this.params;

        // A null or empty params map yields no body, so generateRequest sends a GET.
        if (!(map == null || map.isEmpty())) {
            empty = false;
        }

        if (empty) {

            return (RequestBody) null;
        } else {
            FormBody.Builder formBody = new FormBody.Builder();
            HashMap<String, Object> currentParams = this.params;
            if(currentParams!=null){
                for (String key: currentParams.keySet()) {

                    // Each value is sent via String.valueOf: null becomes "null" and other objects
                    // use their toString.
                    formBody.add(key, String.valueOf(currentParams.get(key)));

                }
            }


            return formBody.build();
        }
    }

    public final
    @Nullable2
    HashMap<String, Object> getParams() {
        return this.params;
    }

    public final void setParams(@Nullable2 HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    @Nullable2
    public String getParamsString() {
        return JSON.toJSONString(this.params);
    }
}
