/*
 * Handles a bill check response. On success the bill is cached in paymentDb under its id and
 * stored on the presenter, and a fully paid bill triggers handlePaid. Every outcome returns early
 * if the view is detached, otherwise it hides loading.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Response.ServerErrorResponse

internal class PaymentPresenterCheckBillCallback(private val presenter: PaymentPresenter) : ApiCallback<Bill>() {

    override fun onSuccess(body: Bill) {
        if (!presenter.isViewAttached) return

        presenter.paymentDb.storeBill(body.id, body)

        presenter.bill = body

        // A total of 0.0 or less, or status "Paid", counts as paid only when pre-authorization is
        // off. For example, a 0.0 total with pre-authorization enabled skips handlePaid and just
        // hides loading.
        if (presenter.bill!!.totalAmount <= 0.0 || presenter.bill!!.status == "Paid") {
            if (!presenter.bill!!.isPreAuthorizationEnabled) {
                presenter.view.handlePaid()
            }
        }
        presenter.view.hideLoading()
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) return
        presenter.view.hideLoading()
    }

    public override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached) return

        presenter.view.hideLoading()

    }
}
