/*
 * Shows a bottom sheet that lists string choices through a SelectionAdapter and titles them
 * according to a SelectionContext. onCreateView reads the context name, the selected type and the
 * choice list from the fragment arguments. The caller must assign listener before the view is
 * created, because the listener is handed to the adapter there. The dialog opens collapsed and
 * closes itself once it is dragged to the half-expanded state.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgSelectionSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class AGSelectionSheetComponent : BaseSheetFragment() {

    @Inject
    lateinit var fontProvider: FontProvider

    lateinit var binding: AgSelectionSheetLayoutBinding
    private lateinit var adapter: SelectionAdapter
    lateinit var listener: SelectionAdapter.RecViewHolder.ISelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgSelectionSheetLayoutBinding.inflate(inflater, container, false)
        (activity?.application as AeroGuestApplication).component.inject(this)

        // The !! throws if the arguments or either key are missing, and valueOf on the next line
        // throws IllegalArgumentException for any name other than Identity or Purpose.
        val selectionContext = arguments?.getString("SelectionContext")!!
        val selected = arguments?.getString("SelectedType")!!
        // The list may be null and is passed to the adapter as is.
        val selections = arguments?.getStringArrayList("Selections")

        val sc: SelectionContext = SelectionContext.valueOf(selectionContext)
        binding.navBar.setLeftActionIcon(NavBar.Icons.close) { dismiss() }

        // The when covers both enum values, so adapter is always assigned before it is attached
        // below.
        when (sc) {
            SelectionContext.Identity -> {

                adapter =
                    SelectionAdapter(selections, listener, selected, "identity", fontProvider)
                binding.navBar.setSoloText(Utils.getString(context, R.string.registrationCard_identity_document_header))
            }
            SelectionContext.Purpose -> {
                adapter = SelectionAdapter(selections, listener, selected, "purpose", fontProvider)
                binding.navBar.setSoloText(Utils.getString(context, R.string.checkIn_purpose_title))
            }
        }

        binding.selectionItemList.layoutManager = LinearLayoutManager(context)
        binding.selectionItemList.adapter = adapter

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme).apply {
            // With this flag set, dismiss() slides the sheet down instead of removing it at once.
            dismissWithAnimation = true

            // The sheet's design_bottom_sheet frame is only found once the dialog is showing, so
            // the behavior is set up in the show listener.
            setOnShowListener {

                val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )

                if (bottomSheet != null) {
                    // Collapsed puts the sheet at its peek height when it first appears.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
                    BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {

                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                // Dragging the sheet to half-expanded dismisses the whole
                                // fragment, not only the dialog.
                                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) this@AGSelectionSheetComponent.dismiss()
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                            }

                        })
                }
            }
        }
    }

    /**
     * Constant names must match the "SelectionContext" argument exactly, since valueOf parses it.
     */
    enum class SelectionContext {
        Identity, Purpose
    }
}
