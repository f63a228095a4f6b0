/*
 * Binds PayType items from the base adapter's mData into rows inflated from PayTypeItemBinding,
 * showing the coloured icon glyph and an enabled name only for enabled types. selectedPosition
 * picks the row whose check is visible; its setter refuses indexes outside the data or pointing at
 * a disabled type. Setting it does not redraw anything, so the adapter has to be notified
 * separately. The payload overload ignores its payloads and redoes the full bind.
 */
package com.lordefen.guoshi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayTypeItemBinding
import com.lordefen.guoshi.bean.PayType
import recyclerview.BaseRecyclerViewAdapter

/** The pay-type rows: icon (coloured when the type can be chosen), name, and a check on the chosen one. */
class PayTypeAdapter(private val context: Context) : BaseRecyclerViewAdapter<PayType>() {
    var selectedPosition = 0
        set(value) {
            // With three items where item 2 has enable false, setting 2 keeps the old value.
            // Setting 5 also keeps it, because getOrNull returns null.
            if (mData.getOrNull(value)?.enable == true) field = value
        }

    class Holder(val binding: PayTypeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(PayTypeItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: PayType) {
        val binding = (holder as Holder).binding
        binding.ivIcon.text = if (data.enable) data.colorIcon else data.icon
        binding.tvPayTypeName.text = data.name
        binding.tvPayTypeName.isEnabled = data.enable
        /**
         * INVISIBLE keeps the check's space in the layout, so the row does not shift when the
         * check moves.
         */
        binding.itChecked.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<PayType>) {
        onBind(holder, position, mData[position])
    }
}
