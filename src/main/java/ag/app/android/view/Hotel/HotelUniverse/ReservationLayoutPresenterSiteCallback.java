/*
 * Delivers a fetched Site to the presenter's view, or an error message on failure, each time only
 * while the view is still attached.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public class ReservationLayoutPresenterSiteCallback extends ApiCallback<Site> {
    final ReservationLayoutPresenter presenter;

    public ReservationLayoutPresenterSiteCallback(final ReservationLayoutPresenter reservationLayoutPresenter) {
        this.presenter = reservationLayoutPresenter;
    }

    @Override
    public void onSuccess(Site site) {
        // The guard stops a late response from reaching a detached view.
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().setSite(site);
    }

    @Override
    public void onError(ApiError apiError) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Transport errors show the common error text, resolved through the presenter's injected
        // context.
        this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_error));
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Server-side errors show the message the server sent, rather than the common error text.
        this.presenter.getView().showError(serverErrorResponse.getMessage());
    }
}
