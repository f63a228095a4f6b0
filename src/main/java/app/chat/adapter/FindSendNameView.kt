/*
 * Invoking it finds the tv_send_name TextView inside the wrapped item view on every call.
 */
package app.chat.adapter

import android.view.View
import android.widget.TextView
import app.R

class FindSendNameView(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.tv_send_name)
    }
}
