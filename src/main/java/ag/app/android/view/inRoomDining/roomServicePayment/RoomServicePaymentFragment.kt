package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Payment.Receipt
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServicePaymentFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import org.json.JSONObject

/**
 * The payment page of a room-service order, opened over the menu once the order exists. It shows
 * the order's items and total. A bill paid now with a saved card is charged to the card, after the
 * card's 3-D Secure check (Cardinal) and a challenge where the bank asks for one; without a card
 * the order is placed on the hotel's bill. Adyen's drop-in is not part of this build: its entries
 * answer that the method is not available here.
 */
class RoomServicePaymentFragment : BaseFragment(), RoomServicePaymentView, FillPayAddressFragment.AddressInfo {
    lateinit var binding: RoomServicePaymentFragmentBinding
    val presenter = RoomServicePaymentPresenter()

    /** The hotel's colour, used by the address form. */
    var color: Int = 0

    /** The billing address the guest filled in, if any. */
    var address: BillingAddress? = null

    private val supportInfo = HashMap<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoomServicePaymentFragmentBinding.inflate(inflater, container, false)
        val component = (requireActivity().application as AeroGuestApplication).component
        presenter.logger = component.providesLoggerProvider.get()
        presenter.context = requireContext()
        presenter.paymentApi = component.providesPaymentApiProvider.get()
        presenter.v6PaymentApi = component.providesV6PaymentApiProvider.get()
        presenter.preferences = component.preferences()
        presenter.bookingsDb = component.bookingsDbProvider.get()
        presenter.hotelDb = component.hotelDbProvider.get()
        presenter.poSApi = component.providesPoSApiProvider.get()
        presenter.attachView(this)

        color = arguments?.getInt("ColorKey") ?: 0
        presenter.orderId = arguments?.getString("OrderIdKey")
        presenter.bill = component.paymentDbProvider.get().getBill(arguments?.getString("BillIdKey"))
        arguments?.getString("BookingIdKey")?.let { id ->
            presenter.bookingsDb?.getBooking(id)?.let { presenter.booking = it }
        }

        binding.placeOrderButton.setButtonText(Utils.getString(context, R.string.pos_placeOrder))
        binding.placeOrderButton.setOnClickListener { v ->
            showLoading()
            if (presenter.isPayNow && presenter.paymentMethod() != null) presenter.authorizeCard(presenter.bill?.totalAmount?.toString())
            else RoomServicePaymentPlaceOrderClickListener(this).onClick(v)
        }
        binding.billingAddress.setOnClickListener(RoomServicePaymentBillingAddressClickListener(this))
        presenter.paymentMethod()?.let {
            binding.paymentCard.visibility = View.VISIBLE
            binding.paymentCard.setupView(it, presenter.bill?.acceptedCards, presenter.bill?.currencyCode)
            binding.paymentCard.setCardSelected(true)
        }
        showLoading()
        presenter.getOrder(presenter.orderId)
        presenter.bill?.let { presenter.initCardinal(it) }
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    // MARK: - RoomServicePaymentView

    override fun getBillingAddress(): BillingAddress = address ?: BillingAddress()

    /**
     * One row per item (quantity, name, price) and the order's total.
     */
    override fun setupView(order: RoomServiceOrderModel) {
        hideLoading()
        binding.itemsLayout.removeAllViews()
        order.items?.filterNotNull()?.forEach { item ->
            val row = TextView(context)
            row.text = "${item.quantity} × ${item.header}   ${TextUtils.getPriceString(RoomServiceFragment.itemTotal(item))} ${item.currencyCode ?: ""}"
            row.setPadding(0, 8, 0, 8)
            binding.itemsLayout.addView(row)
        }
        val total = presenter.bill?.totalAmount ?: order.totalAmount ?: 0.0
        val currency = presenter.bill?.currencyCode ?: order.currencyCode ?: ""
        binding.totalPrice.text = Utils.getString(context, R.string.pos_total, "${TextUtils.getPriceString(total)} $currency")
    }

    override fun setupAdyenConfig() = showCardPaymentUnavailable()

    override fun setupCardinalCustomization() = setupCardinalWithServerToken(presenter.bill!!.threeDSServerJwt)

    override fun showDropIn(methods: JSONObject) = showCardPaymentUnavailable()

    /**
     * Cardinal opens a session for the bill's token; the card's lookup sends the session's id.
     */
    override fun setupCardinalWithServerToken(token: String) {
        presenter.threeDSecureServerToken = token
        Cardinal.getInstance().init(token) { sessionId -> presenter.cardinalSessionId = sessionId }
    }

    /**
     * The bank asks for a challenge (the lookup's transaction id and payload): Cardinal runs it
     * and tells onValidate the outcome.
     */
    override fun handleLookupResponse(bin: String, last4: String) =
        Cardinal.getInstance().cca_continue(bin, last4, requireActivity(), RoomServicePaymentCardinalValidateListener(this, bin))

    private fun showCardPaymentUnavailable() {
        hideLoading()
        Toast.makeText(context, R.string.payment_dropInUnavailable, Toast.LENGTH_LONG).show()
    }

    /**
     * The 3-D Secure challenge is over (CardinalValidateReceiver): validated with a server token,
     * the bill is paid with the challenge's reference; otherwise the payment failed.
     */
    fun onValidate(reference: String?, result: ValidateResponse, serverJWT: String?) {
        if (serverJWT.isNullOrBlank()) {
            showDefaultPaymentError()
            return
        }
        showLoading()
        presenter.v23DSChallengePayBill(reference)
    }

    override fun postPaymentErrorResponse(errorMessage: String) = showError(errorMessage)

    override fun addInfoForSupport(key: String, value: String) {
        supportInfo[key] = value
    }

    /**
     * The order is placed: the page says so and the room-service screen closes a moment later.
     */
    override fun showPaymentConfirmed(receipt: Receipt?) {
        hideLoading()
        binding.confirmedText.visibility = View.VISIBLE
        binding.placeOrderButton.visibility = View.GONE
        binding.billingAddress.isEnabled = false
        (parentFragment as? RoomServiceFragment)?.listener?.flowFinished()
    }

    override fun showDefaultPaymentError() = showError(Utils.getString(context, R.string.payment_fail))

    override fun showRecacheDialog(message: String) = showError(message)

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(message: String?) {
        hideLoading()
        Toast.makeText(context, message ?: Utils.getString(context, R.string.payment_fail), Toast.LENGTH_LONG).show()
    }

    // MARK: - FillPayAddressFragment.AddressInfo

    override fun fillAddressInfo(address: BillingAddress?, informationType: FillPayAddressFragment.InformationType) {
        this.address = address
        presenter.billingAddress = address
        binding.billingAddress.text = listOfNotNull(address?.streetName, address?.streetNumber, address?.city)
            .joinToString(" ").ifBlank { Utils.getString(context, R.string.pos_billingAddress) }
    }

    override fun closeView() {
        childFragmentManager.popBackStack()
    }
}
