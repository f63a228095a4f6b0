/*
 * Binds friend requests into data-binding rows and hands accept clicks to NewFriendViewModel with
 * the row's position and request. The payload bind redraws the whole row. notifyRealPositionChange
 * lets callers refresh one row by its data index.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.NewFriendMsgItemBinding
import com.bumptech.glide.Glide
import com.lordefen.imsdk.model.bean.NewFriendMsg
import imageload.ImageTransformHelper
import recyclerview.BaseRecyclerViewAdapter
import viewmodel.NewFriendViewModel

/** Friend request rows (item_new_friend_msg): avatar, name, reason, and an accept button while the request waits. */
class NewFriendMsgAdapter(val mContext: Context, val viewModel: NewFriendViewModel) : BaseRecyclerViewAdapter<NewFriendMsg>() {

    class Holder(val binding: NewFriendMsgItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(NewFriendMsgItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: NewFriendMsg) {
        val b = (holder as Holder).binding
        b.itemName.text = data.user_name
        b.itemReason.text = data.reason
        Glide.with(mContext).load(data.user_avatar).transform(ImageTransformHelper.avatarTransform)
            .placeholder(R.drawable.default_avatar).into(b.itemAvatar)
        /**
         * Only status 0, a waiting request, keeps the button clickable; 1, 2 and any other value
         * label it agreed, refused or expired.
         */
        b.itemBtn.isEnabled = data.status == 0
        b.itemBtn.setText(when (data.status) {
            0 -> R.string.im_btn_btn_agree
            1 -> R.string.text_agreed
            2 -> R.string.text_refused
            else -> R.string.text_expired
        })
        /**
         * The position captured here is the one current at bind time.
         */
        b.itemBtn.setOnClickListener { viewModel.agree(position, data) }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<NewFriendMsg>) {
        // Here position is a data index, as mData[position] shows; the payloads are not read.
        onBind(holder, position, mData[position])
    }

    /** Redraws the row of data index [position]. */
    fun notifyRealPositionChange(position: Int) {
        // For example, with a header, data index 3 is adapter row 4.
        notifyItemChanged(position + if (hasHeader()) 1 else 0)
    }
}
