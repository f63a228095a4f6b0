package widget

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard of [activity]: on each layout of its window, the part of the window
 * hidden below the visible frame is the keyboard height in pixels (0 when hidden).
 */
class KeyboardListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var listener: ((Int) -> Unit)? = null
    private var lastHeight = -1

    fun setOnKeyboardStatusChangeListener(block: (Int) -> Unit) {
        listener = block
    }

    fun show() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun dismiss() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val decor = activity.window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val height = (decor.rootView.height - frame.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.invoke(height)
        }
    }
}
