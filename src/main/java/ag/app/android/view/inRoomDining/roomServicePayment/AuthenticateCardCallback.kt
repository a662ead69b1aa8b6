/*
 * Receives the result of a 3-D Secure lookup for one card and passes it to
 * RoomServicePaymentPresenter. A non-null lookup response is stored on the presenter and routed by
 * handleLookupResponseSuccessful, and a null body shows the payment_error string. A 409 error
 * shows a recache dialog for the card's masked number. Any other error logs its code and shows the
 * default payment error. Each handler returns at once when the view is detached, so nothing
 * reaches a missing view.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

/**
 * Same lookup routing as V23DSLookupCallback, with three differences. paying is left unchanged,
 * payment errors only show the default payment error, and paymentMethod cannot be null.
 */
internal class AuthenticateCardCallback(private val owner: RoomServicePaymentPresenter, private val paymentMethod:PaymentMethod) : PaymentCallback<ThreeDSecureLookupResponse>() {
    override fun onSuccess(result: ThreeDSecureLookupResponse?) {
        val threeDSecureLookupResponse: ThreeDSecureLookupResponse? = result as ThreeDSecureLookupResponse?
        if (!owner.isViewAttached)
            return

        if (threeDSecureLookupResponse != null) {
            // The response is stored before routing, because the challenge payment later reads its
            // transactionId and directoryServerTransactionId from the presenter.
            owner.threeDSecureLookupResponse=threeDSecureLookupResponse
            owner.handleLookupResponseSuccessful(threeDSecureLookupResponse)
        } else {
            owner.showError(R.string.payment_error)
        }
    }

    override fun onError(apiError: ApiError) {
        if (!owner.isViewAttached)
            return

        if (apiError.code == 409) {
            val maskedNumber = paymentMethod.maskedNumber
            if (owner.isViewAttached) {
                owner.view.hideLoading()
                owner.view.showRecacheDialog(maskedNumber)
            }
        } else {
            owner.logger.logE("Lookup failed " + apiError.code)
            owner.view.showDefaultPaymentError()
        }
        // This runs after both branches, so loading is hidden on the non-409 path as well.
        if (owner.isViewAttached)
            owner.view.hideLoading()
    }

    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        if (!owner.isViewAttached)
            return

        owner.view.hideLoading()
        owner.view.showDefaultPaymentError()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!owner.isViewAttached)
            return

        owner.view.showError(serverErrorResponse.description)
        if (owner.isViewAttached)
            owner.view.hideLoading()
    }

}
