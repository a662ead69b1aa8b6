/*
 * Holds the validation arguments so that fragment.onValidate can run later through runOnUiThread.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import com.solretix.cardinalmobilesdk.models.ValidateResponse

class RoomServicePaymentValidateRunnable(
    private val fragment: RoomServicePaymentFragment,
    private val reference: String?,
    private val result: ValidateResponse,
    private val serverJWT: String?
) : Runnable {

    override fun run() {
        fragment.onValidate(reference, result, serverJWT)
    }

}
