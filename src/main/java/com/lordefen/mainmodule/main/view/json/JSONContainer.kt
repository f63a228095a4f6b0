package com.lordefen.mainmodule.main.view.json

import android.content.Context
import android.widget.LinearLayout
import android.widget.OverScroller

/**
 * The column of JSON lines inside PreviewJsonLayout. After the finger lifts it keeps scrolling with
 * the fling speed (never left of 0, never below maxScrollHeight) and reports each new vertical
 * offset to followAction, so the line-number column can follow.
 */
class JSONContainer(context: Context) : LinearLayout(context) {
    var followAction: ((Int) -> Unit)? = null
    private val scroller = OverScroller(context)

    fun stopComputeScroll() {
        if (!scroller.isFinished) scroller.abortAnimation()
    }

    fun computeMove(vX: Int, vY: Int, fingerMove: Int, maxScrollHeight: Int) {
        scroller.fling(scrollX, scrollY, vX, vY, 0, Int.MAX_VALUE, 0, maxOf(0, maxScrollHeight))
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            followAction?.invoke(scroller.currY)
            postInvalidateOnAnimation()
        }
    }
}
