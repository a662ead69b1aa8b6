/*
 * Turns the room service orders response into view updates for the presenter. Failures show a
 * network or generic error, and success hands the view the order list plus whether any order is
 * past the cart stage. Each branch touches the view only while it is attached.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.NetworkUtils
import ag.app.android.Utils.Utils

/**
 * Callback for the room service orders
 */
@Suppress("UNREACHABLE_CODE")
internal class OrdersCallback(private val presenter: HotelUniversePresenter) : ApiCallback<Any>() {
    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached) return
        // Connectivity is checked when the failure arrives, so an offline device sees the
        // unreachable message instead of the generic one.
        if (!NetworkUtils.isConnected(presenter.context)) presenter.view!!.showError(Utils.getString(presenter.context, R.string.common_networkNotReachable))
        else
            presenter.view!!.showError(Utils.getString(presenter.context, R.string.common_error))
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) return
        if (!NetworkUtils.isConnected(presenter.context)) presenter.view!!.showError(Utils.getString(presenter.context, R.string.common_networkNotReachable))
        else
            presenter.view!!.showError(Utils.getString(presenter.context, R.string.common_error))
    }

    override fun onSuccess(o: Any) {
        val serviceOrderModels = o as List<RoomServiceOrderModel>
        if (presenter.isViewAttached) {
            var hasActive = false
            // Example: statuses null, InCart and delivered give true because of delivered, while
            // only null or incart statuses, or an empty list, give false.
            for (status in serviceOrderModels.map { it.status }) {
                if (status != null && !status.equals("incart", ignoreCase = true)) hasActive = true
            }
            presenter.view!!.showRoomService(hasActive, serviceOrderModels)
        }
    }
}
