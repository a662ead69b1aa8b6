/*
 * Holds the payment presenter's injected APIs, local stores, preferences, context and logger, plus
 * mutable screen state: reservation, bill, hotel and image. The callbacks in this package read
 * these fields through the presenter and write bill. bill therefore holds whichever check, fetch
 * or refetch response arrived last.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.V3BookingApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Payment.Bill
import ag.app.android.mvp.BasePresenter

import android.content.Context

import javax.inject.Inject

/**
 * All lateinit fields are filled by field injection after construction, so reading one before
 * injection throws UninitializedPropertyAccessException.
 */
class PaymentPresenter @Inject constructor() : BasePresenter<PaymentView>() {

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var bookingApi: V3BookingApi

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var logger: AGLogger

    var reservationModel: ReservationModel? = null
    /**
     * The check, fetch and refetch callbacks overwrite this. Fetch and refetch may set it to null
     * when their body is null.
     */
    var bill: Bill? = null

    var hotel: Hotel? = null

    var hotelBedsImage: String? = null
}
