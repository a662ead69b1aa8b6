package ag.app.android.view.interact

import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.R
import ag.app.android.Utils.Utils

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.activity.ComponentActivity

/**
 * A two-action dialog of the passport wallet: the left action confirms, the right one keeps things
 * as they are (also on back or outside taps). isLight picks the light colour scheme.
 */
class UnchainedDialog private constructor(
    activity: ComponentActivity,
    private val listener: ConfirmationDialog.IConfirmationDialogListener,
    title: String,
    text: String,
    leftAction: String,
    rightAction: String,
    isLight: Boolean
) : Dialog(activity) {

    init {
        setContentView(R.layout.unchained_dialog)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val background = Utils.getColor(activity, if (isLight) R.color.AG_PureWhite else R.color.AG_Black)
        val foreground = Utils.getColor(activity, if (isLight) R.color.AG_Black else R.color.AG_PureWhite)
        findViewById<View>(R.id.unchained_dialog_container).setBackgroundColor(background)
        findViewById<TextView>(R.id.unchained_dialog_title).apply { this.text = title; setTextColor(foreground) }
        findViewById<TextView>(R.id.unchained_dialog_text).apply { this.text = text; setTextColor(foreground) }
        findViewById<TextView>(R.id.unchained_dialog_left_action).apply {
            this.text = leftAction
            setOnClickListener {
                dismiss()
                listener.onActionConfirmed()
            }
        }
        findViewById<TextView>(R.id.unchained_dialog_right_action).apply {
            this.text = rightAction
            setTextColor(foreground)
            setOnClickListener { cancel() }
        }
        setOnCancelListener { listener.onActionSkipped() }
    }

    companion object {
        fun newInstance(
            activity: ComponentActivity,
            listener: ConfirmationDialog.IConfirmationDialogListener,
            title: String,
            text: String,
            leftAction: String,
            rightAction: String,
            isLight: Boolean
        ): UnchainedDialog = UnchainedDialog(activity, listener, title, text, leftAction, rightAction, isLight)
    }
}
