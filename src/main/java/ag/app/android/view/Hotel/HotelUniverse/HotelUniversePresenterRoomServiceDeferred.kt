/*
 * Binds an id to the presenter so that invoke later suspends and returns getRoomService(newId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterRoomServiceDeferred(private val presenter: HotelUniversePresenter, private val newId : String) {
    suspend fun invoke() = presenter.getRoomService(newId)
}
