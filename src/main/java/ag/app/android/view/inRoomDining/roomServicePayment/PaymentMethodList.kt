/*
 * A list of payment methods that starts out holding the one method given to its constructor.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Model.Payment.SubClasses.PaymentMethod

internal class PaymentMethodList  internal constructor(paymentMethod: PaymentMethod) : ArrayList<PaymentMethod>() {
    init {
        add(paymentMethod)
    }
}
