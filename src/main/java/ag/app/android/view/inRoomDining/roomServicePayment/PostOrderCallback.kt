/*
 * Reacts to posting a room service order. Success shows the payment confirmation, and either
 * failure shows the bookings_somethingWentWrong string and hides loading.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

class PostOrderCallback(private val owner: RoomServicePaymentPresenter) : ApiCallback<Void>() {
    override fun onSuccess(result: Void?) {
        var token: Void? = result as Void?
        if (owner.isViewAttached) {
            // A null receipt is passed because the response body is Void and carries no receipt.
            owner.view.showPaymentConfirmed(null)
        }
    }

    override fun onError(apiError: ApiError?) {
        // No early return is needed here, since the presenter's showError(Int) checks attachment
        // itself.
        owner.showError(R.string.bookings_somethingWentWrong)
        android.util.Log.d("TAG", "onError: ")
        if (owner.isViewAttached)
            owner.view.hideLoading()

    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse?) {
        owner.showError(R.string.bookings_somethingWentWrong)
        android.util.Log.d("TAG", "onError: ")
        if (owner.isViewAttached)
            owner.view.hideLoading()
    }

}
