/*
 * Draws letter-grouped separators for a contact list backed by a ContactsAdapter of Friend items.
 * getItemOffsets reserves headerHeight pixels above each row that opens a new first-letter group.
 * onDraw paints a filled band with that letter into the reserved gap, and onDrawOver paints a thin
 * inset line along the bottom of rows whose next row has the same letter. Every pass maps adapter
 * positions to data indices through getRealPosition and skips a header row at adapter position 0.
 * The group tests compare friendFirstLetter of neighbouring entries, so mData is expected to be
 * ordered by that letter.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.group.model.Friend
import recyclerview.BaseRecyclerViewAdapter
import ui.DensityUtil

/**
 * ContactsSectionDecoration,通讯录列表分割线和标签分割线
 */
class ContactsSectionDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {

    /**
     * Anti-aliased paint for the group letter; its colour and text size are set in init from
     * resources.
     */
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /** 分割线画笔, 包含字标签和普通线*/
    private var paint = Paint()
    /** 标签高度*/
    private var headerHeight = mContext.resources.getDimensionPixelSize(R.dimen.back_contacts_label_height)
    /** 分割线高度*/
    private var dividerHeight = mContext.resources.getDimensionPixelSize(R.dimen.divide_line_height)

    init {
        val res = mContext.resources
        paint.color = ContextCompat.getColor(mContext, R.color.im_contact_background_contact_label)
        textPaint.color = ContextCompat.getColor(mContext, R.color.im_contact_text_contact_label)
        textPaint.textSize = res.getDimension(R.dimen.text_contacts_label_size)
    }

    /**
     * 判断当前项目是否是字母头的开始
     */
    private fun isSectionStart(position: Int, mAdapter: BaseRecyclerViewAdapter<Friend>): Boolean {
        // The first data entry always opens a group; any later entry opens one when its letter
        // differs from the entry before it.
        if (position == 0) return true
        val currentHeaderName = mAdapter.mData[position].friendFirstLetter
        val preHearName = mAdapter.mData[position - 1].friendFirstLetter
        return currentHeaderName != preHearName
    }

    /**
     * Returns true when the next entry has the same letter, so the line drawn for such a row
     * separates rows inside one group. The last entry of the list and the last entry of each group
     * return false and get no line.
     */
    private fun isSectionEnd(position: Int, mAdapter: BaseRecyclerViewAdapter<Friend>): Boolean {
        if (position == mAdapter.mData.size - 1) return false
        val currentHeaderName = mAdapter.mData[position].friendFirstLetter
        val nextHearName = mAdapter.mData[position + 1].friendFirstLetter
        return currentHeaderName == nextHearName
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast, hasHeader and getRealPosition all assume the RecyclerView is backed by
        // ContactsAdapter.
        val mAdapter = parent.adapter as ContactsAdapter
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position and keeps the offsets set
        // by super.
        if (position == RecyclerView.NO_POSITION) return
        //根据表头向上偏移
        if (position == 0 && mAdapter.hasHeader()) {
            outRect.top = 0
            return
        }
        // Example: with a header, adapter position 3 maps through getRealPosition to a data index
        // before the group test indexes mData.
        val dataPosition = mAdapter.getRealPosition(position)
        if (isSectionStart(dataPosition, mAdapter)) {
            outRect.top = headerHeight
        } else {
            outRect.top = 0
        }
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.left.toFloat()
        // The band starts at the parent's left edge but stops at its right padding.
        val right = (parent.right - parent.paddingRight).toFloat()
        val childCount = parent.childCount

        for (layoutPosition in 0 until childCount) {
            //控制偏移布局
            val child = parent.getChildAt(layoutPosition)
            val position = parent.getChildAdapterPosition(child)
            val mAdapter = parent.adapter as ContactsAdapter
            if (position == 0 && mAdapter.hasHeader()) continue

            if (position == RecyclerView.NO_POSITION) continue
            val dataPosition = mAdapter.getRealPosition(position)
            //只在需要显示的数据位置
            if (isSectionStart(dataPosition, mAdapter)) {
                //（这个类比较特殊，绘制布局在Item上面）需要偏移的距离
                val bottom = (child.top - headerHeight).toFloat()
                //真实的布局顶部位置
                val top = child.top.toFloat()
                // The baseline is lifted above child.top by half of headerHeight minus the
                // measured width of "A". With headerHeight 60 and a width of 20, it sits 20 px
                // above child.top, inside the band from child.top - 60 to child.top.
                val textY = child.top.toFloat() - (headerHeight - textPaint.measureText("A")) / 2
                //绘制矩形
                canvas.drawRect(left, bottom, right, top, paint)
                // The letter is drawn 14 dp in from the band's left edge and comes from the entry
                // that opened the group.
                canvas.drawText(mAdapter.mData[dataPosition].friendFirstLetter, left + DensityUtil.dp2px(14), textY, textPaint)
            }
        }
        // Decorations drawn in onDraw sit beneath the child views, which leaves the band visible
        // because it lies in the offset gap above each row.
        super.onDraw(canvas, parent, state)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        //左右间距
        val left = parent.left.toFloat() + DensityUtil.dp2px(14)
        val right = parent.right.toFloat() - DensityUtil.dp2px(14)
        val childCount = parent.childCount

        for (layoutPosition in 0 until childCount) {
            //控制偏移布局
            val child = parent.getChildAt(layoutPosition)
            val position = parent.getChildAdapterPosition(child)
            val mAdapter = parent.adapter as ContactsAdapter
            if (position == 0 && mAdapter.hasHeader()) continue

            val dataPosition = mAdapter.getRealPosition(position)
            // Whatever getRealPosition returns is checked against mData's bounds here before
            // isSectionEnd indexes mData at that position and the one after it.
            if (dataPosition !in mAdapter.mData.indices) continue
            //只在需要显示的数据位置
            if (isSectionEnd(dataPosition, mAdapter)) {
                //底部top
                val top = (child.bottom - dividerHeight).toFloat()
                //底部bottom
                val bottom = child.bottom.toFloat()
                //绘制底部分割线
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
