/*
 * Runs card payments through the Adyen Drop-in flow. setupAdyen reads a bill's client key and
 * environment, fills the shared amount, and builds a DropInConfiguration whose additional-data
 * bundle carries the bill id, hotel id and billing address. Drop-in then calls makePaymentsCall
 * with the shopper's payment method, which posts it to the V7 payment API and either finishes with
 * a result code or returns an action such as a 3-D Secure challenge. Once that action is
 * completed, makeDetailsCall posts the action details to the payment-result endpoint, together
 * with the paymentId this instance stored from the payment response.
 */
package ag.app.android.Service

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.V2UserApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Integration.api.V7PaymentApi
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest
import ag.app.android.Model.Payment.adyen.AdyenPaymentResultRequest

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult

import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

class AdyenDropInService : DropInService() {

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var logger: AGLogger
    @Inject lateinit var adyenApi: PaymentApi
    @Inject lateinit var paymentApi: V6PaymentApi
    @Inject lateinit var userApi: V2UserApi
    @Inject lateinit var v7paymentApi: V7PaymentApi

    /**
     * Filled by applyAdyenConfig in minor currency units and passed to the Drop-in configuration.
     */
    var amount: Amount = Amount()
    var dropInConfiguration: DropInConfiguration? = null
    var billingAddress: BillingAddress? = null
    /**
     * Stays empty until makePaymentsCall gets a successful response, and makeDetailsCall sends
     * whatever value this instance holds.
     */
    var paymentId: String = ""


    /**
     * Sends the details that Drop-in returns after an action. It reads the optional threeDSResult,
     * payload and redirectResult keys, turning missing ones into empty strings, and posts them
     * with paymentData, the bundle's HotelId and BillId, and the stored paymentId. A successful
     * response finishes with its resultCode, and a missing resultCode becomes the text "null"
     * through toString. An HTTP error or any exception, including null details, yields Error.
     */
    override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult {
        try {
            (application as AeroGuestApplication).component.inject(this)
            Log.d("AdyenDropInServiceTag", "makeDetailsCall: ")
            val actionComponentData: ActionComponentData? = ActionComponentData.SERIALIZER.deserialize(actionComponentJson)
            // This is the bundle passed to setAdditionalDataForDropInService in applyAdyenConfig.
            val additionalDetails = additionalData
            val details = actionComponentData?.details
            val threeDSResult = if (details!!.has("threeDSResult")) details!!.getString("threeDSResult") else ""
            val payload = if (details!!.has("payload")) details!!.getString("payload") else ""
            val redirectResult = if (details!!.has("redirectResult")) details!!.getString("redirectResult") else ""
            val paymentData = actionComponentData?.paymentData
            // execute() blocks until the response arrives, and its outcome becomes the result
            // handed straight back to Drop-in.
            val paymentDetailsResponse = adyenApi.getAdyenPaymentResult(AdyenPaymentResultRequest(
                redirectResult,
                threeDSResult,
                payload,
                paymentData,
                additionalDetails?.getString("HotelId"),
                additionalDetails?.getString("BillId"),
                paymentId
            )).execute()

            if (paymentDetailsResponse.isSuccessful) {
                val filter =
                    paymentDetailsResponse.body()?.asJsonObject?.get("resultCode")?.asString
                return DropInServiceResult.Finished(filter.toString())
            } else {
                return DropInServiceResult.Error()
            }
        } catch (e: Exception) {
            Log.e("tag", e.toString())
            return DropInServiceResult.Error()
        }
    }

