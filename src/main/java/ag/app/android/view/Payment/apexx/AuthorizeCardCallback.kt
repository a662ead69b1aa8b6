/*
 * Turns the outcome of a request returning a ThreeDSecureLookupResponse into an ApexxPaymentResult
 * on the presenter. Success gives Finished("Authorised") without reading the body. Each failure
 * gives an Error that carries the server's reason code for payment errors and "DefaultError"
 * otherwise. Nothing is reported when the view is detached.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse

internal class AuthorizeCardCallback(private val presenter: ApexxPresenter) : PaymentCallback<ThreeDSecureLookupResponse>() {

    override fun onSuccess(body: ThreeDSecureLookupResponse) {
        presenter.logger.logI("3DSV2 cardAuth successful")
        if (presenter.isViewAttached) {
            presenter.handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
        }
    }

    /**
     * Logs the error's type but shows the user only the default error.
     */
    override fun onCustomServerError(error: ServerErrorResponse) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed " + error.type)
        presenter.handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed " + apiError.code)
        presenter.view.addInfoForSupport("PaymentError", "3DSV2 payment failed " + apiError.code)
        presenter.handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
        // Needs presenter.bill non-null. initCardinal refetches a token only if the bill has one
        // and no earlier initCardinal call got past its check.
        presenter.initCardinal(presenter.bill!!)
    }

    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
        presenter.handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
    }

}
