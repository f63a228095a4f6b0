/*
 * Shows the room's messages as a list of white 13sp text rows, each a TextView built in code.
 */
package com.lordefen.livemodule.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.group.model.Message2

/** The room's chat lines: each message shows its styled text (name, price and words in colour). */
class LiveChatAdapter(private val context: Context, private val messages: List<Message2>) :
    RecyclerView.Adapter<LiveChatAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        // Prefers the prebuilt styled text; when spString is null it falls back to the raw text.
        holder.text.text = message.spString ?: message.text
    }

    /**
     * Reads the list's size at each call, so changes to the list show only after the adapter is
     * notified.
     */
    override fun getItemCount(): Int = messages.size
}
