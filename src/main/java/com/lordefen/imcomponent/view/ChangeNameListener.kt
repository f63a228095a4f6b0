package com.lordefen.imcomponent.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

/** The clear dialog's confirm: clears the group's messages and tells the chat to empty its list. */
class ChangeNameListener(private val dialog: Dialog, private val activity: GroupChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.clearMessage()
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(ChatActivity.EXTRA_ACTION, ChatActivity.ACTION_CLEAR_MESSAGE))
        dialog.dismiss()
    }
}
