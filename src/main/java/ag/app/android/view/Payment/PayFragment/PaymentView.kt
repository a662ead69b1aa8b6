/*
 * Lists what the payment screen must answer beyond its base view, loading and error roles: Adyen
 * setup, drop-in or Apexx display, support details and paid or error outcomes.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Loading

import org.json.JSONObject

interface PaymentView : View, Loading, ag.app.android.view.GenericInterfaces.Error {
    fun handlePaid()
    fun showDropIn(dropInJson: JSONObject?)
    fun pay()
    fun showApexx()
    fun addInfoForSupport(title: String, value: String)
    fun showPaymentErrorSheet()
    fun setupAdyenConfig()
    fun setupView()
}
