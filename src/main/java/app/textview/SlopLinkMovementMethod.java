/*
 * LinkMovementMethod that tracks how far a touch has travelled since ACTION_DOWN and, once the
 * summed distance reaches touchSlop, returns false instead of passing the event on to link
 * handling. Below the slop every event reaches the superclass, so taps on clickable spans behave
 * as usual. Position and distance live in per-instance fields that each DOWN resets, so one
 * instance follows one touch sequence at a time.
 */
package app.textview;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带触控斜率的TextView方式，他的主要作用就是在使用Clickable span时在界面拖动时不触发click事件
 */

public final class SlopLinkMovementMethod extends LinkMovementMethod {

    public float lastX;
    public float lastY;
    /**
     * Sum of straight-line steps between successive events, so it is path length rather than net
     * displacement.
     */
    public double totalMoved;

    /**
     * Compared with >=, so the default 0 makes every MOVE, UP or CANCEL return false.
     */
    public int touchSlop;


    public final int getTouchSlop() {
        return this.touchSlop;
    }

    public final void setTouchSlop(int _touchSlop) {
        this.touchSlop = _touchSlop;
    }


    @Override
    public boolean onTouchEvent(@Nullable TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, not the view.
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                this.totalMoved = 0;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float nextX = event.getRawX();
                float nextY = event.getRawY();
                float deltaX = nextX - lastX;
                float deltaY = nextY - lastY;
                // Steps of 3 and then 4 pixels total 7; with a slop of 8 the links still get the
                // event.
                this.totalMoved += Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                if (this.totalMoved >= this.touchSlop) {
                    //移动距离超过了触控斜率，不再交给链接处理
                    return false;
                }
                else {
                    // The baseline advances only while under the slop; past it, every later event
                    // returns early.
                    this.lastX = nextX;
                    this.lastY = nextY;
                }
                break;
        }
        // DOWN and every event still under the slop reach the superclass.
        return super.onTouchEvent(widget, buffer, event);
    }
}
