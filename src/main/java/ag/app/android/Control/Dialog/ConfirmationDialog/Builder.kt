/*
 * Collects dialog settings through chained setters, each of which stores one value and returns the
 * same builder. show() then builds an Android Dialog from the confirmation_dialog layout and
 * displays it. It first copies every field into a local, then fills the title, info text, image,
 * confirm button and optional skip button. It also wires the confirm button, skip button and back
 * key to the listener. Setters only affect dialogs shown after they are called, because each
 * show() reads the fields at that moment.
 */
package ag.app.android.Control.Dialog.ConfirmationDialog

import ag.app.android.Control.Dialog.ConfirmationDialogClickListener
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Components.AgButton

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnKeyListener
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class Builder(var context: Context, var fontProvider: FontProvider?) {
    private var title: String? = null
    /**
     * Zero stands for "not set": show() swaps it for the AG_Purple resource color, so an ARGB
     * value of 0 can never reach the views.
     */
    private var color = 0
    private var confirmationText: String? = null
    private var infoText: String? = null
    private var skipText: String? = null

    /**
     * The skip button stays hidden unless this is true; setting skipText alone does not show it.
     */
    private var showSkipTextButton = false
    private var confirmationDialogListener: IConfirmationDialogListener? =
        null
    private var image: Drawable? = null

    fun setInfoText(infoText: String?): Builder {
        this.infoText = infoText
        return this
    }

    fun setConfirmationText(confirmationText: String?): Builder {
        this.confirmationText = confirmationText
        return this
    }

    fun setTitle(title: String): Builder {
        this.title = title
        return this
    }

    fun setColor(color: Int): Builder {
        this.color = color
        return this
    }

    fun setConfirmationDialogListener(confirmationDialogListener: IConfirmationDialogListener?): Builder {
        this.confirmationDialogListener = confirmationDialogListener
        return this
    }

    fun setShowSkipTextButton(showSkipTextButton: Boolean): Builder {
        this.showSkipTextButton = showSkipTextButton
        return this
    }

    fun setSkipText(skipText: String): Builder {
        this.skipText = skipText
        return this
    }

    fun setImage(image: Drawable): Builder {
        this.image = image
        return this
    }

    /**
     * Each call creates a new Dialog, so calling show() twice on one builder displays two
     * independent dialogs.
     */
    fun show() {
        val ctx = context
        val title = title
        val info = infoText
        val button = confirmationText
        val showSkipText = showSkipTextButton
        var color = color
        val listener =
            confirmationDialogListener
        val fp = fontProvider
        val image = image
        val skipText = skipText

        // For example, a builder that never had setColor called arrives here with 0, and the
        // button and skip text are tinted AG_Purple instead.
        if (color == 0) {
            color = Utils.getColor(
                ctx,
                R.color.AG_Purple
            )
        }
        val confirmationDialog = Dialog(ctx)
        confirmationDialog.apply {
            if (window != null) {
                window?.setBackgroundDrawableResource(
                    R.color.transparent
                )
            }
            // Outside taps are ignored, so the dialog only closes through confirm, skip or the
            // back key.
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.confirmation_dialog)
            // The window is sized to 90% of the screen in both directions; on a 1080x2340 display
            // that is 972x2106 pixels, truncated by toInt().
            val width =
                (ctx.resources.displayMetrics.widthPixels * 0.90).toInt()
            val height =
                (ctx.resources.displayMetrics.heightPixels * 0.90).toInt()
            window!!.setLayout(width, height)
        }
        // The image view is only made visible and filled when an image was set.
        if (image != null) {
            val imageView =
                confirmationDialog.findViewById<ImageView>(R.id.image)
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(image)

        }
        val titleView =
            confirmationDialog.findViewById<TextView>(R.id.title)
        val infoTextView =
            confirmationDialog.findViewById<TextView>(R.id.confirmation_info_text)
        val confirmButton =
            confirmationDialog.findViewById<AgButton>(R.id.dialog_confirm_button)
        val skipButton =
            confirmationDialog.findViewById<TextView>(R.id.dialog_confirm_skip_text_button)

        // Fonts are only applied when a FontProvider was passed in.
        if (fp != null) {
            fp.setFont(
                skipButton,
                "Poppins-Bold"
            )
            fp.setPoppinsBold(titleView)
            fp.setPoppinsBold(infoTextView)
        }
        // Class id 0 makes ConfirmationDialogClickListener dismiss this dialog and then call
        // onActionSkipped on the listener. Without skipText the button keeps the layout's own
        // text.
        if (showSkipText) {
            if (skipText != null) {
                skipButton.text = skipText
            }
            skipButton.visibility = View.VISIBLE
            skipButton.setOnClickListener(ConfirmationDialogClickListener(confirmationDialog, listener,0))

        }
        if (title != null) {
            titleView.text = title
        }
        // Missing info text removes the view with GONE so it takes no space, while a missing title
        // just keeps the layout's title text.
        if (info != null) {
            infoTextView.text = info
        } else {
            infoTextView.visibility = View.GONE
        }


        confirmButton.setColor(color)
        skipButton.setTextColor(color)

        val agreementSection =
            confirmationDialog.findViewById<LinearLayout>(R.id.terms_and_conditions_checkbox_dialog)
        val termsCheckBox = confirmationDialog.findViewById<CheckBox>(R.id.signup_accept_terms_checkbox)

        if (button != null) {
            confirmButton.setButtonText(button)

        }
        // The listener runs before dismiss(), so onActionConfirmed is called while the dialog is
        // still showing.
        confirmButton.setOnClickListener(
            View.OnClickListener {
                if (listener != null) {
                    listener.onActionConfirmed()
                }
                confirmationDialog.dismiss()
            }
        )
        // Back behaves like the skip button: it dismisses, then reports a skip. Returning true
        // consumes the key so the default back handling does not also run. Other keys return false
        // and pass through.
        confirmationDialog.setOnKeyListener(OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                if (listener != null) {
                    listener.onActionSkipped()
                }
                return@OnKeyListener true
            }
            false
        })

        confirmationDialog.show()
    }
}
