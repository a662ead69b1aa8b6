/*
 * Receives the card SDK's validation result and hands it to the payment fragment's onValidate. The
 * reference string from construction is passed along with it.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver

class RoomServicePaymentCardinalValidateListener(
    private val fragment: RoomServicePaymentFragment,
    private val reference: String?
) : CardinalValidateReceiver {

    override fun onValidated(
        result: ValidateResponse,
        serverJWT: String?
    ) {
        // When attached, the call is moved to the UI thread. runOnUiThread runs it at once if
        // already on that thread, otherwise it queues it. When detached, onValidate runs right
        // away on the calling thread.
        if (fragment.activity != null) fragment.requireActivity().runOnUiThread(
            RoomServicePaymentValidateRunnable(
                fragment,
                reference,
                result,
                serverJWT
            )
        )
        else fragment.onValidate(reference, result, serverJWT)
    }

}
