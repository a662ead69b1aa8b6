/*
 * Handles a second bill fetch. On success it replaces the presenter's bill and calls showApexx. On
 * either failure it logs, shows the generic payment error and hides loading.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

internal class PaymentPresenterRefetchBillCallback(val presenter: PaymentPresenter) : ApiCallback<Bill>() {
    override fun onSuccess(bill: Bill?) {
        if (!presenter.isViewAttached) return
        // The new bill, including a null body, replaces the old one before showApexx is called.
        presenter.bill = bill
        presenter.view.showApexx()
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
