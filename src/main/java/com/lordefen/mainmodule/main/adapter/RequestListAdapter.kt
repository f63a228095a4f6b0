/*
 * Binds each recorded request's general map into an item card; onBind reads Url, Method and Status
 * by key and picks the dot colour from the status string.
 */
package com.lordefen.mainmodule.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.R
import app.net.HttpRequestRecord
import recyclerview.BaseRecyclerViewAdapter
import ui.binding.ItemHttpSimpleBinding

/**
 * One card per recorded request: url, method and status, the status dot coloured as on the detail
 * screen (200 green, 403 red, anything else neutral).
 */
class RequestListAdapter(private val context: Context) : BaseRecyclerViewAdapter<HttpRequestRecord>() {

    class Holder(val binding: ItemHttpSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemHttpSimpleBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: HttpRequestRecord) {
        val b = (holder as Holder).binding
        val general = data.requestGeneral
        /**
         * Keys are case-sensitive map lookups; a missing key gives null, which shows as empty
         * text.
         */
        b.tvUrlContent.text = general["Url"]
        b.tvMethodContent.text = general["Method"]
        val status = general["Status"]
        b.tvStatusContent.text = status
        /**
         * Compares strings, so "200" matches but a status such as "201", or a null status, falls
         * to the neutral colour.
         */
        val color = when (status) {
            "200" -> R.color.status_green
            "403" -> R.color.status_red
            else -> R.color.status_other
        }
        b.tvStatusSymbol.setTextColor(ContextCompat.getColor(context, color))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<HttpRequestRecord>) {
        // Ignores the payloads and rebinds the whole card from mData[position].
        onBind(holder, position, mData[position])
    }
}
