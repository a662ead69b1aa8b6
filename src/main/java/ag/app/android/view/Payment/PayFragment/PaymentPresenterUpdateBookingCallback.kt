/*
 * Handles the response to a booking update. Success goes on to the view's pay. An API error shows
 * a connectivity or general message, hides loading and records support info. A server error hides
 * loading and shows the server's description.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.NetworkUtils
import ag.app.android.Utils.Utils

internal class PaymentPresenterUpdateBookingCallback(private val presenter: PaymentPresenter) : ApiCallback<Void>() {

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) return

        // With no connection, the view shows the not-reachable text. Otherwise a general error
        // snackbar is shown through the context rather than the view.
        if (!NetworkUtils.isConnected(presenter.context)) {
            presenter.view.showError(Utils.getString(presenter.context, R.string.common_networkNotReachable))
        } else {
            Utils.showErrorSnackbar(presenter.context,
                    Utils.getString(presenter.context, R.string.common_generalErrorMessage))
        }

        if (!presenter.isViewAttached) return
        presenter.view.hideLoading()
        // Support info gets the error text with the call name appended, for example "<apiError> In
        // UpdateBooking".
        presenter.view.addInfoForSupport("API Error", "$apiError In UpdateBooking")
    }

    override fun onSuccess(o: Void?) {
        presenter.view.pay()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached) return
        presenter.view.hideLoading()
        presenter.view.showError(serverErrorResponse.description)
    }
}
