/*
 * Binds Friend entries to item_relation rows. onCreate inflates a RelationHolder for every view
 * type. onBind sets the shown name and loads the avatar through Glide with the shared avatar
 * transform and a default placeholder.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.group.model.Friend
import com.bumptech.glide.Glide
import imageload.ImageTransformHelper
import recyclerview.BaseRecyclerViewAdapter

/** The friends of the contacts screen (item_relation rows: avatar and the alias, else the name), sectioned by ContactsSectionDecoration. */
class ContactsAdapter(val mContext: Context) : BaseRecyclerViewAdapter<Friend>() {

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RelationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_relation, parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: Friend) {
        holder as RelationHolder
        // A null or empty alias falls back to friendName; for example, alias "" shows friendName,
        // and alias "Bo" shows "Bo".
        holder.mTvName.text = if (data.alias.isNullOrEmpty()) data.friendName else data.alias
        Glide.with(mContext).load(data.friendAvatar).transform(ImageTransformHelper.avatarTransform)
            .placeholder(R.drawable.default_avatar).into(holder.mIvAvatar)
    }

    /**
     * Payload binds do nothing, so a partial update leaves the row unchanged.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Friend>) {
    }

    /** One item_relation row (also used for group rows by RelationAdapter). */
    class RelationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mIvAvatar: ImageView = view.findViewById(R.id.avatar)
        val mTvName: TextView = view.findViewById(R.id.name)
    }
}
