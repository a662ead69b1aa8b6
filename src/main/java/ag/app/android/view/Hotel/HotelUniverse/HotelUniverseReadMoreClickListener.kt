package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Utils.FragmentUtils
import ag.app.android.view.Components.AGExpandTextSheet
import ag.app.android.view.Grab.DetermineBookingFragment.GrabViewPagerAdapter
import android.view.View
import androidx.core.os.bundleOf

/**
 * Classname: HotelUniverseReadMoreClickListener
 * Purpose: Used for setting the click listener for read more
 */
class HotelUniverseReadMoreClickListener(
    private val obj1: Any,
    private val obj2: Any,
    private val classId: Int
): View.OnClickListener {

    private val hotelCode = 0

    override fun onClick(v: View?) {
        // Class id 0 expects obj1 to be a HotelUniverseActivity and obj2 a Hotel; any other id
        // expects a GrabViewPagerAdapter and a DetermineGrabResponseModel. A wrong pairing throws
        // ClassCastException when clicked.
        when(classId) {
            hotelCode -> {
                val activity = obj1 as HotelUniverseActivity // HotelUniverseActivity
                val hotel = obj2 as Hotel // Hotel
                // Create bundle to send to bottom sheet fragment
                val titleKey = "TitleKey"
                val title = activity.binding.aboutTitle.text.toString()
                val textKey = "TextKey"
                val text = hotel.description
                val bundle = bundleOf(
                    titleKey to title,
                    textKey to text
                )
                // Create the bottom sheet and show
                val sheet = AGExpandTextSheet()
                // Arguments are attached before the sheet is shown, so they exist when the
                // fragment is created.
                sheet.arguments = bundle
                FragmentUtils.showBottomSheetFragment(sheet, activity.supportFragmentManager)
            }
            else -> {
                // Get input
                val viewPagerAdapter = obj1 as GrabViewPagerAdapter
                val pageOfAdapter = obj2 as DetermineGrabResponseModel
                viewPagerAdapter.listener.notMyBooking(pageOfAdapter)
            }
        }
    }
}
