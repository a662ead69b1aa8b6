/*
 * Drives payment for a room service order. The bill is fetched first, and its gateway picks the
 * setup: setupAdyenConfig for Adyen, otherwise initCardinal, which refetches the bill once if it
 * lacks a threeDSServerJwt. authorizeCard builds payBillRequest and starts a 3-D Secure lookup,
 * whose callback stores threeDSecureLookupResponse and calls handleLookupResponseSuccessful.
 * v23DSChallengePayBill takes a cavv and reuses payBillRequest, that stored response and booking
 * to finish the payment. So bill must be loaded before authorizeCard, and both authorizeCard and
 * getOrder must have run before v23DSChallengePayBill.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.CardinalLoggingModel
import ag.app.android.Model.Payment.PayBillRequest
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.Settings.CreditCard
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter

import android.content.Context

import javax.inject.Inject

class RoomServicePaymentPresenter @Inject constructor() : BasePresenter<RoomServicePaymentView>() {
    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var preferences: Preferences
    /**
     * Set by fetchBill. authorizeCard and the payment-error handlers dereference it with !!, so it
     * must be loaded before paying.
     */
    var bill: Bill? = null

    /**
     * When this is null, getOrder leaves booking unset.
     */
    @Inject
    var bookingsDb: BookingsDb? = null

    /**
     * When this is null, getOrder leaves hotel unset.
     */
    @Inject
    var hotelDb: HotelDb? = null

    @Inject
    lateinit var poSApi: PoSApi

    lateinit var hotel: Hotel

    /**
     * Set in getOrder and read by v23DSChallengePayBill for hotelId. Reading it before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var booking: ReservationModel

    /**
     * Sent with the lookup request in authorizeCard; this class never assigns it.
     */
    var cardinalSessionId: String? = null
    /**
     * This class only ever resets it to false, in the error handlers of the lookup and of the
     * challenge payment.
     */
    var paying: Boolean = false
    var user: User? = null
    var orderId: String? = null
    var isPayNow: Boolean = true

    var billingAddress: BillingAddress? = null
    var commentText: String = ""
    /**
     * Sent with the lookup request; it is empty by default.
     */
    var cvc: String = ""


    /**
     * Built by authorizeCard and reused unchanged as part of the challenge payment request.
     */
    var payBillRequest: PayBillRequest? = null


    /**
     * Stored by the lookup callbacks. Its transactionId and directoryServerTransactionId go into
     * the challenge payment request.
     */
    var threeDSecureLookupResponse: ThreeDSecureLookupResponse? = null


    /**
     * Sent with the challenge payment request; this class never assigns it.
     */
    var threeDSecureServerToken: String? = null


    /**
     * initCardinal sets it once, so a bill with no threeDSServerJwt triggers at most one refetch.
     */
    private var isCardinalInit = false

    fun authorizeCard(price: String?) {
        // Throws if the bill is not loaded or has no payment methods.
        val method = paymentMethod()!!

        // Kept on the presenter because v23DSChallengePayBill sends the same request after a
        // challenge.
        payBillRequest = PayBillRequest.asV6Request(
                bill!!.id,
                preferences.currentUser.phoneNumber,
                bill!!.totalAmount,
                method.cardId
        )
        // The card's 3-D Secure lookup: paid at once, or a challenge first (V23DSLookupCallback).
        v6PaymentApi.start3dSecure(ThreeDSecureLookupRequest(cardinalSessionId, bill!!.id, preferences.currentUser.phoneNumber,
                method.paymentMethodType, method.cardId, cvc, null, billingAddress)).enqueue(V23DSLookupCallback(this, method))
    }

    /**
     * The saved card the bill is paid with: the primary one, else the first.
     */
    fun paymentMethod(): PaymentMethod? = bill?.paymentMethods?.let { it.firstOrNull { m -> m.isPrimary } ?: it.firstOrNull() }

    fun getOrder(orderId: String?) {
        // user is filled from preferences even when the method returns early below.
        if (user == null) {
            user = preferences.currentUser
        }
        // Nothing is requested when the view is detached, poSApi was not injected, or the id is
        // null or blank.
        if (!isViewAttached() || !::poSApi.isInitialized || orderId == null || orderId.isBlank())
            return

        // Both error handlers are empty, so on failure the view gets neither setupView nor an
        // error.
        poSApi.getRoomServiceOrder(orderId).enqueue(object : ApiCallback<RoomServiceOrderModel>() {
            override fun onSuccess(result: RoomServiceOrderModel?) {
                val order = result as RoomServiceOrderModel?
                bookingsDb?.let {
                    // Throws if the body or its bookingId is null. booking and hotel are only
                    // loaded when their database was injected.
                    booking = it.getBooking(order?.bookingId!!)
                }
                hotelDb?.let {
                    hotel = it.getHotel(order?.hotelId!!)
                }
                view.setupView(order!!)
            }

            override fun onError(apiError: ApiError?) {

            }

            override fun onCustomServerError(serverErrorResponse: ServerErrorResponse?) {

            }
        })
    }

    fun handleLookupResponseSuccessful(threeDSecureLookupResponse: ThreeDSecureLookupResponse) {
        logger.logI("for user: ${user?.phoneNumber} HandleLookupResponseSuccessful: $threeDSecureLookupResponse")
        // There are three outcomes. A challenge goes to the view with its transaction id and
        // paReq, a completed payment with a receipt is confirmed, and anything else shows
        // payment_fail.
        if (threeDSecureLookupResponse.showChallenge()) {
            view.handleLookupResponse(threeDSecureLookupResponse.lookupChallengeResponse.authenticationTransactionId, threeDSecureLookupResponse.lookupChallengeResponse.paReq)
        } else if (threeDSecureLookupResponse.isPaymentCompleted) {
            if (threeDSecureLookupResponse.receipt != null) {
                if (isViewAttached)
                    view.showPaymentConfirmed(threeDSecureLookupResponse.receipt!!)

                logger.logI("3DSV2 payment successful")
            } else {
                logger.logE("No receipt after frictionless flow for user with phone number: ${user?.phoneNumber}")
                // context is lateinit, so it is checked before use to avoid
                // UninitializedPropertyAccessException.
                if (::context.isInitialized) {
                    showError(Utils.getString(context, R.string.payment_fail))
                }
            }
        } else if (::context.isInitialized) {
            showError(Utils.getString(context, R.string.payment_fail))
        }
    }

    fun initCardinal(bill: Bill) {
        // Pay-on-arrival bills skip setup entirely, which leaves loading as it is.
        if (bill.paymentDueType != null && bill.paymentDueType == Bill.PaymentDueType.PayOnArrival.name) {
            return
        }

        // Without a JWT, the first call refetches the bill with forToken true, and the fetched
        // bill comes back into this method. On that second call isCardinalInit is already set, so
        // a still-blank JWT just hides loading. Example: blank JWT, one fetch, blank again,
        // loading hidden, no third request.
        if (TextUtils.isBlank(bill.threeDSServerJwt)) {
            if (!isCardinalInit) {
                if (isViewAttached)
                    view.showLoading()

                isCardinalInit = true
                fetchBill(bill.id, true)
            } else if (isViewAttached) {
                view.hideLoading()
            }
        } else {
            // With a JWT present, the view sets up Cardinal customization.
            view.hideLoading()
            view.setupCardinalCustomization()
        }
    }

    fun logCardinalErrorCode(transactionId: String?, actionCode: String?, errorDescription: String?) {
        val logModel = CardinalLoggingModel(transactionId, actionCode, errorDescription)

        // Sends the Cardinal action code to the server. All three outcomes are ignored, so a
        // failed log is silent.
        paymentApi.LogActionCodeError(logModel).enqueue(object : ApiCallback<Void>() {
            override fun onSuccess(result: Void?) {

            }

            override fun onError(apiError: ApiError?) {

            }

            override fun onCustomServerError(serverErrorResponse: ServerErrorResponse?) {

            }
        })
    }

    fun setPrimaryPaymentMethod(primaryPayment: CreditCard): List<PaymentMethod>? {
        // A local copy, so the let block works on one stable value of the mutable property.
        val bill = bill
        bill?.let {
            // An empty or missing list gives a new empty list, and a null bill gives null.
            if (Utils.isCollectionEmpty(it.paymentMethods)) {
                return ArrayList()
            } else {
                for (paymentMethod in it.paymentMethods) {
                    // Only cards whose cardId matches are marked primary, and the rest are
                    // cleared. For cards 1 and 2 with primary 2, card 1 becomes false and card 2
                    // true. The list is changed in place and then returned.
                    paymentMethod.isPrimary = primaryPayment.cardId == paymentMethod.cardId
                }

                return it.paymentMethods
            }
        }
        return null
    }

    fun showError(error: String?) {
        if (!isViewAttached)
            return

        // Loading is hidden before the error is shown.
        view.hideLoading()

        view.showError(error)
    }

    // Hides loading and shows the given string resource as an error, if a context is available
    internal fun showError(resId: Int) {
        if (isViewAttached) {
            view.hideLoading()
            if (::context.isInitialized) {
                view.showError(Utils.getString(context, resId))
            }
        }
    }

    //pay bill methods
    fun v23DSChallengePayBill(cavv: String?) {
        // Combines the stored payBillRequest, the server token, the challenge cavv, both ids from
        // the stored lookup response, and booking.hotelId.
        val threeDSecurePaymentRequest = ThreeDSecurePaymentRequest(payBillRequest, threeDSecureServerToken, cavv, threeDSecureLookupResponse?.transactionId, threeDSecureLookupResponse?.directoryServerTransactionId, booking.hotelId)

        v6PaymentApi.continue3dSecure(threeDSecurePaymentRequest).enqueue(object : PaymentCallback<ThreeDSecureLookupResponse>() {
            override fun onSuccess(result: ThreeDSecureLookupResponse?) {
                var threeDSecureLookupResponse = result as ThreeDSecureLookupResponse?
                logger.logI("3DSV2 payment successful")
                if (isViewAttached) {
                    var receipt = threeDSecureLookupResponse?.receipt

                    // A success with no receipt is treated as a failure and shows payment_fail.
                    if (receipt != null)
                        view.showPaymentConfirmed(receipt)
                    else
                        showError(R.string.payment_fail)
                }
            }

            override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
                logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
                view.postPaymentErrorResponse(paymentErrorResponse.reasonCode)
                // For non-Adyen bills, Cardinal setup runs again; bill must still be set.
                if (!gatewayIsAdyen(bill!!))
                    initCardinal(bill!!)
            }

            override fun onError(apiError: ApiError) {
                // Cleared before the attachment check, so it is reset even when the view is gone.
                paying = false
                if (!isViewAttached)
                    return

                logger.logE("3DSV2 payment failed " + apiError.code)
                view.addInfoForSupport("API Error", "$apiError in threeDSV2PaymentApiCallback")
                if (isViewAttached) {
                    view.hideLoading()
                    if (::context.isInitialized) {
                        view.showError(Utils.getString(context, R.string.payment_error))
                    }
                }
                if (isViewAttached)
                    view.hideLoading()
            }

            override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                paying = false
                if (!isViewAttached)
                    return

                logger.logE("3DSV2 payment failed " + serverErrorResponse.type)
                view.addInfoForSupport("API Error", "$serverErrorResponse in threeDSV2PaymentApiCallback")
                view.showError(serverErrorResponse.description)
                if (isViewAttached)
                    view.hideLoading()
            }


        })
    }

    /**
     * The bill key is the order id plus a suffix. For example, "123" becomes "123@RoomService".
     * When forToken is true, the bill is stored and Cardinal setup runs again. When it is false, the order is also loaded
     * and either Adyen or Cardinal setup is chosen.
     */
    private fun fetchBill(orderId: String?, forToken: Boolean) {
        paymentApi.getBill(orderId + "@RoomService").enqueue(object : ApiCallback<Bill>() {
            override fun onSuccess(result: Bill?) {
                // Throws if the response body is null.
                val bill = result as Bill
                this@RoomServicePaymentPresenter.bill = bill
                // The bill's converted currency code is taken from the current user.
                this@RoomServicePaymentPresenter.bill!!.convertedCurrencyCode = preferences.currentUser.currencyCode
                if (!forToken) {
                    // getOrder receives the id without the suffix.
                    getOrder(orderId)
                    this@RoomServicePaymentPresenter.user = preferences.currentUser
                    this@RoomServicePaymentPresenter.bill?.let {
                        if (gatewayIsAdyen(it)) {
                            if (isViewAttached)
                                view.setupAdyenConfig()
                        } else {
                            initCardinal(it)
                        }
                    }
                } else if (isViewAttached) {
                    // On this refetch isCardinalInit is already true, so initCardinal either sets
                    // up customization or just hides loading.
                    initCardinal(bill)
                }
            }

            override fun onError(apiError: ApiError) {
                // Both failures go through showError(Int), which hides loading and shows
                // payment_error if the view is attached.
                showError(R.string.payment_error)
            }

            override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                showError(R.string.payment_error)
            }
        })
    }

    /**
     * The match is case-insensitive, so "adyen" also matches; a null gateway gives false.
     */
    fun gatewayIsAdyen(bill: Bill): Boolean = bill.paymentGateway != null && bill.paymentGateway.equals("Adyen", true)

}
