/*
 * Draws a thin line, inset 14 dp on both sides, along the bottom of each laid-out conversation row
 * except the last child. The colour and line height are read once from resources. No offsets are
 * reserved, so the line overlays the bottom pixels of each row.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.R
import recyclerview.BaseRecyclerViewAdapter
import ui.DensityUtil

class ConversationDividerDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {

    val paint = Paint()

    val dividerHeight = mContext.resources.getDimensionPixelSize(R.dimen.divide_line_height)

    init {
        paint.color = ContextCompat.getColor(mContext, R.color.im_conversation_decoration_color)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val count = parent.childCount

        val mAdapter = parent.adapter as BaseRecyclerViewAdapter<*>

        //有表头时从1开始
        val startPosition = if (mAdapter.hasHeader()) {
            1
        } else {
            0
        }

        // The last laid-out child never gets a line. With a header, the header row is
        // skipped.
        for (index in 0 until count - 1) {
            //获取子View
            val child = parent.getChildAt(index)
            // With a header the range is 0 until 1, which skips the header row; without one the
            // range is empty and no row is skipped.
            if (parent.getChildAdapterPosition(child) in 0 until startPosition) continue

            val left = (parent.left + DensityUtil.dp2px(14)).toFloat()
            val right = (parent.right - DensityUtil.dp2px(14)).toFloat()
            // The line fills the last dividerHeight pixels of the child; for example, a bottom of
            // 200 and a height of 1 draw from 199 to 200.
            val top = child.bottom.toFloat() - dividerHeight
            canvas.drawRect(left, top, right, child.bottom.toFloat(), paint)

        }
    }
}
