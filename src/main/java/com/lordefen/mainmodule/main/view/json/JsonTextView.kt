package com.lordefen.mainmodule.main.view.json

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.textview.JsonNode

/**
 * One line of the JSON preview: the node it shows, whether that node is expanded, and its
 * indentation in pixels (applied as left padding).
 */
class JsonTextView(context: Context) : AppCompatTextView(context) {
    var node: JsonNode? = null
    var open: Boolean = true
    var offset: Int = 0
        set(value) {
            field = value
            setPadding(value, paddingTop, paddingRight, paddingBottom)
        }
}
