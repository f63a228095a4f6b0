/*
 * Gathers an optional compress format and quality for a FreeCropImageView, then saves the held
 * bitmap to a Uri, either through a SaveCallback or as an RxJava Single. The setters return the
 * builder so calls can be chained. The options reach the view only when a save starts, through
 * applyCompressSettings.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.FreeCropImageView;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import io.reactivex.Single;

public class CropSaveBuilder {
    public FreeCropImageView cropView;
    public Bitmap bitmap;
    public Bitmap.CompressFormat compressFormat;
    /**
     * -1 marks the quality as unset; any value of 0 or more is passed to the view when a save
     * starts.
     */
    public int compressQuality = -1;

    public CropSaveBuilder(FreeCropImageView view, Bitmap bitmap) {
        this.cropView = view;
        this.bitmap = bitmap;
    }

    // Passes only the configured options to the crop view; unset ones keep its defaults.
    private void applyCompressSettings() {
        if (this.compressFormat != null) {
            cropView.setCompressFormat(compressFormat);
        }
        if (this.compressQuality >= 0) {
            cropView.setCompressQuality(compressQuality);
        }
    }

    public CropSaveBuilder compressFormat(Bitmap.CompressFormat format) {
        this.compressFormat = format;
        return this;
    }

    public CropSaveBuilder compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    /**
     * The options are set on the view itself and are never reset, so they stay in force for later
     * saves through the same view.
     */
    public void execute(Uri saveUri, SaveCallback callback) {
        applyCompressSettings();
        cropView.saveAsync(saveUri, bitmap, callback);
    }

    public Single<Uri> executeAsSingle(Uri saveUri) {
        applyCompressSettings();
        return cropView.saveAsSingle(bitmap, saveUri);
    }
}
