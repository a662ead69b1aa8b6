package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

/**
 * Callback for posting a minibar purchase. The request is held so its reservation number can go
 * into the logs.
 */
public final class MiniBarPresenterPostItemsCallback extends ApiCallback {
    public final MiniBarPresenter presenter;
    public final MinibarPurchaseRequest request;

    public MiniBarPresenterPostItemsCallback(final MiniBarPresenter presenter, final MinibarPurchaseRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        // Both failure kinds show the same generic message. Only the logged detail differs: the
        // description here, the message in onError. Nothing is logged once the view is detached.
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.bookings_somethingWentWrong));
            this.presenter.logger.logE(new StringBuilder("Failed to post Minibaritems for ").append(this.request.getReservationNumber()).append(" With error ").append(serverErrorResponse.getDescription()).toString());
        }
    }

    @Override
    public void onError(final ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.bookings_somethingWentWrong));
            this.presenter.logger.logE(new StringBuilder("Failed to post Minibaritems for ").append(this.request.getReservationNumber()).append(" With error ").append(apiError.getMessage()).toString());
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Checkout advances only on success and only while the view is attached. A detached view
        // drops the result without moving on.
        if (this.presenter.isViewAttached()) {
            this.presenter.logger.logI(new StringBuilder("Successfully posted Minibaritems for ").append(this.request.getReservationNumber()).toString());
            this.presenter.getView().continueFlow();
        }
    }
}
