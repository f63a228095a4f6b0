/*
 * Separates an adapter's header row from the list below it with an 18 dp band in the divider
 * colour. getItemOffsets adds that gap under adapter position 0 when the adapter reports a header.
 * onDrawOver paints a full-width rectangle into the same gap, but only while the header is the
 * first laid-out child.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.R
import recyclerview.BaseRecyclerViewAdapter
import ui.DensityUtil

class GroupHeaderDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()

    init {
        dividerPaint.color = ContextCompat.getColor(mContext, R.color.im_group_label_divider_list)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val mAdapter = parent.adapter as BaseRecyclerViewAdapter<*>
        //当前View的Index
        val index = parent.getChildAdapterPosition(view)

        // Only the header row gets a bottom offset; every other row keeps the offsets set by
        // super.
        if (mAdapter.hasHeader() && index == 0) {
            outRect.bottom = DensityUtil.dp2px(18)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //第一个view
        val firstView = parent.getChildAt(0);

        //第一个view的index
        val index = parent.getChildAdapterPosition(firstView)

        // Once the header scrolls out of view, the first child has another position and no band is
        // drawn.
        if (index != 0 || !(parent.adapter as BaseRecyclerViewAdapter<*>).hasHeader()) {
            super.onDrawOver(canvas, parent, state)
            return
        }

        //analog divider
        val bottom = firstView.bottom + DensityUtil.dp2px(18).toFloat()
        canvas.drawRect(parent.left.toFloat(), firstView.bottom.toFloat(), parent.right.toFloat(), bottom, dividerPaint)
        super.onDraw(canvas, parent, state)
    }
}
