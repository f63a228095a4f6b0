/*
 * Manages one shared progress dialog held in the companion's dialog field. show builds it from the
 * progress_hud layout, centred, with a light dim, and shows it. getDialog builds it the same way
 * but leaves showing to the caller. Both return the existing dialog while it is still visible.
 * dismiss hides the dialog and always clears the field, so the next show creates a fresh one. The
 * spinner animation starts when the window gains or loses focus.
 */
package app.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import app.common.R

class LoadingDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    /**
     * Runs on every focus change, including focus loss. The spinner's background must be an
     * AnimationDrawable, or the cast throws.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        var imageView = findViewById<ImageView>(R.id.spinnerImageView)
        var aniDraw = imageView.background as AnimationDrawable
        aniDraw.start()
    }

    companion object {

        /**
         * A single instance is shared by all callers, so a second show while it is visible returns
         * it unchanged and ignores the new message.
         */
        var dialog: LoadingDialog? = null

        fun show(context: Context, message: CharSequence?): LoadingDialog? {
            // A finishing Activity cannot host a new window, so no dialog is built.
            if (context is Activity && context.isFinishing) {
                return null
            }
            if (dialog != null && dialog!!.isShowing) {
                return dialog
            }
            dialog = LoadingDialog(context, R.style.dialog)
            dialog!!.setTitle("")
            dialog!!.setContentView(R.layout.progress_hud)
            // A null or empty message hides the text view instead of showing a blank line.
            if (message == null || message.isEmpty()) {
                dialog!!.findViewById<View>(R.id.message).visibility = View.GONE
            } else {
                val txt = dialog!!.findViewById<TextView>(R.id.message)
                txt.text = message
            }
            dialog!!.window?.attributes?.gravity = Gravity.CENTER
            var lp = dialog!!.window?.attributes
            // A dim of 0.2 darkens the content behind the dialog only slightly; on a scale of 0 to
            // 1, 1 is fully dark.
            lp?.dimAmount = 0.2f
            dialog!!.window?.attributes = lp
            dialog!!.show()

            return dialog
        }

        @JvmStatic
        fun dismiss(context: Context?) {
            try {
                // When the caller is finishing, only the reference is dropped and no dismiss call
                // is made.
                if (context is Activity && context.isFinishing) {
                    dialog = null
                    return
                }
                if (null == dialog || !dialog!!.isShowing) {
                    return
                }

                // Checks the Activity that actually owns the dialog, which can differ from the
                // caller, and skips dismiss if that owner is finishing.
                val ctx = findActivity(dialog!!.context)

                if (ctx == null || !ctx.isFinishing) {
                    dialog!!.dismiss()
                    dialog = null
                }


            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every path, including a skipped dismiss or an exception, so the shared
                // field is always null afterwards.
                dialog = null
            }

        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            // Unwraps baseContext layers until it reaches an Activity. For example, a
            // ContextThemeWrapper around an Activity yields that Activity, and a chain with no
            // Activity yields null.
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

        // 与 show 相同地构建加载框，但不显示
        fun getDialog(context: Context, message: CharSequence?): LoadingDialog? {
            if (context is Activity && context.isFinishing) {
                return null
            }
            if (dialog != null && dialog!!.isShowing) {
                return dialog
            }
            dialog = LoadingDialog(context, R.style.dialog)
            dialog!!.setTitle("")
            dialog!!.setContentView(R.layout.progress_hud)
            if (message == null || message.isEmpty()) {
                dialog!!.findViewById<View>(R.id.message).visibility = View.GONE
            } else {
                val txt = dialog!!.findViewById<TextView>(R.id.message)
                txt.text = message
            }
            dialog!!.window?.attributes?.gravity = Gravity.CENTER
            var lp = dialog!!.window?.attributes
            lp?.dimAmount = 0.2f
            dialog!!.window?.attributes = lp
            // The caller must call show() on the result. Because it is stored in the shared field,
            // dismiss can still close it.
            return dialog
        }
    }
}
