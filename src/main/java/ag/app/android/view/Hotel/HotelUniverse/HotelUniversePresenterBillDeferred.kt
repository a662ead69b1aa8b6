/*
 * Binds a booking id to the presenter so that invoke later suspends and returns
 * getBill(bookingId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterBillDeferred(private val presenter: HotelUniversePresenter, private val bookingId : String) {
    suspend fun invoke() = presenter.getBill(bookingId)
}
