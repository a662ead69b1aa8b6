/*
 * Turns the payment-methods response into the view's drop-in. On success it hides loading and
 * passes the body on. A null body, an API error or a server error all show the payment_error
 * string. Every handler does nothing when the view is detached, and the two failure paths also log
 * the reason.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import com.google.gson.JsonObject

import org.json.JSONObject

internal class PaymentMethodsCallback  internal constructor(private val owner: RoomServicePaymentPresenter) : ApiCallback<JsonObject>() {
    override fun onSuccess(result: JsonObject?) {
        val token = result as JsonObject?
        android.util.Log.d("TAG", "onSuccess: ")

        if (owner.isViewAttached) {
            owner.view.hideLoading()
            if (token != null)
                // Gson's JsonObject is written to a string and reparsed, because showDropIn takes
                // an org.json JSONObject.
                owner.view.showDropIn(JSONObject(token.asJsonObject.toString()))
            else
                owner.view.showError(Utils.getString(owner.context, R.string.payment_error))
        }
    }

    override fun onError(apiError: ApiError?) {
        if (!owner.isViewAttached)
            return

        owner.logger.logE("Couldn't get payment methods " + apiError?.message)
        owner.view.showError(Utils.getString(owner.context, R.string.payment_error))
        owner.view.hideLoading()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse?) {
        if (!owner.isViewAttached)
            return
        owner.view.showError(Utils.getString(owner.context, R.string.payment_error))
        owner.logger.logE("Couldn't get payment methods " + serverErrorResponse?.message)
        owner.view.hideLoading()
    }

}
