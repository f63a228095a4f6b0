/*
 * Draws a divider under each conversation row except the last laid-out child. The divider starts
 * 61 dp from the parent's left edge and runs to the child's right edge. For rows whose
 * Conversation is sticky, the strip to the left of the line is also painted in the common
 * background colour. One Paint object serves both colours, so its colour is reset before each
 * rectangle.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.group.model.Conversation
import recyclerview.BaseRecyclerViewAdapter
import ui.DensityUtil

/**
 * StickyConversationDecoration,分割线
 */
class StickyConversationDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    val dividerHeight = mContext.resources.getDimensionPixelSize(R.dimen.divide_line_height)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val count = parent.childCount

        val mAdapter = parent.adapter as BaseRecyclerViewAdapter<Conversation>

        //有表头时从1开始
        val startPosition = if (mAdapter.hasHeader()) {
            1
        } else {
            0
        }

        // Stops one short of childCount, so the last laid-out child never gets a line. With a
        // header, the header row is skipped.
        for (index in 0 until count - 1) {
            //获取子View
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)
            // With a header, startPosition is 1 and the header is skipped. A child with
            // NO_POSITION (-1) is below both 0 and 1, so it is skipped as well.
            if (adapterPosition < startPosition) continue
            val dataPosition = mAdapter.getRealPosition(adapterPosition)

            val left = (parent.left + DensityUtil.dp2px(61)).toFloat()
            val top = child.bottom.toFloat() - dividerHeight
            // The colour is reset on every row because the sticky branch below leaves the paint in
            // the background colour.
            paint.color = ContextCompat.getColor(mContext, R.color.im_conversation_decoration_color)
            canvas.drawRect(left, top, child.right.toFloat(), child.bottom.toFloat(), paint)

            if (mAdapter.mData[dataPosition].isSticky) {
                paint.color = ContextCompat.getColor(mContext, R.color.common_background_color)
                // This covers x from 0 to the line's start over the same vertical strip, so a
                // sticky row's line appears to begin at 61 dp on a background-coloured edge.
                canvas.drawRect(0f, top, left, child.bottom.toFloat(), paint)
            }
        }

    }
}
