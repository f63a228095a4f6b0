/*
 * Collects string content and the shared request settings, then builds a ContentRequest and wraps
 * it in a RequestCall.
 */
package app.request;

import okhttp3.MediaType;

import androidx.annotation.NonNull;
import app.util.collections.DefaultConstructorMarker;

public final class ContentRequestBuilder extends BaseRequestBuilder<ContentRequestBuilder> {
    public  String content;

    public ContentRequestBuilder(@NonNull RequestManager mbcRequest) {
        super(mbcRequest);
    }


    @Override
    @NonNull
    public RequestCall build() {
        // Mask 256 forces the JSON media type; content never set stays null, which produces a GET.
        return (new ContentRequest(this.getUrl(), this.getTag(), this.getType(), this.getPriority(), this.getHeader(), this.getCacheAble(), this.getMbcRequest(), this.content, (MediaType) null, 256, (DefaultConstructorMarker) null)).build();
    }


    public final
    @NonNull
    ContentRequestBuilder setContent(@NonNull String content) {

        this.content = content;
        return this;
    }
}
