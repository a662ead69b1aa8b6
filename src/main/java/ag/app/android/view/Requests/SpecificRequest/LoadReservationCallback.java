/*
 * Receives the booking fetched by SpecificRequestPresenter.getRequestData and reports it to the
 * presenter's view. On success the reservation is stored on the presenter before any view check,
 * so it is kept even when the screen has gone. The view is then asked to build itself. Both
 * failure paths show the same general error text, and only while a view is attached.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class LoadReservationCallback extends ApiCallback<ReservationModel> {
    public final SpecificRequestPresenter presenter;

    public LoadReservationCallback(SpecificRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_generalError));
        }
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_generalError));
        }
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onSuccess(ReservationModel reservationModel) {
        this.presenter.reservationModel = reservationModel;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().setupView();
        }
    }
}
