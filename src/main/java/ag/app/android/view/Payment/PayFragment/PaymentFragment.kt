package ag.app.android.view.Payment.PayFragment

import ag.app.android.view.Base.BaseFragment

import android.os.Bundle

/**
 * The payment step of the check-in and check-out flows, opened for a booking's bill. Written
 * minimal for those hosts (only its factory); the payment part fills in the page.
 */
class PaymentFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bookingId: String?, billId: String?): PaymentFragment {
            val fragment = PaymentFragment()
            val arguments = Bundle()
            arguments.putString("BookingId", bookingId)
            arguments.putString("BillId", billId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
