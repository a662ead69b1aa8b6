/*
 * With classId 0, opens the facilities screen from the hotel fragment. Any other value asks the
 * contact information screen's activity to show the password change. On the hotel path, the
 * presenter's content is first stored in the fragment's database under its hotel code. Only that
 * code is then passed under "content" to the new fragment, which replaces the hotel layout
 * container.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.R
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.Facilities.FacilitiesFragment
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment
import ag.app.android.view.Profile.Information.YourDetailsView

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

class BookAStayHotelFragmentFacilitiesClickListener(
  private val target: BaseFragment,
  private val classId: Int,
) : View.OnClickListener {

  override fun onClick(view: View) { when (classId) {
    0 -> { val target = this.target as BookAStayHotelFragment
      val fragment: Fragment = FacilitiesFragment()
      if (target.presenter.content != null && target.presenter.content.hotelCode != null) {
                target.bookAStayDb.storeHotelContent(
                  target.presenter.content.hotelCode, target.presenter.content
                )
              }

      val bundle = Bundle()
      bundle.putString("content", target.presenter.content.hotelCode)
      fragment.arguments = bundle
      val fragmentTransaction =
        target.childFragmentManager.beginTransaction().setCustomAnimations(
          R.anim.slide_in_right,
          R.anim.fade_out,
          R.anim.fade_in,
          R.anim.slide_out_right
        )
      fragmentTransaction.replace(R.id.hotelbeds_fragment_layout, fragment, null)
      // The back-stack entry lets Back return to the hotel details, and committing with state loss
      // allowed lets the transaction run even after the state has been saved.
      fragmentTransaction.addToBackStack(null)
      fragmentTransaction.commitAllowingStateLoss()
    }
    else -> { val target = this.target as ContactInformationFragment
      try {
        val yourDetailsView = target.activity as YourDetailsView
        yourDetailsView.showChangePassword()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  } }
}
