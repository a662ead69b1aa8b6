/*
 * Forwards a click to the sort sheet's onStarRating1Clicked, passing the bsStarRating2 view as the
 * clicked item.
 */
package ag.app.android.view.Components

import android.view.View

class SortFilterSheetFragmentStarRating2ClickListener(
    private val fragment: SortFilterSheetFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onStarRating1Clicked(fragment.binding.bsStarRating2)
    }
}
