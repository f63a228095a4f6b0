/*
 * Binds MemberPOJO entries to item_group_member tiles through GroupMemberItemBinding. onBind picks
 * the label from the entry type and loads the member's avatar with the shared avatar transform.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.GroupMemberItemBinding
import com.bumptech.glide.Glide
import com.lordefen.imsdk.model.entity.MemberPOJO
import imageload.ImageTransformHelper
import recyclerview.BaseRecyclerViewAdapter

/** The member grid of a group (item_group_member): avatar and shown name, then the "+" / "−" tiles. */
class GroupMemberAdapter(val mContext: Context) : BaseRecyclerViewAdapter<MemberPOJO>() {

    class Holder(val binding: GroupMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(GroupMemberItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: MemberPOJO) {
        val b = (holder as Holder).binding
        val member = data.member
        /**
         * Add and delete tiles get "+" and "−". Other entries use the first non-null of friend
         * alias, alias, user name and user id; if all are null, the text is null.
         */
        b.tvName.text = when (data.type) {
            MemberPOJO.MemberType.MEMBER_ADD -> "+"
            MemberPOJO.MemberType.MEMBER_DELETE -> "−"
            else -> member?.friendAlias ?: member?.alias ?: member?.userName ?: member?.userID
        }
        /**
         * A null member passes a null model to Glide instead of failing.
         */
        Glide.with(mContext).load(member?.userAvatar).transform(ImageTransformHelper.avatarTransform)
            .placeholder(R.drawable.default_avatar).into(b.ivAvatar)
    }

    /**
     * Payload binds do nothing.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<MemberPOJO>) {
    }
}
