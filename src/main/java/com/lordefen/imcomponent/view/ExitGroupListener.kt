package com.lordefen.imcomponent.view

import android.view.View

/** The exit dialog's confirm: the holder dismisses the group, a member leaves it; the screen closes once done. */
class ExitGroupListener(private val activity: GroupChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.exitOrDismissGroup { activity.runOnUiThread { activity.finish() } }
    }
}
