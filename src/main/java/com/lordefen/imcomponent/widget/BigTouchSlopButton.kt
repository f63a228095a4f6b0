package com.lordefen.imcomponent.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.log.LogUtil

class BigTouchSlopButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * System display metrics give the full screen height in raw pixels, whatever this view's
     * context is. On a 1920-pixel screen, x from -1920 to width + 1919 still counts as inside.
     */
    private val touchSlop = Resources.getSystem().displayMetrics.heightPixels

    // Touches up to one screen height outside the bounds still count as inside; slop is ignored
    override fun pointInView(localX: Float, localY: Float, slop: Float): Boolean {
        LogUtil.i("调用 BigTouchSlopButton pointInView")
        return localX >= -touchSlop
                && localY >= -touchSlop
                && localX < width + touchSlop
                && localY < height + touchSlop
    }
}
