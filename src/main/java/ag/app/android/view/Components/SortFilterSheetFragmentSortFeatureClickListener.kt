/*
 * Routes a click by actionId: 0 highlights the fifth sort-by bubble, featureBtns[4], in the sort
 * sheet, 1 dismisses the key fragment, and any other id runs the edit-card action; the fragment
 * must match the id, or the cast throws.
 */
package ag.app.android.view.Components

import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyFragment
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment
import android.view.View
import androidx.fragment.app.Fragment

// ktlint-disable max-line-length
// ktlint-disable filename
// Shared click listener; actionId selects which fragment action runs.
@Suppress("DEPRECATION")
class SortFilterSheetFragmentSortFeatureClickListener(private val fragment: Fragment, private val actionId: Int):View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			0 -> {
				val sheetFragment = fragment as SortFilterSheetFragment
				sheetFragment.highLightSortByItem(sheetFragment.featureBtns[4] as SelectableBubbleItem)
			}
			1 -> (fragment as HotekKeyFragment).dismiss()
			else -> EditCardFragment.onCardActionClicked(
				(fragment as EditCardFragment)
			)
		}
	}
}
