/*
 * Adapts a SnapshotListener to the Tencent map snapshot callback, handing each ready bitmap
 * unchanged straight to the listener.
 */
package tencentmap;

import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import snapshot.SnapshotListener;

public final class SnapshotCallback implements TencentMap.SnapshotReadyCallback {
    public final SnapshotListener callback;

    @Override
    public final void onSnapshotReady(Bitmap bitmap)
    {
        this.callback.onSnapshot(bitmap);
    }

    public SnapshotCallback(SnapshotListener callback)
    {
        super();
        this.callback = callback;
    }
}
