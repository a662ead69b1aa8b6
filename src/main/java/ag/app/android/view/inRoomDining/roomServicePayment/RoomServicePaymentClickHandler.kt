/*
 * One click listener that serves two screens, chosen by classId.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim
import ag.app.android.Model.Hotel.Booking.Grab.ComparePMSRequest
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel
import ag.app.android.view.Grab.GrabEnterBookingNumberFragment.EnterBookingNumberPresenter
import ag.app.android.view.Grab.GrabEnterBookingNumberFragment.EnterBookingNumberCallback
import ag.app.android.view.Grab.GrabEnterBookingNumberFragment.GrabEnterBookingNumberFragment

import android.view.View

import androidx.fragment.app.Fragment

class RoomServicePaymentClickHandler(
    private val target: Fragment,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // When classId is 0, the target must be a RoomServicePaymentFragment and the click goes
        // back. Any other value, for example 1, needs a GrabEnterBookingNumberFragment and starts
        // the booking comparison. A target of the wrong type throws ClassCastException at the
        // cast.
        when (classId) {
            0 -> {
                val fragment = target as RoomServicePaymentFragment
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as GrabEnterBookingNumberFragment
                val presenter: EnterBookingNumberPresenter = fragment.presenter
                // The number comes from the text field exactly as typed, without trimming or
                // checks.
                val bookingNumber = fragment.pmsBinding.enterBookingNumber.text.toString()
                // Pair each OTA booking number with its PMS booking number for comparison
                val list = ArrayList<BookingToClaim>()
                // The list has one entry per presenter booking, in the same order. If there are no
                // bookings, the request is sent with an empty list.
                for (model: DetermineGrabResponseModel in presenter.booking) {
                    list.add(BookingToClaim(model.otaBookingNumber, model.pmsBookingNumber))
                }
                // The reply goes to EnterBookingNumberCallback, which holds the same presenter, so
                // the result is handled there and not in this method.
                presenter.hotelApi.compareBookingPMS(ComparePMSRequest(list, bookingNumber))
                    .enqueue(EnterBookingNumberCallback(presenter))
            }
        }
    }

}
