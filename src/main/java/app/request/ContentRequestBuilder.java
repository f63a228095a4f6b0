package app.request;

import okhttp3.MediaType;

import app.annotation.NonNull2;
import app.util.collections.DefaultConstructorMarker;

public final class ContentRequestBuilder extends BaseRequestBuilder<ContentRequestBuilder> {
    public  String content;

    public ContentRequestBuilder(@NonNull2 RequestManager mbcRequest) {
        super(mbcRequest);
    }


    @Override
    @NonNull2
    public RequestCall build() {
        // Mask 256 selects JSON in UTF-8, so every request from this builder carries that media
        // type. A null url throws here.
        return (new ContentRequest(this.getUrl(), this.getTag(), this.getType(), this.getPriority(), this.getHeader(), this.getCacheAble(), this.getMbcRequest(), this.content, (MediaType) null, 256, (DefaultConstructorMarker) null)).build();
    }


    public final
    @NonNull2
    ContentRequestBuilder setContent(@NonNull2 String content) {

        this.content = content;
        return this;
    }
}
