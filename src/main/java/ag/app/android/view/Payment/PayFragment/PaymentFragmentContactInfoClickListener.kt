/*
 * Builds a FillPayAddressFragment in ContactInfo mode from the payment fragment's color and stored
 * contact info, and sets the payment fragment as its mCallback.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.R
import ag.app.android.view.Payment.FillPayAddressFragment

import android.view.View

/**
 * Opens the contact-info form, matching the billing-address branch of
 * PaymentFragmentBillingAddressClickListener.
 */
class PaymentFragmentContactInfoClickListener(private val fragment: PaymentFragment) : View.OnClickListener {
    override fun onClick(view: View) {
            fragment.handleNavBar()
            val addressFragment = FillPayAddressFragment.newInstance(
                fragment.color,
                fragment.contactInfo,
                FillPayAddressFragment.InformationType.ContactInfo,
            ).apply {
                mCallback = fragment
            }
            // This is the same add-with-back-stack transaction as the billing form, so either form
            // stacks over pay_frame and a back press pops it.
            fragment.childFragmentManager.beginTransaction()
                .add(R.id.pay_frame, addressFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }
}
