package app.net;

import android.graphics.Bitmap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import fe.d_2;
import fe.e_2;

import app.util.collections.i0_2;

/**
 * Streams a Bitmap as a request body, encoding it only while the body is written.
 */
public final class BitmapRequestBody extends RequestBody {

    public final Bitmap bitmap;

    public final Bitmap.CompressFormat format;

    @e_2
    @Override
    public MediaType contentType() {
        // The content type follows the compress format. Any format other than PNG or WEBP is
        // labelled JPEG.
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
    public void writeTo(@d_2 BufferedSink sink) {
        // Encoding happens on every write, so a retried request encodes the bitmap again. Quality
        // 100 is the maximum that compress accepts.
        this.bitmap.compress(this.format, 100, sink.outputStream());
    }

    public BitmapRequestBody(@d_2 Bitmap bitmap, @d_2 Bitmap.CompressFormat format) {
        // Rejects null arguments before anything is stored.
        i0_2.checkParameterIsNotNull(bitmap, "bitmap");
        i0_2.checkParameterIsNotNull(format, "format");
        this.bitmap = bitmap;
        this.format = format;
    }

}
