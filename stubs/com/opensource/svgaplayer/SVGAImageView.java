/* Stand-in for the SVGA animation view: plays its SVGADrawable's clip for the clip's length,
   reporting each step and the end to its callback. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Posts one step every 1000/fps ms and stops after the last frame, so a clip plays only once; the
 * library repeats by its loops setting and calls onRepeat.
 */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private int frame;
    private boolean running;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return running;
    }

    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) return;
        removeCallbacks(step);
        frame = 0;
        running = true;
        post(step);
    }

    public void stopAnimation() {
        removeCallbacks(step);
        running = false;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            Drawable d = getDrawable();
            if (!running || !(d instanceof SVGADrawable)) return;
            SVGAVideoEntity clip = ((SVGADrawable) d).videoItem;
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) clip.frames);
            frame++;
            if (frame < clip.frames) {
                postDelayed(this, 1000 / clip.fps);
            } else {
                running = false;
                if (callback != null) callback.onFinished();
            }
        }
    };
}
