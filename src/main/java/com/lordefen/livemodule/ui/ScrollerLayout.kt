package com.lordefen.livemodule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * The room's overlay (chat, goods, buttons). A swipe to the right slides it off screen to clear
 * the picture; a swipe to the left brings it back. The hide listener hears each change.
 */
class ScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var hidden = false
    private var onHide: ((Boolean) -> Unit)? = null

    fun setOnHideListener(listener: (Boolean) -> Unit) {
        onHide = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> return isHorizontalSwipe(ev)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> if (isHorizontalSwipe(event)) {
                setHidden(event.x > downX)
                return true
            }
        }
        return super.onTouchEvent(event) || true
    }

    private fun isHorizontalSwipe(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        return abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)
    }

    private fun setHidden(hide: Boolean) {
        if (hide == hidden) return
        hidden = hide
        scrollTo(if (hide) -width else 0, 0)
        onHide?.invoke(hide)
    }

    /** Stops listening; the room is closing. */
    fun release() {
        onHide = null
    }
}
