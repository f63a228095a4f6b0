/*
 * Request whose body is a raw string, sent as JSON unless another media type is given. Empty
 * content yields no body, so generateRequest issues a GET instead of a POST.
 */
package app.request;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.collections.DefaultConstructorMarker;

public final class ContentRequest extends BaseRequest {
    public String content;
    public MediaType mediaType;

     /* Default-argument constructor: bit 0x100 of the mask selects the JSON media type. */

     public ContentRequest(String url,
                           Object tag,
                           Integer requestType,
                           Integer priority,
                           HashMap header, Boolean cacheAble, RequestManager mbcRequest,String content, MediaType mediaType, int mask, DefaultConstructorMarker marker) {
         // With mask 256 the passed media type is ignored; with mask 0 and a null type the JSON
         // type is still chosen by the next constructor.
         this(url, tag, requestType, priority,header, cacheAble, mbcRequest, content, (mask & 256) != 0 ? MediaType.parse("application/json; charset=utf-8") : mediaType);

     }
    public ContentRequest(@Nullable String url, @Nullable Object tag, @Nullable Integer requestType,
                          @Nullable Integer priority, @Nullable HashMap<String, Object> header,
                          @Nullable Boolean cacheAble, @NonNull RequestManager mbcRequest,
                          @Nullable String content, @Nullable MediaType mediaType) {
        super(url,tag, requestType,  priority, header, cacheAble, mbcRequest);
        this.content=content;
        this.mediaType=mediaType==null?  MediaType.parse("application/json; charset=utf-8"):mediaType;
    }



    @Override
    @Nullable
    public RequestBody buildRequestBody() {
        boolean empty = true;
        CharSequence text = (CharSequence) this.content;

        // Null and zero-length content both count as empty; a string of spaces does not and is
        // sent as a body.
        if (text == null || text.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {

            return (RequestBody) null;
        } else {


            return RequestBody.create(this.mediaType,this.content==null?"":content);
        }
    }

    @Override
    @Nullable
    public String getParamsString() {
        // Returns the raw body text rather than serializing it.
        return this.content;
    }
}
