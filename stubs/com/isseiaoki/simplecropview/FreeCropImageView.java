// Stand-in for SimpleCropView's FreeCropImageView (the library isn't served): an ImageView whose crop
// frame (the whole image unless set) is cut out of a bitmap and written to a Uri in the chosen
// compress format and quality, on a background thread.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.OutputStream;

public class FreeCropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private Rect cropRect;

    public FreeCropImageView(Context context) { super(context); }

    public FreeCropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCompressFormat(Bitmap.CompressFormat format) { this.compressFormat = format; }

    public void setCompressQuality(int quality) { this.compressQuality = quality; }

    /** The frame to cut, in bitmap pixels; null means the whole bitmap. */
    public void setCropRect(Rect rect) { this.cropRect = rect; }

    public Single<Uri> saveAsSingle(Bitmap bitmap, Uri saveUri) {
        return Single.fromCallable(() -> save(bitmap, saveUri)).subscribeOn(Schedulers.io());
    }

    public void saveAsync(Uri saveUri, Bitmap bitmap, SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Uri uri = save(bitmap, saveUri);
                main.post(() -> callback.onSuccess(uri));
            } catch (Throwable e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    private Uri save(Bitmap bitmap, Uri saveUri) throws IOException {
        Rect r = cropRect == null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : cropRect;
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            if (out == null) throw new IOException("cannot open " + saveUri);
            cropped.compress(compressFormat, compressQuality, out);
        }
        return saveUri;
    }
}
