/*
 * Shows a full-height bottom sheet with three bulleted reason lines, three bulleted solution lines
 * and a disclaimer whose first part is bold. onCreateDialog builds the dialog and, once it is
 * shown, expands it to the screen height that onCreateView has written into the shared
 * displayMetrics. Closing through the nav bar, the done button or swiping the sheet hidden all
 * call dismiss, and onDismiss hides any loading indicator before the normal dismissal.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentErrorSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.GenericInterfaces.Loading

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

class PaymentErrorSheet: BaseSheetFragment()  {

    lateinit var binding: PaymentErrorSheetLayoutBinding

    @Inject
    lateinit var fontProvider: FontProvider

    lateinit var typeface: Typeface


    /**
     * onCreateView fills this with getMetrics, and the show listener in onCreateDialog reads it
     * later. The listener runs when the dialog is shown, after the view exists, so it reads the
     * real screen height rather than the default zero.
     */
    val displayMetrics = DisplayMetrics()
    /**
     * Argument key whose value must be a color string that Color.parseColor accepts, such as
     * "#FF0000". A missing or unparseable value makes onCreateView throw when it tints the done
     * button.
     */
    val HotelColorKey = "HotelColorKey"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireActivity(), theme)
        bottomSheet.dismissWithAnimation = true
        bottomSheet.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            // A peek height equal to the full screen height, together with the expanded state,
            // keeps the sheet open at full height instead of a partial peek.
            BottomSheetBehavior.from(bottomSheetInternal).peekHeight = displayMetrics.heightPixels
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheetInternal).addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet down to hidden also dismisses the fragment, so the
                    // onDismiss cleanup runs on this path as well.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            })
        }

        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentErrorSheetLayoutBinding.inflate(inflater, container, false)

        (requireActivity().application as AeroGuestApplication).component.fontProvider.get().also { fontProvider = it }

        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)


        binding.navbar.setLeftActionIcon(NavBar.Icons.close) { dismiss() }


        with(binding.doneButton) {
            color = Color.parseColor(arguments?.getString(HotelColorKey))
            setOnClickListener {
                dismiss()
            }
        }

        // main cause of error set up

        binding.reasonOne.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_funds)))
        binding.reasonTwo.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_limit)))
        binding.reasonThree.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_mismatch)))

        // The solution lines follow the same pattern as the reason lines: the two-placeholder
        // resource gets a bullet as its first value and the specific message as its second.
        binding.solutionOne.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_different_card)))
        binding.solutionTwo.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_wait)))
        binding.solutionThree.setText(Utils.getString(context, R.string.common_two_dynamic_words, "\u2022",Utils.getString(context, R.string.payment_errorsheet_bank)))


        val bookingNumber = Utils.getString(context, R.string.payment_errorsheet_reoccurring)
        // Joins the two texts with one space, and the bold span below covers only the first text.
        // For example, a 12-character first part gets the span on indexes 0 to 11, leaving index
        // 12 (the space) and the second text unstyled.
        val myDisclaimerString = String.format("%s %s", bookingNumber, Utils.getString(context, R.string.payment_errorsheet_payAtHotel))
        val spannableString = SpannableString(myDisclaimerString)
        // Loaded from the app's assets on each view creation, and the span below keeps this
        // instance.
        typeface = Typeface.createFromAsset(context?.assets,"Poppins-Bold.ttf")
        spannableString.setSpan(CustomTypefaceSpan(typeface), 0, bookingNumber.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The disclaimer is not passed to fontProvider below, so apart from the bold span it keeps
        // the font set by the layout.
        binding.disclaimer.text = spannableString

        //Fonts
        fontProvider.setPoppinsRegular(binding.reasonOne)
        fontProvider.setPoppinsRegular(binding.reasonTwo)
        fontProvider.setPoppinsRegular(binding.reasonThree)
        fontProvider.setPoppinsRegular(binding.solutionOne)
        fontProvider.setPoppinsRegular(binding.solutionTwo)
        fontProvider.setPoppinsRegular(binding.solutionThree)

        return binding.root
    }

    /**
     * Sets the typeface for both drawing and measuring. As a MetricAffectingSpan, it makes the
     * text measure with the bold glyph widths, so line breaks match what is drawn.
     */
    inner class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        (view as? Loading)?.hideLoading()
        super.onDismiss(dialog)
    }
}
