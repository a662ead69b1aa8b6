/*
 * Binds an id to the presenter so that invoke later suspends and returns getAddOns(newId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterAddOnsDeferred(private val presenter: HotelUniversePresenter, private val newId : String) {
    suspend fun invoke() = presenter.getAddOns(newId)
}
