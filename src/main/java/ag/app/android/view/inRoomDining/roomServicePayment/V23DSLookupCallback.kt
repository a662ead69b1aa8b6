/*
 * Handles the 3-D Secure lookup that authorizeCard starts. A non-null response is stored on
 * RoomServicePaymentPresenter and routed by handleLookupResponseSuccessful. A payment error posts
 * its reason code and, for bills not on the Adyen gateway, runs initCardinal again. A 409 error
 * shows a recache dialog for the card's masked number, and other API errors log the code, show the
 * default payment error and add support info. Both error paths clear paying before the attachment
 * check.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

internal class V23DSLookupCallback(private val owner: RoomServicePaymentPresenter, private val paymentMethod: PaymentMethod?) : PaymentCallback<ThreeDSecureLookupResponse>() {
    override fun onSuccess(result: ThreeDSecureLookupResponse?) {
        val threeDSecureLookupResponse: ThreeDSecureLookupResponse? = result as ThreeDSecureLookupResponse?
        if (!owner.isViewAttached)
            return

        if (threeDSecureLookupResponse != null) {
            owner.threeDSecureLookupResponse = threeDSecureLookupResponse
            owner.handleLookupResponseSuccessful(threeDSecureLookupResponse)
        } else {
            owner.showError(R.string.payment_error)
        }
    }

    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        // Logged before the attachment check, so the reason code is recorded even when the view is
        // gone.
        owner.logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
        if (!owner.isViewAttached)
            return
        owner.view.postPaymentErrorResponse(paymentErrorResponse.reasonCode)
        // The presenter's bill must still be set, since it is dereferenced with !!.
        if (!owner.gatewayIsAdyen(owner.bill!!))
            owner.initCardinal(owner.bill!!)
    }

    override fun onError(apiError: ApiError) {
        owner.paying = false
        if (!owner.isViewAttached)
            return

        if (apiError.code == 409) {
            // The constructor accepts null, but this branch throws on it. authorizeCard passes the
            // non-null card from paymentMethod()!!.
            val maskedNumber: String = paymentMethod!!.maskedNumber
            if (owner.isViewAttached) {
                owner.view.hideLoading()
                owner.view.showRecacheDialog(maskedNumber)
            }
        } else {
            owner.logger.logE("Lookup failed with ErrorCode: " + apiError.code)
            owner.view.showDefaultPaymentError()
            owner.view.addInfoForSupport("API Error", "$apiError in Lookup")
        }
        if (owner.isViewAttached)
            owner.view.hideLoading()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        owner.paying = false
        if (!owner.isViewAttached)
            return

        owner.view.showError(serverErrorResponse.description)
        if (owner.isViewAttached)
            owner.view.hideLoading()
    }
}
