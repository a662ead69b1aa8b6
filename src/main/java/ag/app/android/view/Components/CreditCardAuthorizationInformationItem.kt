/*
 * Shows a warning-labelled note whose body text ends in a tappable terms link and can bold one
 * keyword. The init block inflates and binds the layout and, outside the layout editor, injects
 * fontProvider from the application component. setupView then sets the header and body fonts,
 * builds a SpannableString from the caller's text plus the terms sentence, and passes link taps to
 * listener through showTerms.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CreditCardOnFileInformationItemBinding

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

class CreditCardAuthorizationInformationItem(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface ICreditCardOnFile {
        fun showTerms()
    }

    var binding: CreditCardOnFileInformationItemBinding

    var listener: ICreditCardOnFile? = null

    @Inject
    lateinit var fontProvider: FontProvider

    constructor(ctx: Context) : this(ctx, null)

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view = inflater.inflate(R.layout.credit_card_on_file_information_item, this, false)
        addView(view)

        binding = CreditCardOnFileInformationItemBinding.bind(view)

        // Injection is skipped in the layout editor, so fontProvider is never set there and
        // setupView would fail on its first use.
        if (!isInEditMode) {
            val injector = context!!.applicationContext as AeroGuestApplication

            injector.component.inject(this)
        }
    }

    fun setupView(text: String, keywordToHighlight: String? = null) {

        binding.label.setup(Utils.getString(context, R.string.common_note), AGLabel.StatusLevel.Warning)

        fontProvider.setPoppinsBold(binding.headerText)
        fontProvider.setPoppinsMedium(binding.text)


        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Starts from the body text's paint so the link keeps the same font and size, then
                // forces black and an underline.
                ds.set(binding.text.paint)
                ds.color = Utils.getColor(context,R.color.AG_Black)
                ds.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // With no listener set, the tap does nothing.
                listener?.showTerms()
            }
        }

        // The "%s" in stringTerms only marks where moreInfoText goes; text itself is never formatted.
        val stringTerms = text + " %s"

        // The link text is the terms string plus a period, appended after one space, so it fills
        // the end of the displayed string.
        val moreInfoText = Utils.getString(context, R.string.common_read_terms) + "."
        val spannableString = SpannableString(
                text + " " + moreInfoText
        )
        // stringTerms.length - 2 is where "%s" began, which is where moreInfoText lands.
        // For example, "Card kept %s" has length 12, so the link starts at 10.
        spannableString.setSpan(clickableSpan, stringTerms.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        if (keywordToHighlight != null) {
            // indexOf searches the whole string, terms link included, and only the first match is
            // bolded; for text "Card kept" and keyword "kept" the bold covers 5 to 9.
            spannableString.indexOf(keywordToHighlight).let {
                if (it == -1) return@let // If the provided keyword is not found don't add the style to the last part
                spannableString.setSpan(StyleSpan(Typeface.BOLD), it, it + keywordToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = spannableString
    }
}
