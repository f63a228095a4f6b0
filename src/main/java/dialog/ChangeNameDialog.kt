package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ClearMessageDialogBinding
import res.R

/** Confirms an action on the chat named name (type 1: clear its messages); the positive button runs the given listener. */
class ChangeNameDialog(context: Context, type: Int, name: String?) : Dialog(context) {
    private val binding = ClearMessageDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        if (type == 1) {
            binding.tvClearMessageTips.text = context.getString(R.string.chat_clear_message_tips, name ?: "")
        }
        binding.btnNegative.setOnClickListener { dismiss() }
    }

    fun setPositiveOnClick(listener: View.OnClickListener) {
        binding.btnPositive.setOnClickListener(listener)
    }
}
