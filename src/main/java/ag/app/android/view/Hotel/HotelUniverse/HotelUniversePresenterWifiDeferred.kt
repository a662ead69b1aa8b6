/*
 * Binds an id to the presenter so that invoke later suspends and returns getWifi(newId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterWifiDeferred(private val presenter: HotelUniversePresenter, private val newId : String) {
    suspend fun invoke() = presenter.getWifi(newId)
}
