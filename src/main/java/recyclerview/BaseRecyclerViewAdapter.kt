package recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [mData] with an optional header row (adapter position 0) and foot row
 * (last position). Subclasses create and bind the data rows; [getRealPosition] turns an adapter
 * position into an [mData] index. A click on a data row goes to the listener set with
 * [setItemClickListener].
 */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mData: MutableList<T> = ArrayList()
    var mHeaderView: View? = null
    var mFootView: View? = null
    var mItemClickListener: OnItemClickListener<T>? = null

    abstract fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: T)

    /** Partial rebind with the payloads given to notifyItemChanged. */
    abstract fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<T>)

    fun hasHeader(): Boolean = mHeaderView != null

    fun hasFoot(): Boolean = mFootView != null

    /** The [mData] index of an adapter [position] (the header takes position 0). */
    fun getRealPosition(position: Int): Int = if (hasHeader()) position - 1 else position

    fun setHeaderView(view: View?) {
        mHeaderView = view
        notifyDataSetChanged()
    }

    fun setFootView(view: View?) {
        mFootView = view
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener<T>?) {
        mItemClickListener = listener
    }

    /** Replaces the rows. */
    fun setData(data: List<T>?) {
        mData = ArrayList(data ?: emptyList())
        notifyDataSetChanged()
    }

    /** Appends rows at the end. */
    fun addData(data: List<T>) {
        if (data.isEmpty()) return
        val start = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(start + (if (hasHeader()) 1 else 0), data.size)
    }

    /** Puts rows before the first one (older messages loaded while scrolling up). */
    fun addDataToHead(data: List<T>) {
        if (data.isEmpty()) return
        mData.addAll(0, data)
        notifyItemRangeInserted(if (hasHeader()) 1 else 0, data.size)
    }

    /** Appends one row. */
    fun addItem(item: T) {
        mData.add(item)
        notifyItemInserted(mData.size - 1 + (if (hasHeader()) 1 else 0))
    }

    override fun getItemCount(): Int = mData.size + (if (hasHeader()) 1 else 0) + (if (hasFoot()) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        hasHeader() && position == 0 -> TYPE_HEADER
        hasFoot() && position == itemCount - 1 -> TYPE_FOOT
        else -> TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> FixedHolder(mHeaderView!!)
        TYPE_FOOT -> FixedHolder(mFootView!!)
        else -> onCreate(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FixedHolder) return
        val real = getRealPosition(position)
        val data = mData[real]
        onBind(holder, real, data)
        mItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    listener.onClick(real, data)
                } else {
                    val index = getRealPosition(pos)
                    listener.onClick(index, mData[index])
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder is FixedHolder) {
            onBindViewHolder(holder, position)
        } else {
            onBind(holder, getRealPosition(position), payloads as MutableList<T>)
        }
    }

    /** Holds the header or the foot view. */
    class FixedHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_FOOT = -2
        const val TYPE_NORMAL = 0
    }
}
