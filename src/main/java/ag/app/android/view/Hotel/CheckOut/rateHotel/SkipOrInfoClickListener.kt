/*
 * Handles the skip, back or close button of the rating screen: it advances the check-out flow
 * inside CheckOutActivity and goes back otherwise, without sending any rating. The host must be a
 * RateHotelFragment, or the cast throws.
 */
package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import android.view.View

internal class SkipOrInfoClickListener(private val host: BaseFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = this.host as RateHotelFragment
        if (fragment.activity is CheckOutActivity) {
            (fragment.activity as CheckOutView?)?.progressStep()
        } else {
            fragment.activity?.onBackPressed()
        }
    }


}
