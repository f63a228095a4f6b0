/*
 * Invoking it searches the wrapped item view for the iv_chat_failed ImageView on every call.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import app.R

class FindFailedIcon(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return itemView.findViewById(R.id.iv_chat_failed)
    }
}
