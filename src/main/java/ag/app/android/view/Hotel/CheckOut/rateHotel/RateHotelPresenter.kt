package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.HotelApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.mvp.BasePresenter

import android.content.Context

import javax.inject.Inject

/**
 * Holds what the rating page and its listeners reach through: the booking being rated and the
 * hotel api.
 */
class RateHotelPresenter @Inject constructor() : BasePresenter<RateHotelView>() {
    @Inject
    lateinit var hotelApi: HotelApi

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    lateinit var booking: ReservationModel
}
