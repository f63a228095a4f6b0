/* Stand-in for the Tencent video player view (a video decoder and renderer that can't run here):
   it keeps the play state and position of the file it was given, drives its controller bar, and
   reports quit requests to its callback. */
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;
import com.tencent.liteav.demo.play.view.TCVideoQulity;

public class SuperPlayerView extends FrameLayout {
    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);
    }

    private final TCVodControllerSmall mVodControllerSmall;
    private final TCVodControllerBase.VodController mVodController = new Controller();
    private PlayerViewCallback callback;
    private SuperPlayerModel model;
    private boolean playing;
    private long startedAt;
    private float position;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVodControllerSmall = new TCVodControllerSmall(context);
        mVodControllerSmall.setVodController(mVodController);
        addView(mVodControllerSmall);
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithMode(SuperPlayerModel model) {
        this.model = model;
        position = 0;
        mVodControllerSmall.updateTitle(model.title);
        mVodController.resume();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onPause() {
        mVodController.pause();
    }

    public void onResume() {
        if (model != null) mVodController.resume();
    }

    public void resetPlayer() {
        mVodController.pause();
        model = null;
        position = 0;
    }

    private final class Controller implements TCVodControllerBase.VodController {
        /**
         * Ignores the requested mode, so the fullscreen button does nothing here, whereas the real
         * player switches between window and fullscreen.
         */
        @Override
        public void onRequestPlayMode(int requestPlayMode) {
        }

        @Override
        public void onBackPress(int playMode) {
            if (callback != null) callback.onQuit(playMode);
        }

        @Override
        public void resume() {
            if (model == null || playing) return;
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public void pause() {
            position = getCurrentPlaybackTime();
            playing = false;
        }

        /**
         * Always 0 in this stub, whereas the real player reports the length of the loaded video.
         */
        @Override
        public float getDuration() {
            return 0;
        }

        /**
         * Taken from the uptime clock since the last resume or seek, not from any decoded video:
         * 10 s at a resume plus 2.5 s of uptime gives 12.5.
         */
        @Override
        public float getCurrentPlaybackTime() {
            return playing ? position + (SystemClock.uptimeMillis() - startedAt) / 1000f : position;
        }

        @Override
        public void seekTo(int seconds) {
            position = seconds;
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void onDanmuku(boolean on) {
        }

        @Override
        public void onSnapshot() {
        }

        @Override
        public void onQualitySelect(TCVideoQulity quality) {
        }

        @Override
        public void onSpeedChange(float speedLevel) {
        }

        @Override
        public void onMirrorChange(boolean isMirror) {
        }

        @Override
        public void onHWAcceleration(boolean isAccelerate) {
        }

        @Override
        public void onFloatUpdate(int x, int y) {
        }

        @Override
        public void onReplay() {
            seekTo(0);
            resume();
        }

        @Override
        public void resumeLive() {
            resume();
        }
    }
}
