/*
 * Receives candidate result points reported during ZXing decoding and keeps the viewfinder view it
 * was built with; each reported point leaves the view unchanged.
 */
package app.qrcode;

import com.lordefen.qrmodule.qrcode.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 取景框结果点回调
 *
 */

public final class ViewfinderResultCallback implements ResultPointCallback {

    public final ViewfinderView viewfinderView;

    public ViewfinderResultCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
    }
}
