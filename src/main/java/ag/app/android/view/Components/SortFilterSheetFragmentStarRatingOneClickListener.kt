/*
 * Routes a click by actionId: 0 applies the one-star option in the sort sheet, and any other id
 * sends the edited card's description and primary flag through the presenter's payment API.
 */
package ag.app.android.view.Components

import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardPresenter
import ag.app.android.view.Profile.CreditCard.EditCard.SetPrimaryCallback
import android.view.View
import androidx.fragment.app.Fragment

// ktlint-disable max-line-length
// ktlint-disable filename
// Shared click listener; actionId selects which fragment action runs.
@Suppress("DEPRECATION")
class SortFilterSheetFragmentStarRatingOneClickListener(private val fragment: Fragment, private val actionId: Int):View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			0 -> {
				val sheetFragment = fragment as SortFilterSheetFragment
				sheetFragment.onStarRating1Clicked(sheetFragment.binding.bsStarRating1)
			}
			else -> {
				// Saves the card description and primary flag
				val editCardFragment = fragment as EditCardFragment
				val presenter: EditCardPresenter = editCardFragment.presenter
				val checked = editCardFragment.binding.primaryCardSwitch.isChecked
				val text = editCardFragment.binding.descriptionField.text
				// enqueue sends the request asynchronously. SetPrimaryCallback gets the presenter
				// and the same text and checked values that went into the request.
				presenter.v2PaymentApi.updateCardName(presenter.creditCard.cardId, CardUpdateRequest(text, checked))
					.enqueue(SetPrimaryCallback(presenter, text, checked))
			}
		}
	}
}
