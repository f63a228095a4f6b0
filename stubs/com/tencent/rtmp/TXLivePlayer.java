/* Stand-in for the Tencent live SDK's player: no decoder here. It follows the stream published on
   its URL in this process (LiveStreams): "begin" when the pusher is live, "disconnected" when it is
   not or when it stops, and shows a solid picture while playing. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    String url;
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        LiveStreams.watch(this, true);
        event(LiveStreams.isLive(url) ? LiveStreams.PLAY_EVT_PLAY_BEGIN : LiveStreams.PLAY_ERR_NET_DISCONNECT);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        LiveStreams.watch(this, false);
        if (view != null && clearLastFrame) view.showPicture(false);
        return 0;
    }

    void event(final int code) {
        LiveStreams.post(() -> {
            if (view != null) view.showPicture(code == LiveStreams.PLAY_EVT_PLAY_BEGIN);
            if (listener != null) listener.onPlayEvent(code, LiveStreams.emptyParam());
        });
    }
}
