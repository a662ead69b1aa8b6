/*
 * Configures the sort sheet's bottom sheet when its dialog appears. It sizes the sheet from the
 * fragment's displayMetrics, starts it collapsed, and attaches the fragment's callback.
 */
package ag.app.android.view.Components

import ag.app.android.R

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortFilterSheetFragmentShowListener(
    private val fragment: SortFilterSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material library's container inside BottomSheetDialog. If it
        // is absent, nothing is configured.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?

        if (bottomSheet != null) {
            // The peek height leaves 50 px of screen uncovered; a 1920-pixel-high display gives a
            // peek of 1870.
            BottomSheetBehavior.from(bottomSheet).peekHeight = fragment.displayMetrics.heightPixels - 50
            // Collapsed shows the sheet at the peek height, so it opens almost full-screen.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            // Each onShow call adds one more callback to the same behavior.
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(SortFilterSheetFragmentBottomSheetCallback(fragment))
        }
    }
}
