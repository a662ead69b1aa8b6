/*
 * Methods the payment presenter calls on the room-service payment screen. It adds loading and
 * error display from the shared interfaces. They cover drawing the order, setting up card entry
 * and verification, showing the available payment methods, card lookup details, support data, and
 * the confirmed or failed payment.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Model.Payment.Receipt
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Error
import ag.app.android.view.GenericInterfaces.Loading

import org.json.JSONObject

interface RoomServicePaymentView : View, Loading, Error  {
    fun getBillingAddress(): BillingAddress
    fun setupView(order: RoomServiceOrderModel)
    fun setupAdyenConfig()
    fun setupCardinalCustomization()
    fun showDropIn(methods: JSONObject)
    fun setupCardinalWithServerToken(token: String)
    fun postPaymentErrorResponse(errorMessage: String)
    fun handleLookupResponse(bin: String, last4: String)
    fun addInfoForSupport(key: String, value: String)
    /**
     * The receipt may be null, so implementations must handle a confirmation without one.
     */
    fun showPaymentConfirmed(receipt: Receipt?)
    fun showDefaultPaymentError()
    fun showRecacheDialog(message: String)
}
