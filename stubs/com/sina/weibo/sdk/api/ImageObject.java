// Stand-in for the Weibo SDK's image part of a message (a share service, not available here).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;

    /** Keeps the bitmap as JPEG bytes, as the SDK does. */
    public void setImageObject(Bitmap bitmap) {
        if (bitmap == null) { imageData = null; return; }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }
}
