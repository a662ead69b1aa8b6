/*
 * Places the room-service order when the button is clicked, using the presenter's order ID and the
 * guest's reservation number.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.PoS.roomService.ConfirmOrderRequestModel

import android.view.View

class RoomServicePaymentPlaceOrderClickListener(private val fragment: RoomServicePaymentFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = fragment.presenter
        // The due type is sent as the enum's name string, "PayNow".
        val request = ConfirmOrderRequestModel(
            presenter.orderId,
            Bill.PaymentDueType.PayNow.name,
            "",
            presenter.booking.reservationNumber
        )
        val poSApi: PoSApi = presenter.poSApi
        // The request is queued, and PostOrderCallback receives the presenter so it can handle the
        // response.
        poSApi.placeOrderNoPms(request).enqueue(PostOrderCallback(presenter))
    }

}
