/*
 * Closes the sort-and-filter sheet once it is swiped fully hidden, after re-enabling the filter
 * card on the booking screen; sliding does nothing.
 */
package ag.app.android.view.Components

import ag.app.android.view.BookAStay.BookAStay.BookAStayFragmentSortAndFilterListener
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("DEPRECATION")
class SortFilterSheetFragmentBottomSheetCallback(private val sheetFragment: SortFilterSheetFragment):BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Runs only when a listener is set, and the cast requires it to be a
            // BookAStayFragmentSortAndFilterListener.
            sheetFragment.iSortAndSheetFragment?.let { (it as BookAStayFragmentSortAndFilterListener).bookAStayFragment.binding.filterCardViewLayout.isEnabled = true }
            sheetFragment.dismiss()
        }
    }
}
