/*
 * Routes a click by actionId: 0 applies the five-star option in the sort sheet, and any other id
 * toggles the property image strip on the activity reached through the pager adapter's listener.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.AnimUtils
import ag.app.android.view.BookAStay.BookAStay.PropertyImageViewPagerAdapter
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity
import android.view.View
import android.view.animation.AnimationUtils

// ktlint-disable max-line-length
// ktlint-disable filename
// Shared click listener; actionId selects which target action runs.
@Suppress("DEPRECATION")
class SortFilterSheetFragmentStarRatingFiveClickListener(private val target: Any, private val actionId: Int):View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			0 -> {
				val sheetFragment = target as SortFilterSheetFragment
				// Hands bsStarRating5 to the same onStarRating1Clicked handler that the one-star
				// listener calls with bsStarRating1.
				sheetFragment.onStarRating1Clicked(sheetFragment.binding.bsStarRating5)
			}
			else -> {
				val activity = ((target as PropertyImageViewPagerAdapter).listener as PropertyImagesActivity)
				// Any state other than GONE counts as shown: the strip slides down to GONE and the
				// nav bar's close and support actions fade out. Otherwise showImages brings the
				// strip back.
				if (activity.binding.imageList.visibility != View.GONE) {
					activity.startImageRecyclerAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_down), View.GONE)
					run {
						val navBar = activity.binding.navBar
						AnimUtils.animateVisibility(
							navBar.binding.closeButtonView,
							View.GONE,
							navBar.context
						)
						AnimUtils.animateVisibility(
							navBar.binding.supportAction,
							View.GONE,
							navBar.context
						)
					}
				} else {
					activity.showImages()
				}
			}
		}
	}
}
