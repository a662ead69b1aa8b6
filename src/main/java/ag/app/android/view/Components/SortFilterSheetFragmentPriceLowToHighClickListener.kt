/*
 * Forwards a click to the sort sheet's onStarsHighToLowClicked, passing the bsPriceLowToHigh view
 * as the clicked item.
 */
package ag.app.android.view.Components

import android.view.View

class SortFilterSheetFragmentPriceLowToHighClickListener(
    private val fragment: SortFilterSheetFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onStarsHighToLowClicked(fragment.binding.bsPriceLowToHigh)
    }
}
