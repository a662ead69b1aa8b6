package ag.app.android.view.Payment.PayFragment

import ag.app.android.AeroGuestApplication
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.adyen.AdyenPaymentMethodRequest
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.Settings.CreditCard
import ag.app.android.R
import ag.app.android.Service.AdyenDropInService
import ag.app.android.Utils.CreditCardUtils
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ToPayFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Payment.AddCard.AddCardContentFragment
import ag.app.android.view.Payment.AddCard.AddCardSheetFragment
import ag.app.android.view.Payment.ChooseCreditCard.ChooseCreditCardView
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.Payment.PaymentErrorSheet
import ag.app.android.view.Payment.apexx.ApexxActivity
import ag.app.android.view.Payment.apexx.ApexxResult
import ag.app.android.view.Payment.apexx.ApexxResultContract

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONObject

/**
 * Pays a bill (arguments "BookingId" and "BillId"): the bill's items and total, the guest's saved
 * cards to choose from (or a new one), and the billing address; the card is charged through the
 * card gateway's screen (ApexxActivity), and the result shows over the page.
 */
class PaymentFragment : BaseFragment(), PaymentView, FillPayAddressFragment.AddressInfo,
    ChooseCreditCardView, AddCardContentFragment.AddCardResultListener {

    lateinit var binding: ToPayFragmentBinding
    lateinit var presenter: PaymentPresenter

    var color: Int = Color.parseColor("#5B2C83")
    var billingAddress: BillingAddress? = null
    var contactInfo: BillingAddress? = null
    var checkForAddressInfo = true
    var selectedPaymentMethod: PaymentMethod? = null
    var cvc: String? = null
    var adapter: PaymentMethodsAdapter? = null
    var addCardSheet: AddCardSheetFragment? = null
    var adyenDropInService: AdyenDropInService? = null

    val bill: Bill?
        get() = presenter.bill

    private val apexxLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ApexxResultContract()) { result -> onApexxResult(result) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToPayFragmentBinding.inflate(inflater, container, false)
        val component = (requireActivity().application as AeroGuestApplication).component
        presenter = PaymentPresenter().apply {
            paymentApi = component.providesPaymentApiProvider.get()
            bookingApi = component.providesV3BookingApiProvider.get()
            paymentDb = component.paymentDbProvider.get()
            bookingsDb = component.bookingsDbProvider.get()
            preferences = component.preferences()
            context = component.providesContextProvider.get()
            hotelDb = component.hotelDbProvider.get()
            v6PaymentApi = component.providesV6PaymentApiProvider.get()
            logger = component.providesLoggerProvider.get()
        }
        presenter.attachView(this)
        presenter.reservationModel = presenter.bookingsDb.getBooking(arguments?.getString("BookingId"))
        presenter.hotel = presenter.reservationModel?.let { presenter.hotelDb.getHotel(it.hotelId) }
        try {
            color = Color.parseColor(presenter.reservationModel?.hotelColor)
        } catch (e: Exception) {
            // the default colour stays for a booking without a valid hotel colour
        }
        billingAddress = presenter.preferences.currentUser?.let { BillingAddress(it) }
        binding.paymentAddress.setButtonColor(color)
        binding.paymentAddress.setButtonOnClickListener(PaymentFragmentBillingAddressClickListener(this, 0))
        binding.payBtn.setColor(color)
        binding.payBtn.setOnClickListener(PaymentFragmentPayOrRandomRoomClickListener(this, 0))
        showLoading()
        presenter.paymentApi.getBill(arguments?.getString("BillId")).enqueue(PaymentPresenterFetchBillCallback(presenter))
        return binding.root
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The bill is there: its items, total and cards; the first card the hotel takes is chosen.
     */
    override fun setupView() {
        hideLoading()
        val bill = presenter.bill
        if (bill == null) {
            showError(Utils.getString(context, R.string.payment_error))
            return
        }
        presenter.paymentDb.storeBill(bill.id, bill)
        binding.informationLayout.setInformation(presenter.reservationModel, presenter.hotelBedsImage, presenter.hotel)
        binding.paymentComponentLayout.setupBookingPayment(bill, presenter.reservationModel, presenter.reservationModel?.hotelName, presenter.hotel)
        binding.paymentComponentLayout.setupBillItemList(bill.billItemList)
        val methods = ArrayList<PaymentMethod>(bill.paymentMethods ?: emptyList())
        selectedPaymentMethod = methods.firstOrNull { CreditCardUtils.isSupported(it.brand, bill.acceptedCards) }
        methods.add(PaymentMethod().apply { listType = 2 })
        adapter = PaymentMethodsAdapter(methods, bill.acceptedCards, fontProvider(), this, bill.currencyCode, requireContext())
        adapter!!.selectedPos = methods.indexOf(selectedPaymentMethod)
        adapter!!.lastSelectedPos = adapter!!.selectedPos
        val list = binding.root.findViewById<RecyclerView>(R.id.payment_methods_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        fillAddressInfo(billingAddress, FillPayAddressFragment.InformationType.BillingInfo)
        binding.payBtn.setButtonText(Utils.getString(context, R.string.payment_pay,
            "${bill.currencyCode} ${TextUtils.getPriceString(bill.totalAmount)}"))
        if (bill.context == "HotelBeds") showBookingSummary(bill)
    }

    /**
     * A stay booked in the app: its booking as the booking API gives it, summed up (dates,
     * nights, and the rooms and guests searched for) above the price.
     */
    private fun showBookingSummary(bill: Bill) {
        presenter.bookingApi.getBooking(bill.bookingId).enqueue(object : ApiCallback<ReservationModel>() {
            override fun onSuccess(booking: ReservationModel?) {
                if (booking == null || !presenter.isViewAttached) return
                if (presenter.reservationModel == null) presenter.reservationModel = booking
                val filter = presenter.preferences.getSelectedBookAStayFilter(presenter.preferences.currentUser?.userId)
                binding.bookAStayLayout.setupView(null, booking, filter?.roomFilterList)
                binding.bookAStayLayout.visibility = View.VISIBLE
            }

            override fun onError(error: ApiError?) {}
        })
    }

    private fun fontProvider() = (requireActivity().application as AeroGuestApplication).component.fontProvider.get()

    override fun onCreditCardClicked(creditCard: CreditCard) {
        selectedPaymentMethod = adapter?.list?.firstOrNull { it.cardId == creditCard.cardId }
        cvc = null
    }

    override fun onAddCardClicked() {
        val sheet = AddCardSheetFragment()
        sheet.arguments = Bundle().apply {
            putString("BillIdExtra", presenter.bill?.id)
            putString("TitleTextKey", Utils.getString(context, R.string.payment_paymentMethods))
            putString("AddCardContextKey", "Payment")
        }
        sheet.listener = this
        addCardSheet = sheet
        FragmentUtils.showBottomSheetFragment(sheet, childFragmentManager)
    }

    /**
     * A card added while paying is chosen at once, with the security code just typed.
     */
    override fun onCardAdded(paymentMethod: PaymentMethod?, sdkResponse: String?) {
        handleDismiss()
        if (paymentMethod == null) return
        val list = adapter?.list ?: return
        list.add(list.size - 1, paymentMethod)
        adapter!!.selectedPos = list.size - 2
        adapter!!.lastSelectedPos = adapter!!.selectedPos
        adapter!!.notifyDataSetChanged()
        selectedPaymentMethod = paymentMethod
        cvc = sdkResponse
    }

    override fun handleDismiss() {
        addCardSheet?.dismissAllowingStateLoss()
        addCardSheet = null
    }

    override fun onDeleteCardClicked(paymentMethod: PaymentMethod) {
        val component = (requireActivity().application as AeroGuestApplication).component
        component.providesPaymentApiProvider3.get().deleteCard(paymentMethod.cardId).enqueue(object : ApiCallback<Void>() {
            override fun onSuccess(body: Void?) {
                val list = adapter?.list ?: return
                list.remove(paymentMethod)
                if (selectedPaymentMethod == paymentMethod) selectedPaymentMethod = null
                adapter!!.selectedPos = list.indexOf(selectedPaymentMethod)
                adapter!!.lastSelectedPos = adapter!!.selectedPos
                adapter!!.notifyDataSetChanged()
            }

            override fun onError(error: ApiError?) {
                showError(Utils.getString(context, R.string.payment_error))
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
                showError(response?.description)
            }
        })
    }

    fun onPayClicked() {
        childFragmentManager.popBackStack()
        binding.payBtn.visibility = View.VISIBLE
        PaymentFragmentPayOrRandomRoomClickListener(this, 0).onClick(binding.payBtn)
    }

    /**
     * With a card chosen, the fresh bill goes to the card gateway's screen (or the Adyen drop-in
     * for an Adyen bill).
     */
    override fun pay() {
        val bill = presenter.bill ?: return showPayError()
        if (selectedPaymentMethod == null) return showPayError()
        if (bill.paymentGateway.equals("Adyen", true)) {
            presenter.paymentApi.getAdyenPaymentMethods(AdyenPaymentMethodRequest(bill.id, billingAddress?.countryCode, java.util.Locale.getDefault().toString())).enqueue(PaymentPresenterGetPaymentMethodsCallback(presenter))
        } else {
            presenter.paymentApi.getBill(bill.id).enqueue(PaymentPresenterRefetchBillCallback(presenter))
        }
    }

    /**
     * Booked stays first save the guest's contact details on the booking, then pay.
     */
    fun handleDirectBooking() {
        val booking = presenter.reservationModel ?: return pay()
        presenter.bookingApi.updateBooking(booking.id, contactInfo ?: billingAddress).enqueue(PaymentPresenterUpdateBookingCallback(presenter))
    }

    override fun showApexx() {
        val bill = presenter.bill ?: return showPayError()
        val intent = Intent(context, ApexxActivity::class.java)
            .putExtra("BillId", bill.id)
            .putExtra("BookingId", presenter.reservationModel?.id)
            .putExtra("PaymentMethod", selectedPaymentMethod)
            .putExtra("BillingAddress", billingAddress)
            .putExtra("Cvc", cvc)
            .putExtra("HotelColor", color)
        apexxLauncher.launch(intent)
    }

    private fun onApexxResult(result: ApexxResult?) {
        when (result) {
            is ApexxResult.Finished -> presenter.paymentApi.getBill(presenter.bill?.id).enqueue(object : ApiCallback<Bill>() {
                override fun onSuccess(body: Bill) {
                    PaymentPresenterCheckBillCallback(presenter).onSuccess(body)
                    if (presenter.bill?.status != "Paid") showPaymentResult(PaymentResultFragment.PaymentResult.Error)
                    // the bill check leaves a pre-authorised bill's result to the page
                    else if (presenter.bill!!.isPreAuthorizationEnabled) handlePaid()
                }

                override fun onError(error: ApiError?) {
                    hideLoading()
                    showPaymentResult(PaymentResultFragment.PaymentResult.Error)
                }

                override fun onCustomServerError(response: ServerErrorResponse?) {
                    onError(null)
                }
            })
            is ApexxResult.Error -> {
                hideLoading()
                showPaymentResult(PaymentResultFragment.PaymentResult.Error)
            }
            else -> hideLoading()
        }
    }

    override fun handlePaid() {
        hideLoading()
        showPaymentResult(PaymentResultFragment.PaymentResult.Success)
    }

    fun showPaymentResult(result: PaymentResultFragment.PaymentResult) {
        val type = when (presenter.bill?.context) {
            "Checkin" -> PaymentResultFragment.PaymentType.CheckIn
            "Checkout" -> PaymentResultFragment.PaymentType.CheckOut
            "HotelBeds", "DirectBooking", "ChannelBooking" -> PaymentResultFragment.PaymentType.DirectBooking
            else -> PaymentResultFragment.PaymentType.Booking
        }
        val fragment = PaymentResultFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("ResultFlag", result)
            putSerializable("TypeKey", type)
            putInt("ColorKey", color)
            putString("ExtraKey", presenter.reservationModel?.reservationNumber)
        }
        binding.payBtn.visibility = View.GONE
        childFragmentManager.beginTransaction().replace(R.id.pay_frame, fragment).addToBackStack(null).commitAllowingStateLoss()
    }

    fun showPayError() {
        showError(Utils.getString(context, R.string.payment_chooseCard))
    }

    /**
     * The billing address is needed for the card check; any of street, city, postal code or
     * country missing counts as empty.
     */
    fun areAddressFieldsEmpty(showHint: Boolean): Boolean {
        val address = billingAddress
        val empty = address == null || TextUtils.isBlank(address.streetName) || TextUtils.isBlank(address.city)
                || TextUtils.isBlank(address.postalCode) || TextUtils.isBlank(address.countryCode)
        if (empty && showHint) {
            showError(Utils.getString(context, R.string.payment_billingAddressMissing))
        }
        return empty
    }

    fun handleNavBar() {
        binding.payBtn.visibility = View.GONE
    }

    override fun closeView() {
        childFragmentManager.popBackStack()
        binding.payBtn.visibility = View.VISIBLE
    }

    override fun fillAddressInfo(address: BillingAddress?, informationType: FillPayAddressFragment.InformationType) {
        if (informationType == FillPayAddressFragment.InformationType.ContactInfo) {
            contactInfo = address
            return
        }
        billingAddress = address
        address?.let {
            binding.paymentAddress.fillInfo(it.firstName, it.lastName, it.streetName, it.streetNumber, it.city, it.state, it.postalCode, it.countryCode)
        }
        binding.payBtn.dimBackground(areAddressFieldsEmpty(false))
    }

    override fun showPaymentErrorSheet() {
        val sheet = PaymentErrorSheet()
        sheet.arguments = Bundle().apply { putString(sheet.HotelColorKey, String.format("#%06X", 0xFFFFFF and color)) }
        FragmentUtils.showBottomSheetFragment(sheet, childFragmentManager)
    }

    override fun addInfoForSupport(title: String, value: String) {
        addAdditionalSupportInformation(title, value)
    }

    override fun setupAdyenConfig() {
        adyenDropInService = AdyenDropInService().also {
            it.billingAddress = billingAddress
            it.setupAdyen(context, requireActivity().application, presenter.bill)
        }
    }

    /**
     * The Adyen drop-in's screens are not part of this app's build: the guest is told the method
     * cannot be used here.
     */
    override fun showDropIn(dropInJson: JSONObject?) {
        hideLoading()
        showError(Utils.getString(context, R.string.payment_dropInUnavailable))
    }

    override fun showLoading() {
        binding.payBtn.showLoading()
    }

    override fun hideLoading() {
        binding.payBtn.hideLoading()
    }

    override fun showError(message: String?) {
        hideLoading()
        super.showError(message)
    }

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
