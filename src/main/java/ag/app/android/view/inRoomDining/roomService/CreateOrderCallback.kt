/*
 * Receives the result of an order-creation request for RoomServicePresenter and acts on the view
 * only while it is attached. Both failure callbacks only hide the loading state.
 */
package ag.app.android.view.inRoomDining.roomService

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Response.ServerErrorResponse

import android.util.Log

import com.google.gson.JsonObject

class CreateOrderCallback(val presenter: RoomServicePresenter): ApiCallback<JsonObject>() {
    override fun onSuccess(o: JsonObject?) {
        val response = o as JsonObject?
        Log.d("TAG", "onSuccess: ")
        if (presenter.isViewAttached) {
            val orderId = response?.get("OrderId")?.asString
            // The object under "Bill" is parsed with the presenter's Gson and stored under its own
            // id before the view is told of the order. The view therefore gets a bill id that is
            // already in the payment database.
            val bill = presenter.gson.fromJson(response?.get("Bill"), Bill::class.java)
            presenter.paymentDb.storeBill(bill.id, bill)

            presenter.view.onOrderPlacedSuccess(orderId, bill.id)
            presenter.view.hideLoading()
        }
    }

    override fun onError(e: ApiError?) {
        Log.d("TAG", "onError: ")
        if (presenter.isViewAttached) {
            presenter.view.hideLoading()
        }
    }

    override fun onCustomServerError(response: ServerErrorResponse?) {
        Log.d("TAG", "onCustomServerError: ")
        if (presenter.isViewAttached) {
            presenter.view.hideLoading()
        }
    }

}
