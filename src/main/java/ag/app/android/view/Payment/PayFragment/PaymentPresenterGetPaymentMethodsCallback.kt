/*
 * Passes the payment-methods response to the view's drop-in. A non-null Gson JsonObject is
 * serialized and parsed into an org.json JSONObject for showDropIn. A null body, an API error or a
 * server error shows the generic payment error instead. Every path that reaches the view hides
 * loading.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import android.util.Log

import com.google.gson.JsonObject

import org.json.JSONObject

internal class PaymentPresenterGetPaymentMethodsCallback(private val presenter: PaymentPresenter) : ApiCallback<JsonObject>() {

    override fun onSuccess(o: JsonObject?) {
        val `object`: JsonObject? = o

        // Written before the attachment check, so it is logged even when the view is gone.
        Log.d("TAG", "onSuccess: ")
        if (!presenter.isViewAttached) return

        presenter.view.hideLoading()
        if (`object` == null) {
            presenter.view.showError(Utils.getString(presenter.context, R.string.payment_error))
            return
        }
        // The conversion goes through the JSON text because showDropIn receives an org.json
        // JSONObject, not Gson's type.
        val jsonobject = JSONObject(`object`.toString())
        presenter.view.showDropIn(jsonobject)
    }

    override fun onError(e: ApiError?) {
        if (!presenter.isViewAttached) return
        // When e is null, the log text ends in "null".
        presenter.logger.logE("Couldn't get payment methods " + e?.message)
        presenter.view.showError(Utils.getString(presenter.context, R.string.payment_error))
        presenter.view.hideLoading()
    }

    override fun onCustomServerError(response: ServerErrorResponse?) {
        if (!presenter.isViewAttached) return
        presenter.view.showError(Utils.getString(presenter.context, R.string.payment_error))
        presenter.logger.logE("Couldn't get payment methods " + response?.message)
        presenter.view.hideLoading()
    }
}
