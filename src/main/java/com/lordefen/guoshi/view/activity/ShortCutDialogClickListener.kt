package com.lordefen.guoshi.view.activity

import android.content.DialogInterface

/** "OK" on the shortcut-added notice closes it. */
object ShortCutDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
