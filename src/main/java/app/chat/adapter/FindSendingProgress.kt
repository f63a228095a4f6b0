/*
 * Invoking it searches the wrapped item view for the ProgressBar with id iv_chat_sending each
 * time.
 */
package app.chat.adapter

import android.view.View
import android.widget.ProgressBar
import app.R

class FindSendingProgress(private val itemView: View) : () -> ProgressBar {
    override fun invoke(): ProgressBar {
        return itemView.findViewById(R.id.iv_chat_sending)
    }
}
