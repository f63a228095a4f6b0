/*
 * A callback a hosted fragment calls to ask its dialog to close.
 */
package callbacks

interface HideDialogListener {
    fun hide()
}
