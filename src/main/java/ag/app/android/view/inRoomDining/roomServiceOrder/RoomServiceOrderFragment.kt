/*
 * Shows one room-service order as a read-only summary: it reads the order and its menu from the
 * fragment arguments, then fills the bound layout with a header, delivery time, location, status,
 * item rows, fee rows and a total. All of this happens once, in onCreateView. The arguments must
 * hold both serialized models under "OrderKey" and "MenuKey" before the view is created.
 */
package ag.app.android.view.inRoomDining.roomServiceOrder

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Model.Payment.PaymentDetail
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceOrderLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.CartItem
import ag.app.android.view.Components.PriceDetailItem

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class RoomServiceOrderFragment : BaseFragment() {
    lateinit var binding : RoomServiceOrderLayoutBinding

    /**
     * Only the menu's rules header is read here.
     */
    var menu : RoomServiceMenuModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.room_service_order_layout, container, false)

        binding = RoomServiceOrderLayoutBinding.bind(view)

        val database: PaymentDb = (requireActivity().application as AeroGuestApplication).component.paymentDbProvider.get()

        // API 33 and later use the typed getSerializable overload, and older versions use the
        // untyped one with a cast. On either branch a missing order throws here.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("OrderKey" , RoomServiceOrderModel::class.java)!!
        } else {
            arguments?.getSerializable("OrderKey") as RoomServiceOrderModel
        }

        menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuKey" , RoomServiceMenuModel::class.java)!!
        } else {
            arguments?.getSerializable("MenuKey") as RoomServiceMenuModel
        }

        val formatter = DateTimeFormatter.ofPattern("MMM, dd, yyyy, HH.mm a")

        // The stored time must be a zoned ISO-8601 string with an offset, or parse throws.
        val scheduledTime = ZonedDateTime.parse(order.scheduledTime)

        binding.apply {

            orderHeader.text = menu?.rules?.header ?: ""

            orderDeliveryHeader.text = "Delivery"

            timeLeft.text = "Expected Delivery"
            timeRight.text = scheduledTime.format(formatter)

            locationLeft.text = order.deliveryPoint
            // Matching ignores case. "toroom" shows the room number and "pickup" repeats the
            // delivery point. Any other value, or null, leaves locationRight unchanged.
            when (order.deliveryPoint?.lowercase()) {
                "toroom" -> { locationRight.text = order.roomNumber }
                "pickup" -> { locationRight.text = order.deliveryPoint }
            }

            statusLeft.text = "Status"
            statusRight.text = order.status

            // Clearing first stops rows from stacking if the view is rebuilt.
            itemsLayout.removeAllViews()
            // Items and each element must be non-null. An item is shown only if it has a
            // description or a price above zero, so a zero-priced item with no description is
            // dropped.
            order.items!!.forEach { item->

                if (item!!.description != null || item.price > 0) {
                    val itemView = CartItem(context)
                    itemView.setupItem(item)

                    itemsLayout.addView(itemView)
                }
            }

            // Only bill lines typed "Fee", in any case, are shown. A "deliveryfee" header is
            // swapped for the localized label.
            order.billItems!!.forEach { item ->
                if (item != null && item.type != null && item.type.equals("Fee", ignoreCase = true)) {

                    val itemView = CartItem(context)

                    val header = if (item.header.equals("deliveryfee", ignoreCase = true))
                        Utils.getString(context , R.string.pos_deliveryFee)
                    else item.header

                    itemView.setupItem(
                        item.amount,
                        order.currencyCode,
                        header
                    )

                    itemsLayout.addView(itemView)
                }
            }

            // With no children, getChildAt(-1) returns null, which is not a PriceDetailItem, so
            // the total is added. If the last child is already a total, no second one is added.
            // totalAmount must be non-null.
            if (paymentDetailItemsLayout.getChildAt(paymentDetailItemsLayout.childCount - 1) !is PriceDetailItem) {

                val itemView = PriceDetailItem(context)
                itemView.setupView(PaymentDetail("LocalPrice" , order.currencyCode , order.totalAmount!!))

                paymentDetailItemsLayout.addView(itemView)
            }
        }

        return binding.rootView
    }
}
