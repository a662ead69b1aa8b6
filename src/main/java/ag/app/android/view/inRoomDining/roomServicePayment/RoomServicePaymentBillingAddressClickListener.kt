/*
 * Opens the billing address form inside the payment screen when its button is clicked.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.R
import ag.app.android.view.Payment.FillPayAddressFragment

import android.view.View

class RoomServicePaymentBillingAddressClickListener(private val fragment: RoomServicePaymentFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The form is prefilled with the payment fragment's current color and address, and is set
        // to collect billing information.
        val fragmentfiller = FillPayAddressFragment.newInstance(fragment.color, fragment.address, FillPayAddressFragment.InformationType.BillingInfo)
        // The payment fragment becomes the form's callback, so results from the form come back to
        // it.
        fragmentfiller.mCallback = fragment
        // The form is added on top of the pay_frame content, not swapped in. Putting it on the
        // back stack lets Back remove it and show the payment screen again.
        fragment.childFragmentManager.beginTransaction()
            .add(R.id.pay_frame, fragmentfiller)
            .addToBackStack(null)
            .commit()
    }

}
