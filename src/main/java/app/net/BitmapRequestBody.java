/*
 * Lets an Android Bitmap be posted as an OkHttp body, compressing it straight into the request
 * stream at quality 100 in the chosen format.
 */
package app.net;

import android.graphics.Bitmap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapRequestBody extends RequestBody {

    public final Bitmap bitmap;

    public final Bitmap.CompressFormat format;

    @Nullable
    @Override
    public MediaType contentType() {
        // PNG and WEBP get their own type; every other format, JPEG included, is labelled
        // image/jpeg.
        switch (this.format) {
            case PNG:
                return MediaType.parse("image/png");
            case WEBP:
                return MediaType.parse("image/webp");
            default:
                return MediaType.parse("image/jpeg");
        }
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) {
        // The compressed size is not known ahead, so the body reports no content length and is
        // written as it is produced.
        this.bitmap.compress(this.format, 100, sink.outputStream());
    }

    public BitmapRequestBody(@NonNull Bitmap bitmap, @NonNull Bitmap.CompressFormat format) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Intrinsics.checkParameterIsNotNull(format, "format");
        this.bitmap = bitmap;
        this.format = format;
    }

}