    /**
     * Turns the shopper's chosen payment method into a V7 payment request for the bill in the
     * additional-data bundle. The response decides whether Drop-in finishes or shows a further
     * action.
     */
    override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult {
        (application as AeroGuestApplication).component.inject(this)
        val additionalDetails = additionalData
        val paymentComponentData: PaymentComponentData<*>? =
            PaymentComponentData.SERIALIZER.deserialize(paymentComponentJson)
        val paymentMethodDetails = paymentComponentData!!.paymentMethod
        billingAddress = additionalDetails?.getSerializable("BillingAddress") as BillingAddress
        try {
            // The request sends the current user's phone number as the user key, plus a return URL
            // built from this app's package name under the adyencheckout scheme.
            val payAdyenResponse = v7paymentApi.payWithAdyen(ThreeDSecureLookupRequest(
                additionalDetails?.getString("BillId"),
                preferences.getCurrentUser().phoneNumber,
                "AndroidSession",
                paymentMethodDetails,
                billingAddress,
                "123",
                "adyencheckout://$packageName"
            )).execute()

            if (payAdyenResponse.isSuccessful){
                var asResult = payAdyenResponse.body()
                paymentId = asResult?.paymentId ?: ""
                // The payment finishes only when the backend reports completion and sends no
                // challenge. Otherwise the challenge's Action text is parsed into an Adyen Action
                // for Drop-in to handle, and its result later arrives in makeDetailsCall.
                if (asResult!!.isPaymentCompleted && asResult!!.adyenChallengeResponse == null) {
                    return DropInServiceResult.Finished(asResult!!.resultCode)
                } else {
                    val action =
                        Action.SERIALIZER.deserialize(JSONObject(asResult.adyenChallengeResponse?.Action.toString()))
                    return DropInServiceResult.Action(action)
                }
            }
            else {
                // An HTTP error is still reported as Finished, carrying the ReasonCode from the
                // JSON error body. A body without that key throws JSONException, which leads to
                // Error.
                val filter = JSONObject(payAdyenResponse.errorBody()!!.string()).getString("ReasonCode")
                return DropInServiceResult.Finished(filter?: "Error")
            }
           }
        catch (e: Exception) {
            Log.e("tag", e.toString())
            return DropInServiceResult.Error()
        }
    }

    /**
     * Maps an uppercase environment name to an Adyen Environment. For example, "australia" is
     * uppercased by setupAdyen to AUSTRALIA and becomes Environment.AUSTRALIA, while an unmatched
     * name such as "INDIA" falls through to TEST.
     */
    fun parseEnv(env: String): Environment{
        when (env){
            "UNITEDSTATES" -> return Environment.UNITED_STATES
            "AUSTRALIA" -> return Environment.AUSTRALIA
            "TEST" -> return Environment.TEST
            "EUROPE" -> return Environment.EUROPE
        }
        return Environment.TEST
    }

    /**
     * Must run before Drop-in is launched with dropInConfiguration. The configuration stays null
     * when the bill, its credentials or their environment are null. Exceptions, such as one from a
     * null client key, are printed and swallowed, which also leaves it unset.
     */
    fun setupAdyen(context: Context?, application: Application?, bill: Bill?){
        (application as AeroGuestApplication).component.inject(this)
        try{
            val phoneNumber = preferences.getCurrentUser().phoneNumber
            logger.logI("Setting up Adyen for user with phone number: $phoneNumber")
            if (bill != null) {
                if (bill.adyenAuthenticationCredentials != null && bill.adyenAuthenticationCredentials.environment != null){
                    logger.logI("Country is: ${bill.adyenAuthenticationCredentials.environment} for user with phone number: $phoneNumber")
                    val envString = bill.adyenAuthenticationCredentials.environment.toString()
                    val parsedEnv = parseEnv(envString.uppercase(Locale.getDefault()))
                    val clientKey = bill.adyenAuthenticationCredentials.clientKey
                    applyAdyenConfig(context, bill, clientKey!!, parsedEnv)
                }
                else{
                    logger.logI("Country or Bill was null in SetupAdyenConfig for user with phone number: $phoneNumber")
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds the card and Drop-in configurations for the parsed environment and stores the result
     * in dropInConfiguration. Holder name is required and the store-payment option is hidden.
     */
    private fun applyAdyenConfig(context: Context?, bill: Bill, clientKey: String, parsedEnv: Environment) {
        val bundle = Bundle()
        bundle.putString("BillId", bill.id)
        bundle.putString("HotelId", bill.receiverId)
        // Stores whatever billingAddress this instance holds at this moment, and makePaymentsCall
        // reads this entry back from additionalData.
        bundle.putSerializable("BillingAddress", billingAddress)
        val cardConfiguration = CardConfiguration.Builder(context!!, clientKey)
            .setEnvironment(parsedEnv)
            .setHolderNameRequired(true)
            .setShowStorePaymentField(false)
            .build()

        // Amounts are given in minor units. A pre-auth amount of 12.34 becomes 1234 by moving the
        // decimal point two places, and a total of 12.345 becomes Math.round(1234.5) = 1235.
        if(bill.isPreAuth){
            amount.currency = bill.currencyCode
            amount.value = bill.preAuthAmount.movePointRight(2).toInt()
        }
        else{
            amount.currency = bill.currencyCode
            amount.value = Math.round(bill.totalAmount * 100).toInt()
        }

         dropInConfiguration =
            DropInConfiguration.Builder(context!!, AdyenDropInService::class.java, clientKey)
                .setAdditionalDataForDropInService(bundle)
                .addCardConfiguration(cardConfiguration)
                .setAmount(amount)
                .setEnvironment(parsedEnv)
                .build()
    }
}
