/*
 * Draws letter-grouped separators for a group member list backed by ManagerGroupMemberAdapter.
 * Each data entry is a Pair whose first element is a Friend. getItemOffsets reserves a band above
 * each row that opens a new first-letter group, onDraw fills that band and writes the letter, and
 * onDrawOver draws an inset bottom line on rows followed by a row with the same letter. Adapter
 * positions go through getRealPosition, and a header at adapter position 0 is skipped in every
 * pass. The letter comparisons expect mData to be ordered by friendFirstLetter.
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
import com.lordefen.imsdk.model.bean.Pair
import ui.DensityUtil

class GroupMemberSectionDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {

    /**
     * Anti-aliased paint for the group letter; its colour and text size are set in init.
     */
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var paint = Paint()
    /**
     * Height of the reserved letter band; it uses the same dimension as the contacts list.
     */
    private var headerHeight = mContext.resources.getDimensionPixelSize(R.dimen.back_contacts_label_height)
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
    private fun isSectionStart(position: Int, mAdapter: ManagerGroupMemberAdapter): Boolean {
        // Index 0 always opens a group; later entries open one when their Friend's letter differs
        // from the previous entry's letter.
        if (position == 0) return true
        // An entry that is not a Pair with a Friend first fails these casts with an exception.
        val data1 = mAdapter.mData[position] as Pair<*, *>
        val item1 = data1.first as Friend
        val currentHeaderName = item1.friendFirstLetter
        val data2 = mAdapter.mData[position - 1] as Pair<*, *>
        val item2 = data2.first as Friend
        val preHeaderName = item2.friendFirstLetter
        return currentHeaderName != preHeaderName
    }

    private fun isSectionEnd(position: Int, mAdapter: ManagerGroupMemberAdapter): Boolean {
        // Returns true when the next entry shares the letter, so lines appear only between rows of
        // one group. The last entry overall and the last entry of each group get none.
        if (position == mAdapter.mData.size - 1) return false

        val data1 = mAdapter.mData[position] as Pair<*, *>
        val item1 = data1.first as Friend
        val currentHeaderName = item1.friendFirstLetter
        val data2 = mAdapter.mData[position + 1] as Pair<*, *>
        val item2 = data2.first as Friend
        val nextHeaderName = item2.friendFirstLetter
        return currentHeaderName == nextHeaderName
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast, hasHeader and getRealPosition all depend on ManagerGroupMemberAdapter.
        val mAdapter = parent.adapter as ManagerGroupMemberAdapter
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep the offsets set by super.
        if (position == RecyclerView.NO_POSITION) return

        if (position == 0 && mAdapter.hasHeader()) {
            outRect.top = 0
            return
        }
        // Offsets are decided on the data index, so a header shifts every lookup by the amount
        // getRealPosition removes.
        val dataPosition = mAdapter.getRealPosition(position)
        if (isSectionStart(dataPosition, mAdapter)) {
            outRect.top = headerHeight
        } else {
            outRect.top = 0
        }
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.left.toFloat()
        // The band spans from the parent's left edge up to its right padding.
        val right = (parent.right - parent.paddingRight).toFloat()
        val childCount = parent.childCount

        for (layoutPosition in 0 until childCount) {
            val child = parent.getChildAt(layoutPosition)
            val position = parent.getChildAdapterPosition(child)
            // Children without an adapter position, such as views being removed, are skipped
            // before the adapter lookup.
            if (position == RecyclerView.NO_POSITION) continue
            val mAdapter = parent.adapter as ManagerGroupMemberAdapter
            if (position == 0 && mAdapter.hasHeader()) continue

            val dataPosition = mAdapter.getRealPosition(position)

            if (isSectionStart(dataPosition, mAdapter)) {
                val bottom = (child.top - headerHeight).toFloat()

                val top = child.top.toFloat()
                // The baseline sits above child.top by half of headerHeight minus the width of
                // "A". With values 60 and 20, it sits 20 px up, inside the band from child.top -
                // 60 to child.top.
                val textY = child.top.toFloat() - (headerHeight - textPaint.measureText("A")) / 2
                canvas.drawRect(left, bottom, right, top, paint)
                // The letter comes from the Friend inside the Pair at the entry that opened the
                // group.
                val data = mAdapter.mData[dataPosition] as Pair<*, *>
                val friend = data.first as Friend
                canvas.drawText(friend.friendFirstLetter, left + DensityUtil.dp2px(14), textY, textPaint)
            }
        }
        // onDraw output lies beneath the child views, and the band stays visible because it
        // occupies the offset gap.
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
            val mAdapter = parent.adapter as ManagerGroupMemberAdapter
            if (position == 0 && mAdapter.hasHeader()) continue

            val dataPosition = mAdapter.getRealPosition(position)
            // This bounds check guards isSectionEnd, which reads mData at this index and the next
            // one.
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
