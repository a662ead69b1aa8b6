/*
 * Passes the hotel facilities reply to the attached minibar view so it can fill in its header, and
 * ignores both kinds of failure.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class MiniBarPresenterFacilitiesCallback extends ApiCallback {
    public final MiniBarPresenter presenter;

    public MiniBarPresenterFacilitiesCallback(final MiniBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object o) {
        // The cast throws ClassCastException if the call delivers anything other than a
        // FacilityResponse.
        FacilityResponse response = (FacilityResponse) o;
        // With no view attached, the reply is dropped and nothing else happens.
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().setupHeader(response);
        }
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse serverErrorResponse) {}

    @Override
    public void onError(final ApiError apiError) {}
}
