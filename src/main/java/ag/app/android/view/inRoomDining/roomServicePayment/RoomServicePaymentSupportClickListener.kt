/*
 * Singleton listener with no state that sends a ShowSupportFragment event on the default EventBus.
 * Any registered subscriber acts on it.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Event.ShowSupportFragment

import android.view.View

import org.greenrobot.eventbus.EventBus

object RoomServicePaymentSupportClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        EventBus.getDefault().post(
            ShowSupportFragment(
                null,
                true
            )
        )
    }

}
