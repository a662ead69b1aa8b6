/*
 * Receives the bill for the payment screen. On success it stores the bill, sets up Adyen when the
 * gateway matches, then calls setupView. Both failure paths log, show the generic payment error
 * and hide loading.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

class PaymentPresenterFetchBillCallback(private val presenter: PaymentPresenter) : ApiCallback<Bill>() {
    override fun onSuccess(bill: Bill?) {
        if (!presenter.isViewAttached) return
        presenter.bill = bill
        // The match ignores case, so "adyen" also qualifies. A null bill or null gateway skips
        // Adyen setup. When Adyen setup does run, it always comes before setupView.
        if (bill?.paymentGateway?.equals("Adyen", false) == true) {
            if (presenter.isViewAttached) {
                presenter.view.setupAdyenConfig()
            }
        }
        // Runs even when the bill is null.
        presenter.view.setupView()
    }

    override fun onError(e: ApiError?) {
        if (!presenter.isViewAttached) return
        presenter.logger.logE("Couldn't fetch bill")
        presenter.view.apply {
            showError(Utils.getString(presenter.context, R.string.payment_error))
            hideLoading()
        }
    }

    override fun onCustomServerError(response: ServerErrorResponse?) {
        if (!presenter.isViewAttached) return
        presenter.logger.logE("Couldn't fetch bill")
        presenter.view.apply {
            showError(Utils.getString(presenter.context, R.string.payment_error))
            hideLoading()
        }
    }
}
