/*
 * Handles the room upgrade options response for one booking. On success it caches the options,
 * records whether a room can be chosen and passes quadaRix to setApiKeyIfNew. Every outcome ends
 * by showing check-in when the view is attached.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions

internal class UpgradeRoomCallback(
        private val presenter: HotelUniversePresenter,
        private val bookingId: String) : ApiCallback<Any>() {
    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        // Failures only log and still move on to check-in, so a failed upgrade lookup does not
        // block it.
        if (presenter.isViewAttached) {
            presenter.logger.logE("getUpgradeRoom " + serverErrorResponse.message)
            presenter.view!!.showCheckIn()
        }
    }

    override fun onError(apiError: ApiError) {
        if (presenter.isViewAttached) {
            presenter.logger.logE("getUpgradeRoom " + apiError.message)
            presenter.view!!.showCheckIn()
        }
    }

    override fun onSuccess(o: Any) {
        val options = o as UpgradeRoomOptions
        // Caching and flag updates run before the attach check, so they persist after the view has
        // gone.
        presenter.bookingDb.storeUpsellingUpgrade(bookingId, options)
        // Example: options present with availableRoomCount 0 give false, and present with count 3
        // give true.
        presenter.isHasChooseRoom = options.roomOptions != null && options.availableRoomCount > 0
        presenter.setApiKeyIfNew(options.quadaRix)
        if (presenter.isViewAttached) {
            presenter.view!!.showCheckIn()
        }
    }

}
