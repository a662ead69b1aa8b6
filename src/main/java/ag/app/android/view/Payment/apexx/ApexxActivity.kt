package ag.app.android.view.Payment.apexx

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ApexxActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Payment.CvcSheetFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * Charges a saved card for a bill (extras "BillId", "PaymentMethod", "BillingAddress", and "Cvc"
 * when the card was just added): asks for the card's security code, runs the card check and the
 * payment through the backend, and returns "payment_result" (RESULT_OK) or "error_reason"
 * (RESULT_CANCELED), as ApexxResultContract reads them.
 */
class ApexxActivity : BaseActivity(), ApexxView, CvcSheetFragment.CvcListener {

    lateinit var binding: ApexxActivityBinding
    lateinit var presenter: ApexxPresenter

    /** Set by the security-code sheet when it closes; false until then. */
    var readyToPay = false
    private var paying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApexxActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val component = (application as AeroGuestApplication).component
        presenter = ApexxPresenter()
        presenter.paymentApi = component.providesPaymentApiProvider.get()
        presenter.v6PaymentApi = component.providesV6PaymentApiProvider.get()
        presenter.preferences = component.preferences()
        presenter.logger = component.providesLoggerProvider.get()
        presenter.attachView(this)
        presenter.user = presenter.preferences.currentUser
        presenter.bill = component.paymentDbProvider.get().getBill(intent.getStringExtra("BillId"))
        presenter.booking = component.bookingsDbProvider.get().getBooking(intent.getStringExtra("BookingId"))
        presenter.billingAddress = intent.getSerializableExtra("BillingAddress") as BillingAddress?
        binding.navBar.setLeftActionIcon(NavBar.Icons.close) { terminate("Canceled by user") }
        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.payment_paymentMethods))
        setupView()
    }

    override fun setupView() {
        val bill = presenter.bill
        if (bill == null) {
            terminate("DefaultError")
            return
        }
        presenter.initCardinal(bill)
        val cvc = intent.getStringExtra("Cvc")
        if (cvc != null) {
            cvcFilled(cvc)
        } else {
            val sheet = CvcSheetFragment()
            sheet.arguments = Bundle().apply {
                putString("HotelColor", String.format("#%06X", 0xFFFFFF and intent.getIntExtra("HotelColor", 0)))
            }
            sheet.listener = this
            FragmentUtils.showBottomSheetFragment(sheet, supportFragmentManager)
        }
    }

    override fun cvcFilled(cvc: String) {
        paying = true
        presenter.startPayment(intent.getSerializableExtra("PaymentMethod") as PaymentMethod?, cvc)
    }

    /**
     * The sheet closed without a code: the guest left the payment.
     */
    override fun onResume() {
        super.onResume()
        if (readyToPay && !paying) {
            terminate("Canceled by user")
        }
    }

    /**
     * The server's token for the card check is kept with the presenter.
     */
    override fun setupCardinalWithServerToken(serverToken: String) {
        presenter.threeDSecureServerToken = serverToken
    }

    /**
     * The card's bank asks for a challenge; the 3-D Secure SDK that shows it is not part of this
     * build, so the payment ends with that reason.
     */
    override fun handleLookupResponse(transactionId: String, payload: String) {
        presenter.logCardinalErrorCode("ChallengeRequired", null, transactionId, "ChallengeNotAvailable")
    }

    override fun handleApexxPaymentResult(paymentResult: ApexxPaymentResult) {
        when (paymentResult) {
            is ApexxPaymentResult.Finished -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("payment_result", paymentResult.result))
                finish()
            }
            is ApexxPaymentResult.Error -> terminate(paymentResult.reason)
        }
    }

    override fun terminate(jwt: String?) {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("error_reason", jwt))
        finish()
    }

    override fun addInfoForSupport(key: String, value: String) {
        addAdditionalSupportInformation(key, value)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
