/*
 * Reports a skipped payment by sending the booking's id, hotel id and start date; the blocking
 * call runs on the IO dispatcher and its response is ignored.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Statistics.SkipPaymentRequest
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Notify backend of delay in payment
 */
@Throws(IOException::class)
internal suspend fun HotelUniversePresenter.trackSkippedPayment(booking: ReservationModel) {
    withContext(Dispatchers.IO) { statisticsApi.skipPayment(SkipPaymentRequest(booking.id, booking.hotelId, booking.startDate)).execute() }
}
