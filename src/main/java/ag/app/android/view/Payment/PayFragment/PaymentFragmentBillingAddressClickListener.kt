/*
 * Handles a click for one of two host fragments, chosen by classId. For 0 the host is cast to
 * PaymentFragment and a billing-address form is stacked in its pay frame. For any other value the
 * host is cast to ChooseRoomTransitionFragment and its activity gets a back press. A classId that
 * does not match the fragment passed in makes the cast throw.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.R
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.ChooseRoomTransitionFragment
import ag.app.android.view.Payment.FillPayAddressFragment

import android.view.View

class PaymentFragmentBillingAddressClickListener(
    private val baseFragment: BaseFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = baseFragment as PaymentFragment
                fragment.handleNavBar()
                val addressFragment = FillPayAddressFragment.newInstance(
                    fragment.color,
                    fragment.billingAddress,
                    FillPayAddressFragment.InformationType.BillingInfo
                ).apply {
                    mCallback = fragment
                }
                // The add goes onto the child back stack, so a back press pops the form off
                // pay_frame. commitAllowingStateLoss lets it commit even after state was saved.
                fragment.childFragmentManager.beginTransaction()
                    .add(R.id.pay_frame, addressFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            else -> (baseFragment as ChooseRoomTransitionFragment).activity!!.onBackPressed()
        }
    }
}
