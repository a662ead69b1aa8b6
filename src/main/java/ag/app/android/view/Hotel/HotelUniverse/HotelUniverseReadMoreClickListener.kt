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
    private val target: Any,
    private val item: Any,
    private val classId: Int
): View.OnClickListener {

    private val hotelClassId = 0

    override fun onClick(v: View?) {
        // Class id 0 expects target to be a HotelUniverseActivity and item a Hotel; any other id
        // expects a GrabViewPagerAdapter and a DetermineGrabResponseModel. A wrong pairing throws
        // ClassCastException when clicked.
        when(classId) {
            hotelClassId -> {
                val activity = target as HotelUniverseActivity // HotelUniverseActivity
                val hotel = item as Hotel // Hotel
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
                val viewPagerAdapter = target as GrabViewPagerAdapter
                val pageOfAdapter = item as DetermineGrabResponseModel
                viewPagerAdapter.listener.notMyBooking(pageOfAdapter)
            }
        }
    }
}
