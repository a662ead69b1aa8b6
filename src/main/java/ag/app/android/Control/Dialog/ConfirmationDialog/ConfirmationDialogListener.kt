package ag.app.android.Control.Dialog.ConfirmationDialog

/**
 * Default implementation that does nothing on either action
 */
open class ConfirmationDialogListener : IConfirmationDialogListener {
    /**
     * Subclasses override only the callback they need; the other stays a no-op.
     */
    override fun onActionConfirmed() {}

    override fun onActionSkipped() {}
}
