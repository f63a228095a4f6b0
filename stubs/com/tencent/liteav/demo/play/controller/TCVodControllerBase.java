/* Stand-in for the Tencent video player's controller bar (a player UI that can't be had here):
   shows and hides itself, keeps the title, and forwards the user's actions to its VodController. */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.view.TCVideoQulity;

public abstract class TCVodControllerBase extends RelativeLayout {
    public interface VodController {
        void onRequestPlayMode(int requestPlayMode);

        void onBackPress(int playMode);

        void resume();

        void pause();

        float getDuration();

        float getCurrentPlaybackTime();

        void seekTo(int position);

        boolean isPlaying();

        void onDanmuku(boolean on);

        void onSnapshot();

        void onQualitySelect(TCVideoQulity quality);

        void onSpeedChange(float speedLevel);

        void onMirrorChange(boolean isMirror);

        void onHWAcceleration(boolean isAccelerate);

        void onFloatUpdate(int x, int y);

        void onReplay();

        void resumeLive();
    }

    /** Hides the bar some seconds after it was shown. */
    public static class HideViewControllerViewRunnable implements Runnable {
        private final TCVodControllerBase controller;

        public HideViewControllerViewRunnable(TCVodControllerBase controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            if (controller != null) controller.hide();
        }
    }

    protected VodController mVodController;
    protected TextView mTitle;
    private HideViewControllerViewRunnable mHideViewRunnable = new HideViewControllerViewRunnable(this);
    private final GestureDetector mGestureDetector;

    public TCVodControllerBase(Context context) {
        super(context);
        mTitle = new TextView(context);
        addView(mTitle);
        // Handles only single and double taps, whereas the real bar also turns swipes into
        // brightness, volume and seek changes.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (getVisibility() == VISIBLE) hide();
                else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mVodController == null) return false;
                if (mVodController.isPlaying()) mVodController.pause();
                else mVodController.resume();
                return true;
            }
        });
    }

    public void setVodController(VodController controller) {
        mVodController = controller;
    }

    public void updateTitle(String title) {
        mTitle.setText(title);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(mHideViewRunnable);
        if (mHideViewRunnable != null) postDelayed(mHideViewRunnable, 7000);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
