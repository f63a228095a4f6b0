package callbacks

/** A routed fragment that a hosting dialog can hand a listener for closing itself. */
interface IFragment {
    fun setHideDialogListener(listener: HideDialogListener)
}
