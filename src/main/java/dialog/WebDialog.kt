/*
 * Extends the goods bottom sheet so the web page inside it can ask the host for a picture.
 * Whenever a direct child fragment creates its view, the view tree is searched for a bridge web
 * view. A "capture" handler is then registered that hands the bridge callback to the current
 * capture listener. The listener is read when the page calls, so it may be set before or after the
 * sheet opens.
 */
package dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.dialog.BottomProductDialog
import bridge.MessageHandler
import com.lordefen.webrouter.js.BridgeWebView
import com.lordefen.webrouter.js.CallBackFunction
import web.OnCaptureListener

/**
 * The goods sheet with a page that can ask the host for a picture ("capture" through the
 * bridge): the quick-auction page of the anchor's room.
 */
class WebDialog : BottomProductDialog() {
    private var captureListener: OnCaptureListener? = null

    fun setOnCaptureListener(listener: OnCaptureListener) {
        captureListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false limits the callback to direct child fragments; fragments nested deeper are not
        // watched.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                findBridge(v)?.registerHandler("capture", object : MessageHandler {
                    override fun handler(data: String, function: CallBackFunction) {
                        captureListener?.capture(function)
                    }
                })
            }
        }, false)
    }

    /**
     * Depth-first search that returns the first bridge view found, or null, in which case no
     * handler is registered.
     */
    private fun findBridge(view: View): BridgeWebView? {
        if (view is BridgeWebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findBridge(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
