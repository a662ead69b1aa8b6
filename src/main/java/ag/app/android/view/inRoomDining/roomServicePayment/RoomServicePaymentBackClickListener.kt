/*
 * Handles a click by passing it to the host activity's back handling, and does nothing once the
 * fragment is detached.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import android.view.View

class RoomServicePaymentBackClickListener(private val fragment: RoomServicePaymentFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
    }

}
