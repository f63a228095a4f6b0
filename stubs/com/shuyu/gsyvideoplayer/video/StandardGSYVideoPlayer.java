// Stand-in for the GSY video player library (not served here): a frame around Android's VideoView
// with a title, a back and a full-screen button (ids back / fullscreen, as the library's layout has).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plays through a plain VideoView without the library player's start button or progress bar, and
 * sets no click handling on the back and full-screen images.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;
    private VideoAllCallBack callBack;
    private String url;
    private int pausedAt = -1;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ImageView back = new ImageView(context);
        back.setId(app.R.id.back);
        back.setContentDescription("back");
        addView(back, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        ImageView full = new ImageView(context);
        full.setId(app.R.id.fullscreen);
        full.setContentDescription("fullscreen");
        addView(full, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
    }

    /**
     * cacheWithPlay is ignored and true is always returned, whereas the library can cache the
     * stream while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void startPlayLogic() {
        GSYVideoManager.register(this);
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    public void release() {
        videoView.stopPlayback();
    }
}
