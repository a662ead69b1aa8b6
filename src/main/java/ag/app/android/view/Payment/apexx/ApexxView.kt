/*
 * Screen callbacks a presenter drives through a payment: view setup, server-token setup, lookup
 * handling, finishing with a result, support info, plus loading and error display.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Error
import ag.app.android.view.GenericInterfaces.Loading

interface ApexxView : View, Loading, Error {
    fun setupView()

    fun setupCardinalWithServerToken(serverToken: String)

    fun terminate(jwt: String?)

    fun handleLookupResponse(transactionId: String, payload: String)

    fun handleApexxPaymentResult(paymentResult: ApexxPaymentResult)

    fun addInfoForSupport(key: String, value: String)
}
