/*
 * Binds Message2 search hits to SearchMessageItemBinding rows, showing the sender nick, the text
 * and a time formatted by TimeFormatter.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchMessageItemBinding
import app.common.TimeFormatter
import app.group.model.Message2
import recyclerview.BaseRecyclerViewAdapter
import java.util.Date

/** Messages found by the message search (item_search_message: sender, text, time). */
class SearchMessageAdapter(val mContext: Context) : BaseRecyclerViewAdapter<Message2>() {

    class Holder(val binding: SearchMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(SearchMessageItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: Message2) {
        val b = (holder as Holder).binding
        b.userName.text = data.senderNick
        b.content.text = data.text
        /**
         * timestamp is multiplied by 1000 into the milliseconds that Date takes, so the field is
         * read as seconds.
         */
        b.time.text = TimeFormatter.getTimestampString(Date(data.timestamp * 1000))
    }

    /**
     * Payload binds do nothing, so the row keeps its earlier text.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Message2>) {
    }
}
