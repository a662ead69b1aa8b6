/*
 * Handles a click by choosing an action from classId: 0 shares the booking on a
 * HotelUniverseActivity, and any other id calls onBackPressed on a YourInformationActivity. The
 * activity passed in must match the id, or the cast throws ClassCastException when clicked.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Profile.Information.YourInformationActivity
import android.view.View

/**
 * Classname: HotelUniverseClickListener
 * Purpose: Use for setting the on click listener in hotel activity
 */
class HotelUniverseClickListener(private val activity: BaseActivity, private val classId:Int): View.OnClickListener {

    private val shareClassId = 0

    override fun onClick(v: View?) {
        when (classId) {
            shareClassId -> {
                val myActivity = activity as HotelUniverseActivity
                myActivity.shareBooking()
            }
            else -> {
                val myActivity = activity as YourInformationActivity
                myActivity.onBackPressed()
            }
        }
    }
}
