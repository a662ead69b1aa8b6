/*
 * Reports the outcome of a 3DSV2 payment request to the presenter, much as AuthorizeCardCallback
 * does. Here, server and network errors yield Finished("Error") rather than Error, add support
 * info and hide loading.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse

internal class V23DSChallengePayBillCallback(private val presenter: ApexxPresenter) : PaymentCallback<ThreeDSecureLookupResponse>() {

	/**
	 * The response body is ignored; any successful response counts as authorised.
	 */
	override fun onSuccess(body: ThreeDSecureLookupResponse) {
		presenter.logger.logI("3DSV2 payment successful")
		if (presenter.isViewAttached) {
			presenter.handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
		}
	}

	override fun onCustomServerError(error: ServerErrorResponse) {
		if (!presenter.isViewAttached) {
			return
		}
		presenter.logger.logE("3DSV2 payment failed " + error.type)
		presenter.view.addInfoForSupport("API Error", error.toString() + " in threeDSV2PaymentApiCallback")
		presenter.handlePaymentResult(ApexxPaymentResult.Finished("Error"))
		presenter.hideLoading()
	}

	/**
	 * Builds the same result as onCustomServerError, with the ApiError's text in the support info.
	 */
	override fun onError(apiError: ApiError) {
		if (!presenter.isViewAttached) {
			return
		}
		presenter.logger.logE("3DSV2 payment failed " + apiError.code)
		presenter.view.addInfoForSupport("API Error", apiError.toString() + " in threeDSV2PaymentApiCallback")
		presenter.handlePaymentResult(ApexxPaymentResult.Finished("Error"))
		presenter.hideLoading()

	}

	/**
	 * There is no attachment check here, since handlePaymentResult checks for itself. initCardinal
	 * still runs, though, and needs presenter.bill non-null.
	 */
	override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
		presenter.logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
		presenter.handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
		presenter.initCardinal(presenter.bill!!)
	}

}
