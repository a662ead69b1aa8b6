/*
 * Binds an id to the presenter so that invoke later suspends and returns getExperiences(newId).
 */
package ag.app.android.view.Hotel.HotelUniverse

internal class HotelUniversePresenterExperiencesDeferred(private val presenter: HotelUniversePresenter, private val newId : String) {
    suspend fun invoke() = presenter.getExperiences(newId)
}
