/*
 * Supplies views for a list or grid widget from a fixed list of ExtendMenuItem, each showing a
 * name, a background and icon text. getView reuses a recycled view through the holder stored in
 * its tag, refills it for the requested position, and attaches a click handler that passes the
 * position to the listener set by setOnMenuItemClickListener. The click lambda reads the listener
 * field only when clicked, so the listener may be set after views exist.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.R
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imsdk.model.bean.ExtendMenuItem

class ExtendMenuAdapter(val context: Context, val menus: List<ExtendMenuItem>) : BaseAdapter() {
    private var mOnItemClickListener: ((Int) -> Unit)? = null

    class ExtendMenuHolder() {
        lateinit var mTvName: TextView
        lateinit var mItImg: IconTextView
    }

    override fun getCount(): Int {
        return menus.size
    }

    override fun getItem(position: Int): ExtendMenuItem {
        return menus[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ExtendMenuHolder
        val resultView: View
        val view = convertView
        if (view == null) {
            //新建视图及其保存状态的对象
            holder = ExtendMenuHolder()
            val inflater = LayoutInflater.from(context)
            resultView = inflater.inflate(R.layout.item_extend_menu, parent, false)
            holder.mTvName = resultView.findViewById(R.id.tv_name) as TextView
            holder.mItImg = resultView.findViewById(R.id.it_img) as IconTextView
            // The tag links the holder to the view, so a recycled convertView skips the
            // findViewById lookups.
            resultView.setTag(holder)
        } else {
            resultView = view
            holder = view.getTag()  as ExtendMenuHolder
        }
        holder.mTvName?.text = getItem(position).name
        holder.mItImg?.setBackgroundResource(getItem(position).backgroundRes)
        holder.mItImg?.text = getItem(position).image

        // Each rebind replaces the listener, so a reused view reports its current position rather
        // than the one it first showed.
        resultView.setOnClickListener {
            mOnItemClickListener?.let {
                it(position)
            }
        }
        return resultView
    }

    fun setOnMenuItemClickListener(listener: (position: Int) -> Unit) {
        this.mOnItemClickListener = listener;
    }
}
