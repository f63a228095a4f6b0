/*
 * Shows a prompt dialog with a title, a message, an OK button and an optional cancel button, and
 * reports the user's choice to an AlertDialogUser. The constructors only store text, flags,
 * listener and bundle; onCreate reads them when the dialog is first built and applies them to the
 * inflated layout. OK or cancel dismisses the dialog, then calls onResult with true or false and
 * the stored bundle. Constructors without a listener give buttons that only dismiss, and tapping
 * outside cancels the dialog without calling the listener.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.commonbase.R
import app.theme.Theme
import app.theme.ThemeHolder

/**
 * class description:通用提示弹框
 */
class MBCAlertDialog : Dialog {

    private var title: String? = null
    private var message: String? = null
    private var listener: AlertDialogUser? = null
    /**
     * Payload handed back unchanged with either result, so a caller can tell which prompt was
     * answered.
     */
    private var bundle: Bundle? = null
    /**
     * When false, the cancel button keeps whatever visibility the layout gives it.
     */
    private var showCancel: Boolean = false
    private var okText: String? = null
    private var cancelText: String? = null

    constructor(context: Context, msgId: Int) : super(context) {
        this.title = context.resources.getString(R.string.common_text_prompt)
        this.message = context.resources.getString(msgId)
        setCanceledOnTouchOutside(true)
    }

    constructor(context: Context, msg: String) : super(context) {
        this.title = context.resources.getString(R.string.common_text_prompt)
        this.message = msg
        setCanceledOnTouchOutside(true)
    }

    constructor(context: Context, titleId: Int, msgId: Int) : super(context) {
        this.title = context.resources.getString(titleId)
        this.message = context.resources.getString(msgId)
        setCanceledOnTouchOutside(true)
    }

    constructor(context: Context, title: String, msg: String) : super(context) {
        this.title = title
        this.message = msg
        setCanceledOnTouchOutside(true)
    }

    constructor(context: Context, titleId: Int, msgId: Int, bundle: Bundle, user: AlertDialogUser, showCancel: Boolean) : super(context) {
        this.title = context.resources.getString(titleId)
        this.message = context.resources.getString(msgId)
        this.listener = user
        this.bundle = bundle
        this.showCancel = showCancel
        setCanceledOnTouchOutside(true)
    }

    constructor(context: Context, title: String?, msg: String?, bundle: Bundle?, user: AlertDialogUser, showCancel: Boolean) : super(context) {
        this.title = title
        this.message = msg
        this.listener = user
        this.bundle = bundle
        this.showCancel = showCancel
        setCanceledOnTouchOutside(true)
    }

    /**
     * The only constructor that sets button labels; a null or empty label keeps the layout's own
     * text.
     */
    constructor(context: Context, title: String?, msg: String?, bundle: Bundle?, user: AlertDialogUser, showCancel: Boolean, strOk: String?, strCancel: String?) : super(context) {
        this.title = title
        this.message = msg
        this.listener = user
        this.bundle = bundle
        this.showCancel = showCancel
        setCanceledOnTouchOutside(true)
        this.okText = strOk
        this.cancelText = strCancel
    }

    interface AlertDialogUser {
        fun onResult(result: Boolean, bundle: Bundle?)
    }

    /**
     * Dismisses before notifying, so a listener that opens another dialog does so after this one
     * is gone.
     */
    fun onCancel() {
        this.dismiss()
        this.listener?.onResult(false, bundle)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(1)
        setContentView(R.layout.mbc_alert_dialog)
        val cancel = findViewById<View>(R.id.btn_cancel) as Button
        val ok = findViewById<View>(R.id.btn_ok) as Button
        // Only the OK button's text colour follows the current theme.
        val currentTheme: Theme = ThemeHolder.getLordefenTheme()
        ok.setTextColor(currentTheme.getLittleBtnNormalColor())
        val title = findViewById<View>(R.id.title) as TextView
        setTitle(this.title)

        if (!okText.isNullOrEmpty()) {
            ok.text = okText
        }
        if (!cancelText.isNullOrEmpty()) {
            cancel.text = cancelText
        }

        // One listener serves both buttons and dispatches on the clicked view's id.
        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btn_ok -> this@MBCAlertDialog.onOk()
                R.id.btn_cancel -> this@MBCAlertDialog.onCancel()
            }
        }
        cancel.setOnClickListener(clickListener)
        ok.setOnClickListener(clickListener)

        // A null title leaves the layout's default text; constructors without a title supply the
        // common prompt string instead.
        if (this.title != null) {
            title.text = this.title
        }

        if (showCancel) {
            cancel.visibility = View.VISIBLE
        }

        if (message != null) {
            val alertMsg = findViewById<View>(R.id.alert_message) as TextView
            alertMsg.text = message
        }
    }

    /**
     * Mirrors onCancel but reports true.
     */
    fun onOk() {
        this.dismiss()
        this.listener?.onResult(true, bundle)
    }

}
