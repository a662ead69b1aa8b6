/*
 * With classId 0, toggles the hotel description between collapsed and expanded and flips the link
 * label. Any other classId has the contact information screen show its email with a null argument.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment

import android.view.View

class BookAStayHotelFragmentReadMoreClickListener(
  private val target: BaseFragment,
  private val classId: Int,
) : View.OnClickListener {

  override fun onClick(view: View) { when (classId) {
    0 -> { val target = this.target as BookAStayHotelFragment
      // The label text itself holds the state: "read more" expands the description to 100 lines,
      // and anything else collapses it back to 7.
      if (target.binding.readMore.text == Utils.getString(
          target.context,
          R.string.bookAStay_readMore
        )
      ) {
                target.binding.readMore.text = (Utils.getString(
                  target.context,
                  R.string.bookAStay_showLess
                ))
                target.binding.hotelDescription.maxLines = 100
              } else {
                target.binding.readMore.text = (Utils.getString(
                  target.context,
                  R.string.bookAStay_readMore
                ))
                target.binding.hotelDescription.maxLines = 7
              }
    }
    else -> { val target = this.target as ContactInformationFragment
      target.showEmail(null)
    }
  } }
}
