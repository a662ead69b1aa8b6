/*
 * Shows a bottom sheet that runs while an NFC passport read is in progress, and reports a cancel
 * back to the fragment tagged "ScanFragment". onCreateDialog sets up the sheet so that it opens
 * fully expanded, and it treats a drag to the half-expanded or hidden state as a cancel.
 * onCreateView builds the view binding by hand and then styles the texts and the cancel button.
 * Both the sheet state callback and onDismiss call nfcCancelled on ScanPassportView, so closing
 * the sheet reaches that method through either path.
 */
package ag.app.android.view.Hotel.Passport.NFCScan

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.aeroguest.databinding.PassportNfcScanningLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.ScanningProgress
import ag.app.android.view.Hotel.Passport.ScanPassportView

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

class NFCScanningSheetFragment : BaseSheetFragment() {

    /**
     * Assigned only in onCreateView, and only after every required child view is found; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PassportNfcScanningLayoutBinding

    /**
     * Marked for injection, but onCreateView also assigns it from the application component, so it
     * holds a value there even if injection never ran.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Uses this fragment's theme, so the sheet's styling comes from whatever theme
        // BaseSheetFragment reports.
        val dialog = BottomSheetDialog(requireActivity(), theme)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog:BottomSheetDialog = dialogInterface as BottomSheetDialog
            // Gets the bottom sheet
            val bottomSheet:FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no design_bottom_sheet view.
            // BottomSheetBehavior.from also throws if that view carries no BottomSheetBehavior, so
            // the nullable type and the ?. calls below never see null.
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = BottomSheetBehavior.from(bottomSheet!!)
            // With skipCollapsed, a sheet hidden from the expanded state skips the collapsed
            // state.
            bottomSheetBehavior?.skipCollapsed = true
            // Start fully expanded.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, v: Float) {}
                override fun onStateChanged(view: View, i: Int) {
                    // Half-expanded and hidden both count as the user backing out of the scan.
                    // Other states, such as dragging or settling, are ignored.
                    if (i == BottomSheetBehavior.STATE_HALF_EXPANDED || i == BottomSheetBehavior.STATE_HIDDEN) {
                        // The safe calls yield null if the activity or the fragment is gone. The
                        // cast then throws, and the catch only prints the exception, so the sheet
                        // still moves to the new state.
                        try {

                            (activity?.supportFragmentManager?.findFragmentByTag("ScanFragment") as ScanPassportView).nfcCancelled()
                        }
                        catch (e: Exception){
                            e.printStackTrace()
                        }

                    }
                }
            })
            // Animates the sheet's own later layout changes, such as switching between the guide
            // and reading layouts.
            TransitionManager.beginDelayedTransition(bottomSheet)

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.passport_nfc_scanning_layout, container, false)

        val rootView = view
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.calendar_drag
        // Each lookup first sets missingId, so the exception at the end names the first view that
        // is absent. For example, if guide_layout is missing, missingId still holds guide_layout
        // when the chain stops. calendar_drag, image_view, progress_bar and
        // reading_animation_layout are checked only for presence; they are not passed to the
        // binding.
        val calendarDrag = ViewBindings.findChildViewById<View>(view, R.id.calendar_drag)
        if (calendarDrag != null) {
            missingId = R.id.guide_layout
            val guideLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.guide_layout)
            if (guideLayout != null) {
                missingId = R.id.guiding_text_1
                val guidingText1 = ViewBindings.findChildViewById<TextView>(view, R.id.guiding_text_1)
                if (guidingText1 != null) {
                    missingId = R.id.guiding_text_2
                    val guidingText2 = ViewBindings.findChildViewById<TextView>(view, R.id.guiding_text_2)
                    if (guidingText2 != null) {
                        missingId = R.id.image_view
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                        if (imageView != null) {
                            missingId = R.id.nfc_scan_cancel_button
                            val nfcScanCancelButton = ViewBindings.findChildViewById<AgButton>(view, R.id.nfc_scan_cancel_button)
                            if (nfcScanCancelButton != null) {
                                missingId = R.id.progress_bar
                                val progressBar = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.progress_bar)
                                if (progressBar != null) {
                                    missingId = R.id.reading_animation_layout
                                    val readingAnimationLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reading_animation_layout)
                                    if (readingAnimationLayout != null) {
                                        missingId = R.id.reading_layout
                                        val readingLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reading_layout)
                                        if (readingLayout != null) {
                                            missingId = R.id.reading_text
                                            val readingText = ViewBindings.findChildViewById<TextView>(view, R.id.reading_text)
                                            if (readingText != null) {
                                                missingId = R.id.scanning_progress
                                                val scanningProgress = ViewBindings.findChildViewById<ScanningProgress>(view, R.id.scanning_progress)
                                                if (scanningProgress != null) {
                                                    // The cast requires the layout's root to be a
                                                    // ConstraintLayout; any other root throws
                                                    // ClassCastException.
                                                    binding = PassportNfcScanningLayoutBinding(rootView as ConstraintLayout, guideLayout, guidingText1, guidingText2, nfcScanCancelButton, readingLayout, readingText, scanningProgress)
                                                    fontProvider = (requireActivity().application as AeroGuestApplication).component.fontProvider.get()
                                                    // HotelColorKey is optional; without it the cancel
                                                    // button keeps its default text colour.
                                                    if(arguments?.getString("HotelColorKey") != null) {
                                                        binding.nfcScanCancelButton.setButtonTextColor(arguments?.getString("HotelColorKey"))

                                                    }


                                                    binding.nfcScanCancelButton.setOnClickListener{
                                                        try {
                                                            // Dismissing leads to onDismiss, which tells
                                                            // ScanPassportView that the scan was cancelled.
                                                            dismiss()
                                                        }catch (e: Exception){
                                                            e.printStackTrace()
                                                        }

                                                    }

                                                    // The font names are passed as plain strings, so
                                                    // they must match what FontProvider can resolve.
                                                    fontProvider.setFont(binding.readingText, "Poppins-Bold")
                                                    fontProvider.setFont(binding.guidingText1 ,"Poppins-Regular")
                                                    fontProvider.setFont(binding.guidingText2 ,"Poppins-Bold")

                                                    return binding.rootView
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null. getResourceName turns
        // missingId into its full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * Unlike the state callback, this call has no try block. A fragment tagged ScanFragment of
     * type ScanPassportView must therefore be present, or the cast throws before super.onDismiss
     * runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (activity?.supportFragmentManager?.findFragmentByTag("ScanFragment") as ScanPassportView).nfcCancelled()

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the support feature context is set to ScanPassportNFC
        // whenever this sheet returns to the foreground.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanPassportNFC.name)

    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
