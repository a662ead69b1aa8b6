/*
 * One click listener serves two screens, with classId choosing the behavior: 0 opens the hotel
 * fragment's date change, and any other value saves the personal information form.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Profile.Information.PersonalInformationFragment.PersonalInformationFragment
import ag.app.android.view.Profile.Information.YourDetailsView

import android.view.View

class BookAStayHotelFragmentDifferentDatesOrSaveClickListener(
  private val target: BaseFragment,
  private val classId: Int,
) : View.OnClickListener {

  override fun onClick(view: View) { when (classId) {
    0 -> { val target = this.target as BookAStayHotelFragment
      target.onDifferentDatesClicked()
    }
    else -> { val target = this.target as PersonalInformationFragment
      // Any exception, including the activity not being a YourDetailsView, ends in the save
      // button's loading state being turned off.
      try {
        val yourDetailsView = target.activity as YourDetailsView
        target.binding.saveButton.showLoading()
        // A non-blank birth date is rejected only when it is neither a valid past date nor within
        // the field's limits, while a blank date goes straight to saving.
        if (!TextUtils.isBlank(target.binding.dateOfBirthField.date) && !DateUtils.isPastStringDateValid(
            target.binding.dateOfBirthField.date
          )
          && !target.binding.dateOfBirthField.allIsWithinLimits()
        ) {
          target.showInvalidDateDialog()
          target.binding.saveButton.hideLoading()
        } else {
          yourDetailsView.saveUser(target.user)
        }
      } catch (ignored: Exception) {
        target.binding.saveButton.hideLoading()
      }
    }
  } }
}
