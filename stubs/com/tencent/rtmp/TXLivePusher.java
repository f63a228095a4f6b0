/* Stand-in for the Tencent live SDK's camera pusher: no camera or encoder here. It publishes the
   URL in this process (LiveStreams), so players on it see it begin and end, shows a solid picture
   as the camera preview, and hands out snapshots of that picture. */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    String url;
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private boolean paused;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    /**
     * Ignores all four settings and always returns true, where the Tencent SDK applies the beauty
     * filter.
     */
    public boolean setBeautyFilter(int style, int beauty, int whitening, int ruddiness) {
        return true;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        LiveStreams.publish(url, this);
        final ITXLivePushListener l = listener;
        if (l != null) LiveStreams.post(() -> l.onPushEvent(LiveStreams.PUSH_EVT_PUSH_BEGIN, LiveStreams.emptyParam()));
        return 0;
    }

    public void stopPusher() {
        LiveStreams.unpublish(this);
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return url != null && LiveStreams.isLive(url) && !paused;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        if (view != null) view.showPicture(true);
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (preview != null && clearLastFrame) preview.showPicture(false);
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Hands back a solid dark-grey bitmap sized to the preview (1 by 1 without one), not a
     * captured camera frame as the Tencent SDK does.
     */
    public void snapshot(final ITXSnapshotListener listener) {
        int w = preview != null && preview.getWidth() > 0 ? preview.getWidth() : 1;
        int h = preview != null && preview.getHeight() > 0 ? preview.getHeight() : 1;
        final Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        LiveStreams.post(() -> listener.onSnapshot(frame));
    }
}
