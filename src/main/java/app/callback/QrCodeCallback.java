/*
 * Single callback that delivers a QR code bitmap together with a type tag and an accompanying
 * object.
 */
package app.callback;

import android.graphics.Bitmap;

public interface QrCodeCallback {
    void getQrCode(String type,Object object,Bitmap bitmap);
}
