package ag.app.android.view.inRoomDining.roomService

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.OpeningHour
import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.CartItem
import ag.app.android.view.Components.NavBar
import ag.app.android.view.inRoomDining.ItemModificationSheetFragment
import ag.app.android.view.inRoomDining.WhereWhenSheetFragment
import ag.app.android.view.inRoomDining.adapters.RoomServiceItemAdapter
import ag.app.android.view.inRoomDining.adapters.RoomServiceMenuAdapter
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID

/**
 * The hotel's room service menu for a booking (argument "BookingIdKey"): items go to the cart
 * (customised in a sheet), where and when are chosen in another sheet, and the order is placed
 * and then paid on the payment page over the menu.
 */
class RoomServiceFragment : BaseFragment(), RoomServiceView, RoomServiceItemAdapter.IRoomServiceItemAdapter,
    ItemModificationSheetFragment.IItemModificationSheet, WhereWhenSheetFragment.IWhereWhenSheet {

    /**
     * The host, told when the whole flow is done.
     */
    interface IRoomServiceFragment {
        fun flowFinished()
    }

    var listener: IRoomServiceFragment? = null
    lateinit var binding: RoomServiceFragmentBinding
    lateinit var presenter: RoomServicePresenter
    var booking: ReservationModel? = null
    var color: Int = Color.parseColor("#5B2C83")
    var whenItem: AGSelectableItem? = null
    var whereItem: AGSelectableItem? = null

    /** The cart: each item by its uuid, in the order added. */
    val cart = LinkedHashMap<String?, RoomServiceItem?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoomServiceFragmentBinding.inflate(inflater, container, false)
        val component = (requireActivity().application as AeroGuestApplication).component
        presenter = RoomServicePresenter()
        presenter.poSApi = component.providesPoSApiProvider.get()
        presenter.paymentDb = component.paymentDbProvider.get()
        presenter.gson = component.provideGsonProvider.get()
        presenter.attachView(this)
        booking = component.bookingsDbProvider.get().getBooking(arguments?.getString("BookingIdKey"))
        try {
            color = Color.parseColor(booking?.hotelColor)
        } catch (e: Exception) {
            // the default colour stays for a booking without a valid hotel colour
        }
        binding.navBar.setActivityTitleHeader(Utils.getString(context, R.string.pos_room_service))
        binding.navBar.setActivityTitleBody(booking?.hotelName)
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) { activity?.onBackPressed() }
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.orderButton.setColor(color)
        binding.orderButton.setOnClickListener { openWhereWhen() }
        binding.whereWhen.setOnClickListener { openWhereWhen() }
        showLoading()
        presenter.poSApi.getRoomServiceForHotel(booking?.hotelId).enqueue(GetMenuCallback(presenter))
        return binding.root
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The menu is there: its opening hours are kept for the when-sheet, and it is shown for an
     * order right away until another time is chosen.
     */
    override fun setup(menu: RoomServiceMenuModel?) {
        if (menu == null) {
            showError(Utils.getString(context, R.string.rateHotelDialog_error))
            return
        }
        val hotelDb = (requireActivity().application as AeroGuestApplication).component.hotelDbProvider.get()
        hotelDb.db.putData("OPENING_HOURS${booking?.hotelId}", ArrayList<OpeningHour>(menu.openingHour ?: emptyList()))
        if (whenItem == null) {
            whenItem = AGSelectableItem(context).apply { setupItem("", AGSelectableItem.AGSelectableImageType.DeliverRightAway) }
        }
        binding.whereWhen.setLabel(Utils.getString(context, R.string.pos_room_service_where_when))
        binding.menuList.adapter = RoomServiceMenuAdapter(menu.menus, context, whenItem, this, color,
            menu.timeZoneName ?: ZoneId.systemDefault().id)
    }

    override fun openSheet(item: RoomServiceItem?, index: Int, adapter: RoomServiceItemAdapter) {
        item?.let { createNewSheet(it, index) }
    }

    override fun createNewSheet(item: RoomServiceItem, idx: Int) {
        val sheet = ItemModificationSheetFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("ItemKey", item)
            putInt("PositionKey", idx)
            putString("ColorKey", String.format("#%06X", 0xFFFFFF and color))
        }
        sheet.listener = this
        FragmentUtils.showBottomSheetFragment(sheet, childFragmentManager)
    }

    override fun showClosed(title: String) {
        showError(Utils.getString(context, R.string.pos_room_service_closed))
    }

    /**
     * An item with a quantity is (re)placed in the cart under its uuid; a quantity of 0 takes it
     * out.
     */
    override fun itemUpdated(uuid: String, item: RoomServiceItem, idx: Int, isAdditionalItem: Boolean) {
        if (item.quantity > 0) cart[uuid] = item else cart.remove(uuid)
        binding.cartLayout.removeAllViews()
        var total = 0.0
        for (cartItem in cart.values) {
            cartItem ?: continue
            binding.cartLayout.addView(CartItem(context).apply { setupItem(cartItem) })
            total += itemTotal(cartItem)
        }
        binding.orderButton.visibility = if (cart.isEmpty()) View.GONE else View.VISIBLE
        val currency = cart.values.firstOrNull()?.currencyCode ?: ""
        binding.orderButton.setButtonText(Utils.getString(context, R.string.pos_room_service_order,
            "$currency ${TextUtils.getPriceString(total)}"))
    }

    fun openWhereWhen() {
        val menu = presenter.menu ?: return
        val sheet = WhereWhenSheetFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("MenuKey", menu)
            putString("BookingIdKey", booking?.id)
            putSerializable("MapKey", HashMap(cart))
            // The sheet preselects the choices made before (by their type's name); "" selects none.
            putString("WhenKey", whenItem?.imageType?.name ?: "")
            putString("WhereKey", whereItem?.imageType?.name ?: "")
        }
        sheet.listener = this
        FragmentUtils.showBottomSheetFragment(sheet, childFragmentManager)
    }

    /**
     * Where and when are chosen: the order is sent with the cart, and paid next.
     */
    override fun onDoneClicked(whenItem: AGSelectableItem, whereItem: AGSelectableItem, day: ChosenDay,
                               time: LocalTime, date: LocalDate, dateString: String) {
        this.whenItem = whenItem
        this.whereItem = whereItem
        binding.whereWhen.setLabel(Utils.getString(context, whereItem.imageType!!.textForType) + ", " + dateString)
        if (cart.isEmpty()) return
        val zone = try { ZoneId.of(presenter.menu?.timeZoneName) } catch (e: Exception) { ZoneId.systemDefault() }
        val items = cart.values.filterNotNull()
        val order = RoomServiceOrderModel(
            bookingId = booking?.id,
            hotelId = booking?.hotelId,
            roomNumber = booking?.room?.number,
            deliveryPoint = whereItem.imageType!!.name,
            scheduledTime = date.atTime(time).atZone(zone).toOffsetDateTime().toString(),
            items = items,
            currencyCode = items.first().currencyCode,
            totalAmount = items.sumOf { itemTotal(it) }
        )
        showLoading()
        presenter.poSApi.createOrder(order).enqueue(CreateOrderCallback(presenter))
    }

    /**
     * The order is there with its bill: its payment page opens over the menu.
     */
    override fun onOrderPlacedSuccess(orderId: String?, billId: String?) {
        val fragment = RoomServicePaymentFragment()
        fragment.arguments = Bundle().apply {
            putString("OrderIdKey", orderId)
            putString("BillIdKey", billId)
            putString("BookingIdKey", booking?.id)
            putInt("ColorKey", color)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.payment_container, fragment, "RoomServicePaymentFragment")
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    companion object {
        /** An item's price with its chosen modifiers, times its quantity. */
        fun itemTotal(item: RoomServiceItem): Double =
            (item.price + (item.orderModificationItems?.sumOf { it?.price ?: 0.0 } ?: 0.0)) * item.quantity
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String?) {
        hideLoading()
        super.showError(message)
    }
}
