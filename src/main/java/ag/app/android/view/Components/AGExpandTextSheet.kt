/*
 * Bottom sheet dialog fragment that shows a title and body passed in its arguments, opening fully
 * expanded with a small overshoot nudge. onCreateDialog builds the dialog and, once it is shown,
 * attaches a state callback to the sheet's behavior. onCreateView inflates the content, fills both
 * texts and wires the close icon through the shared click listener. The animationPending flag
 * persists across callback calls, so the nudge runs once per fragment instance.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.databinding.AgExpandTextSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AGExpandTextSheet: BaseSheetFragment() {

    lateinit var binding : AgExpandTextSheetLayoutBinding

    private var text: String? = null
    private var title: String? = null

    /**
     * Cleared after the first expansion animation, so later expansions skip the 50-pixel nudge.
     */
    private var animationPending = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener { dia ->
            val bottomSheetDialog = dia as BottomSheetDialog
            val layout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (layout != null) {
                val behavior = BottomSheetBehavior.from(layout)
                // With the collapsed state skipped, a drag down goes to hidden rather than
                // stopping half-open, and the callback turns hidden into a dismiss.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED;
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheetView: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }

                        // While settling, any offset is animated back to zero with the default
                        // duration.
                        if (newState == BottomSheetBehavior.STATE_SETTLING) {
                            layout.animate()
                                .translationY(0F)
                                .setInterpolator(OvershootInterpolator())
                        }

                        // On the first expansion the sheet moves down 50 pixels over 400 ms with
                        // overshoot, and the flag then blocks repeats.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED && animationPending) {
                            layout.animate().setDuration(400)
                                .translationY(50F)
                                .setInterpolator(OvershootInterpolator())

                            animationPending = false
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                });
            }
        }

        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgExpandTextSheetLayoutBinding.inflate(inflater, container, false)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val application = activity?.application as AeroGuestApplication
        application.component

        dialog?.let {
            // Applies the DialogAnimation style to the window's enter and exit transitions, but
            // only if the dialog already exists at this point.
            it.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }

        // Both values are null when there are no arguments; when arguments exist but a key is
        // missing, the supplied default is used.
        title = arguments?.getString("TitleKey", "")
        text = arguments?.getString("TextKey", "")

        binding.expandSheetText.text = text
        binding.expandSheetTitle.text = title

        // Class id 0 makes the listener dismiss this sheet.
        binding.expandSheetNavBar.
        setLeftActionIcon(NavBar.Icons.close, AGExpandTextSheetClickListener(0, this))

        return binding.root
    }
    companion object
}
