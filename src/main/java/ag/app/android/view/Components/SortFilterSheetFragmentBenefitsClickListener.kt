package ag.app.android.view.Components

import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity
import android.view.View

// ktlint-disable max-line-length
// ktlint-disable filename
// Shared click listener; actionId selects which target action runs.
@Suppress("DEPRECATION")
class SortFilterSheetFragmentBenefitsClickListener(private val target: Any, private val actionId: Int):View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			// actionId 0 passes bsBenefits2 to onBenefitsClicked. Every other id treats the target
			// as a PropertyImagesActivity and goes back.
			0 -> (target as SortFilterSheetFragment).onBenefitsClicked(
				(target as SortFilterSheetFragment).binding.bsBenefits2
			)
			else -> (target as PropertyImagesActivity).onBackPressed()
		}
	}
}
