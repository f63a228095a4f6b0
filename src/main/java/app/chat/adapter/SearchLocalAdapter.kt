/*
 * Shows a mixed list of Friend and Group2 search hits in item_relation rows, reusing
 * ContactsAdapter.RelationHolder. limitSize caps how many data rows getItemCount reports.
 * setShowFooter parks the base adapter's foot view in hiddenFoot so it can be put back later. Both
 * setters redraw the whole list.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.group.model.Friend
import app.group.model.Group2
import com.bumptech.glide.Glide
import imageload.ImageTransformHelper
import recyclerview.BaseRecyclerViewAdapter

/**
 * Local search results, friends or groups (item_relation rows). [setLimitSize] shows only the first rows
 * (a preview), [setShowFooter] shows or hides the foot view ("more").
 */
class SearchLocalAdapter(val mContext: Context) : BaseRecyclerViewAdapter<Any>() {
    /**
     * -1 means no cap; any value of 0 or more caps the data rows.
     */
    private var limitSize = -1
    private var hiddenFoot: View? = null

    fun setLimitSize(size: Int?) {
        // Passing null clears the cap.
        limitSize = size ?: -1
        notifyDataSetChanged()
    }

    fun setShowFooter(show: Boolean) {
        // Hiding keeps the foot view in hiddenFoot so showing it again restores that same view.
        // Showing when nothing was hidden restores null and leaves no foot.
        if (!show && mFootView != null) {
            hiddenFoot = mFootView
            mFootView = null
        } else if (show && mFootView == null) {
            mFootView = hiddenFoot
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, a limit of 3 with 10 hits, a header and a foot gives 3 + 1 + 1 = 5 items; a
        // limit of -1 counts all 10 hits.
        val rows = if (limitSize >= 0) minOf(limitSize, mData.size) else mData.size
        return rows + (if (hasHeader()) 1 else 0) + (if (hasFoot()) 1 else 0)
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactsAdapter.RelationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_relation, parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: Any) {
        holder as ContactsAdapter.RelationHolder
        // Any entry that is not a Friend is cast to Group2, so any other data type throws
        // ClassCastException.
        val avatar = if (data is Friend) data.friendAvatar else (data as Group2).avatar
        holder.mTvName.text = if (data is Friend) (if (data.alias.isNullOrEmpty()) data.friendName else data.alias) else (data as Group2).name
        Glide.with(mContext).load(avatar).transform(ImageTransformHelper.avatarTransform)
            .placeholder(R.drawable.default_avatar).into(holder.mIvAvatar)
    }

    /**
     * Payload binds do nothing.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }
}
