/*
 * Fetches a booking's receipts synchronously, returning the body on a successful response and null
 * otherwise; execute() blocks and IO failures propagate as IOException.
 */
package ag.app.android.view.Hotel.HotelUniverse

import java.io.IOException

/**
 * Synchronous receipt data
 */
@Throws(IOException::class)
internal fun HotelUniversePresenter.fetchReceipt(bookingId: String): List<*>? {
    val response = paymentApi.getReceiptsForBooking(bookingId).execute()
    return if (response.isSuccessful) response.body() else {
        preferences.currentUser.userId
        response.message()
        null
    }
}
