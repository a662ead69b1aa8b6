package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.RateHotelResponse
import ag.app.android.mvp.View

/**
 * The rating page as its presenter and listeners see it.
 */
interface RateHotelView : View {
    fun setupView(model: ReservationModel?)

    fun setupAlreadyRated(response: RateHotelResponse?)

    fun finishActivity()
}
