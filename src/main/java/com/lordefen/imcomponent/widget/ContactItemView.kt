package com.lordefen.imcomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.R
import app.binding.ContactItemBinding

/**
 * One entry row at the top of the contacts list (new friends, groups): icon, name and an unread
 * count (chat_widget_contact_item). The name comes from android:text or [setName].
 */
class ContactItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ContactItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_widget_contact_item, this, true)
        binding = ContactItemBinding.bind(getChildAt(0))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.nameText.text = a.getText(0)
        a.recycle()
        binding.headerText.visibility = View.GONE
        binding.signatureText.visibility = View.GONE
        setUnreadCount(0)
    }

    fun setName(name: CharSequence?) {
        binding.nameText.text = name
    }

    /** Shows the count when above 0, "99+" above 99. */
    fun setUnreadCount(count: Int) {
        binding.unreadMsgText.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.unreadMsgText.text = if (count > 99) "99+" else count.toString()
    }
}
