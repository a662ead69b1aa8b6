/*
 * Runs a card payment through a 3-D Secure lookup and reports each outcome to an attached
 * ApexxView. startPayment builds payBillRequest, then branches on bill.isPreAuth: pre-auth bills
 * go to paymentApi.authenticateCreditCard, and others go to v6PaymentApi.start3dSecure. A
 * successful lookup is stored in threeDSecureLookupResponse and routed by
 * handleLookupResponseSuccessful to a challenge, a finished result or an error. initCardinal
 * refetches the bill for a fresh server token, and the callback classes in this package call back
 * into handlePaymentResult, hideLoading and initCardinal.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiCallbackAlt
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.CardinalLoggingModel
import ag.app.android.Model.Payment.PayBillRequest
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Payment.ThreeDSecureResult
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.Utils.TextUtils
import ag.app.android.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ApexxPresenter @Inject constructor() : BasePresenter<ApexxView>() {

	@Inject
	lateinit var paymentApi: PaymentApi
	@Inject
	internal lateinit var v6PaymentApi: V6PaymentApi
	@Inject
	internal lateinit var preferences: Preferences
	@Inject
	lateinit var logger: AGLogger

	private val job = Job()
	private val scope = CoroutineScope(job)

	/**
	 * Guards initCardinal. It is set before the bill request goes out and nothing in this class
	 * clears it, so one presenter fetches a fresh token at most once.
	 */
	private var isCardinalInit: Boolean = false
	/**
	 * Sent as the first argument of both lookup requests; nothing in this class assigns it, so it
	 * stays null unless set from outside.
	 */
	var cardinalSessionId: String? = null

	var threeDSecureLookupResponse: ThreeDSecureLookupResponse? = null
	var threeDSecureServerToken: String? = null

	internal var payBillRequest: PayBillRequest? = null

	var bill: Bill? = null
	var booking: ReservationModel? = null
	lateinit var user: User

	var cvc: String? = null
	var billingAddress: BillingAddress? = null

	internal fun hideLoading() {
		if (isViewAttached) view.hideLoading()
	}

	fun handlePaymentResult(result: ApexxPaymentResult) {
		if (isViewAttached) view.handleApexxPaymentResult(result)
	}

	/**
	 * Callers check isViewAttached first, because the challenge branch calls the view directly. A
	 * challenge wins over a completed payment, and a response that is neither becomes
	 * Error("DefaultError").
	 */
	private fun handleLookupResponseSuccessful(response: ThreeDSecureLookupResponse) {
		logger.logI("for user: ${user.phoneNumber} HandleLookupResponseSuccessful: $response")
		if (response.showChallenge()) {
			val transactionId = response.lookupChallengeResponse.authenticationTransactionId
			val cReqString = response.lookupChallengeResponse.paReq
			view.handleLookupResponse(transactionId, cReqString)
		} else if (response.isPaymentCompleted()) {
			handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
		} else {
			handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
		}
	}

	/**
	 * Runs only when the argument has a non-blank threeDSServerJwt and no earlier call got this
	 * far. It refetches the bill by this.bill's id, so this.bill must be non-null, then replaces
	 * this.bill and hands the new token to the view.
	 */
	fun initCardinal(bill: Bill) {
		if (!TextUtils.isBlank(bill.threeDSServerJwt) && !isCardinalInit) {
			isCardinalInit = true
			paymentApi.getBill(this.bill!!.id).enqueue(object : ApiCallback<Bill>() {
				private val forToken = true
				override fun onSuccess(body: Bill) {
					this@ApexxPresenter.bill = body
					if (forToken) {
						val newToken = body.threeDSServerJwt
						if (isViewAttached) {
							threeDSecureServerToken = newToken
							view.setupCardinalWithServerToken(newToken)
						}
					}
				}

				// Both failure callbacks only log and leave isCardinalInit set, so a later call
				// will not retry.
				override fun onCustomServerError(error: ServerErrorResponse) {
					logger.logE("Couldn't fetch bill for new token")
				}

				override fun onError(apiError: ApiError) {
					logger.logE("Couldn't fetch bill for new token")
				}
			})
		}
	}

	/**
	 * The view is terminated with reason whether the log request succeeds or fails; reason itself
	 * is not sent to the server.
	 */
	fun logCardinalErrorCode(actionCode: String?, code: String?, description: String?, reason: String?) {
		paymentApi.LogActionCodeError(CardinalLoggingModel(actionCode, code, description)).enqueue(object : ApiCallbackAlt<Void>() {
			override fun onSuccess(body: Void?) {
				if (isViewAttached) view.terminate(reason)
			}

			override fun onError(apiError: ApiError) {
				if (isViewAttached) view.terminate(reason)
			}
		})
	}

	/**
	 * Needs bill, user, selectedPayment and billingAddress set, since each is dereferenced with !!
	 * or is lateinit.
	 */
	fun startPayment(selectedPayment: PaymentMethod?, cvc: String?) {
		this.cvc = cvc
		if (isViewAttached) {
			view.showLoading()
		}
		// The charged amount adds the method's fee to the bill total, e.g. 50 + 2 gives 52.
		payBillRequest = PayBillRequest(bill!!.id, selectedPayment!!.cardId, user.phoneNumber, bill!!.totalAmount + selectedPayment.fee, selectedPayment.paymentMethodType, cvc, null, ThreeDSecureResult(), billingAddress!!)

		val method: PaymentMethod
		// Throws if isPreAuth is null. True sends the lookup through
		// paymentApi.authenticateCreditCard, and false sends it through
		// v6PaymentApi.start3dSecure.
		if (bill?.isPreAuth!!) {
			// This branch takes the phone number from preferences.currentUser rather than user,
			// and it passes the billing address without normalising its state.
			val request = ThreeDSecureLookupRequest(cardinalSessionId, bill!!.id, preferences.currentUser.phoneNumber
					, selectedPayment.paymentMethodType, selectedPayment.cardId, cvc, "AtApp", billingAddress)
			paymentApi.authenticateCreditCard(request).enqueue(object : PaymentCallback<ThreeDSecureLookupResponse>() {
				override fun onSuccess(body: ThreeDSecureLookupResponse) {
					if (isViewAttached) {
						threeDSecureLookupResponse = body
						handleLookupResponseSuccessful(body)
					}
				}

				override fun onCustomServerError(error: ServerErrorResponse) {
					if (!isViewAttached) {
						return
					}
					view.showError(error.description)
					hideLoading()
				}

				override fun onError(apiError: ApiError) {
					if (!isViewAttached) {
						return
					}
					logger.logE("Lookup failed with ErrorCode: ${apiError.code}")
					handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
					view.addInfoForSupport("API Error", apiError.toString() + " in Lookup")
					hideLoading()
				}

				// Unlike the other failures, a payment error reports the server's reason code and
				// does not hide loading here.
				override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
					logger.logE("3DSV2 preauth failed " + paymentErrorResponse.reasonCode)
					if (!isViewAttached) {
						return
					}
					handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
				}

			})
		} else {
			method = selectedPayment
			// With no view attached nothing is sent, so this branch then makes no request at all.
			if (isViewAttached) {
				// A state longer than two characters goes through State.doNameParse with the
				// country code; a blank state or a shorter one is sent unchanged.
				if (!TextUtils.isBlank(billingAddress!!.state) && billingAddress!!.state.length > 2) {
					billingAddress!!.state = State.doNameParse(billingAddress!!.countryCode, billingAddress!!.state)
				}
				val request = ThreeDSecureLookupRequest(cardinalSessionId, bill!!.id, user.phoneNumber, method.paymentMethodType, method.cardId, cvc, null, billingAddress)
				v6PaymentApi.start3dSecure(request).enqueue(object : PaymentCallback<ThreeDSecureLookupResponse?>() {
					override fun onSuccess(body: ThreeDSecureLookupResponse?) {
						if (isViewAttached) {
							if (body == null) {
								handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
							} else {
								threeDSecureLookupResponse = body
								handleLookupResponseSuccessful(body)
							}
						}
					}

					override fun onCustomServerError(error: ServerErrorResponse) {
						if (!isViewAttached) {
							return
						}
						handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
						hideLoading()
					}

					override fun onError(apiError: ApiError) {
						if (!isViewAttached) {
							return
						}
						logger.logE("Lookup failed with ErrorCode: ${apiError.code}")
						handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
						view.addInfoForSupport("API Error", apiError.toString() + " in Lookup")
						hideLoading()
					}

					override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
						logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
						if (!isViewAttached) return
						handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
					}
				})
			}
		}
	}
}
