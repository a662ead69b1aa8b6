/*
 * Dispatches clicks from unrelated screens by actionId: 0 picks a review-score bubble in the sort
 * sheet, 1 forwards to the scan view handler, 2 switches the payment screen's guest indicator, and
 * any other id runs the room key action.
 */
package ag.app.android.view.Components

import ag.app.android.Model.RegistrationCard.ScanVerificationFragment
import ag.app.android.view.BookAStay.SecureCheckOut.BookingPaymentLayout
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment
import android.view.View

// ktlint-disable max-line-length
// ktlint-disable filename
// Shared click listener; actionId selects which target action runs.
@Suppress("DEPRECATION")
class SortFilterSheetFragmentReviewScoreClickListener(private val target: Any, private val actionId: Int):View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			0 -> {
				val sheetFragment = target as SortFilterSheetFragment
				// Stores rating 6 and highlights reviewBtns[1], so reviewBtns must hold at least
				// two entries, and the second must be a SelectableBubbleItem.
				sheetFragment.selectedRating = 6
				sheetFragment.highLightReviewScore(sheetFragment.reviewBtns[1] as SelectableBubbleItem)
			}
			1 -> ScanVerificationFragment.onScanViewClicked(
				(target as ScanVerificationFragment),
				view
			)
			2 -> {
				val paymentLayout = (target as BookingPaymentLayout)
				// Shows the someone-else marker and hides the main-guest one, keeping their layout
				// space with INVISIBLE.
				paymentLayout.binding.someoneElseImageview.visibility = View.VISIBLE
				paymentLayout.binding.imMainGuestImageview.visibility = View.INVISIBLE
			}
			else -> RoomKeyBottomSheetFragment.onKeyActionClicked(
				(target as RoomKeyBottomSheetFragment)
			)
		}
	}
}
