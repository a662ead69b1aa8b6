/*
 * Binds an id to the presenter so that invoke later suspends and returns getHotel(newId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterHotelDeferred(private val presenter: HotelUniversePresenter, private val newId : String) {
    suspend fun invoke() = presenter.getHotel(newId)
}
