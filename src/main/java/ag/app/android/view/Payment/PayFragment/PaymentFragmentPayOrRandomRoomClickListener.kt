/*
 * Routes a click by classId. For 0 the host is a PaymentFragment and the click starts payment. For
 * any other value the host is a ChooseRoomOptionsFragment and the click asks the hotel API for a
 * random room. Payment checks a missing bill, then empty required address fields, then lets the
 * bill's context string pick handleDirectBooking or pay.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Model.RoomUpselling.UpsellingRequest
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsPresenter
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomCallback

import android.view.View

class PaymentFragmentPayOrRandomRoomClickListener(
    private val baseFragment: BaseFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                if ((baseFragment as PaymentFragment).bill == null) {
                    baseFragment.showPayError()
                } else {
                    baseFragment.showLoading()
                    // Address fields are checked only when checkForAddressInfo is set. If they are
                    // empty, the loading just shown is hidden again and the pay button is dimmed
                    // instead of paying.
                    if (baseFragment.checkForAddressInfo && baseFragment.areAddressFieldsEmpty(true)) {
                        baseFragment.hideLoading()
                        baseFragment.binding.payBtn.dimBackground(true)
                    } else
                        baseFragment.bill!!.context?.let {
                            // A null context or a value not listed here calls nothing further and
                            // leaves the loading indicator shown.
                            when (it) {
                                "HotelBeds" -> baseFragment.handleDirectBooking()
                                "Checkin" -> baseFragment.pay()
                                "Checkout" -> baseFragment.pay()
                                "DirectBooking" -> baseFragment.handleDirectBooking()
                                "ChannelBooking" -> baseFragment.handleDirectBooking()
                            }
                        }
                }
            }
            else -> {
                (baseFragment as ChooseRoomOptionsFragment).showLoading()
                // The button layout is disabled before the request is enqueued. The response goes
                // to a ChooseRoomCallback built on the fragment's presenter.
                baseFragment.binding.weChooseRoom.getLayout().isEnabled = false
                val presenter: ChooseRoomOptionsPresenter = baseFragment.presenter
                presenter.hotelApi.setRandomRoom(UpsellingRequest(baseFragment.booking.id, true))
                    .enqueue(ChooseRoomCallback(presenter))
            }
        }
    }
}
