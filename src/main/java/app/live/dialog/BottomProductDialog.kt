/*
 * Shows a web page in a dialog fragment pinned to the bottom of the screen. The fragment comes
 * from Router at "/web/fragment" and receives this dialog's own arguments. The page can close the
 * dialog through the hide listener. onActivityCreated sizes the window to the full screen width
 * and three fifths of the screen height. onStart then sets the width to the display width again
 * and anchors the window to the bottom.
 */
package app.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.navigation2.Router
import callbacks.HideDialogListener
import callbacks.IFragment
import ui.DensityUtil

open class BottomProductDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE,   R.style.BottomProductDialog)
    }

    override fun onStart() {
        dialog?.let {
            //set width
            it.window?.attributes?.width = resources.displayMetrics.widthPixels
            // Bottom gravity keeps the dialog attached to the lower edge.
            it.window?.setGravity(Gravity.BOTTOM)
        }
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.dialog_bottom_product, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val transaction = childFragmentManager.beginTransaction()
        // If the router returns null, nothing is attached and the dialog shows only the empty
        // layout.
        val webFragmentWithRouter = Router.navigateFragment("/web/fragment")

        webFragmentWithRouter?.let {
            // The caller's arguments pass straight through, so whatever it put in the bundle
            // reaches the web fragment.
            webFragmentWithRouter.arguments = this.arguments
            transaction.replace(R.id.live_product_content, webFragmentWithRouter).commit()

            // The cast requires the routed fragment to implement IFragment, and hide() from that
            // fragment dismisses this dialog.
            val webFragment = it as IFragment
            webFragment.setHideDialogListener(object : HideDialogListener {
                override fun hide() {
                    dismiss()
                }
            })
        }
        return layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.let {
            it.window?.decorView?.setPadding(0, 0, 0, 0)
            it.window?.attributes?.let { attrs ->
                attrs.width = DensityUtil.getScreenWidth(it.context)
                // For example, a screen 1920 px high gives a 1920 * 3 / 5 = 1152 px dialog.
                attrs.height = DensityUtil.getScreenHeight(it.context) * 3 / 5
            }
            // Assigning the attributes back pushes the edited width and height to the window,
            // because changing the object alone does not apply them.
            it.window?.attributes = it.window?.attributes
        }
        super.onActivityCreated(savedInstanceState)
    }
}
