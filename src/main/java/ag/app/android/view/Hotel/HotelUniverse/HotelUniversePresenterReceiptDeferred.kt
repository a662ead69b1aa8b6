/*
 * Binds a booking id to the presenter so that invoke later suspends and returns
 * getReceipt(bookingId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterReceiptDeferred(private val presenter: HotelUniversePresenter, private val bookingId : String) {
    suspend fun invoke() = presenter.getReceipt(bookingId)
}
