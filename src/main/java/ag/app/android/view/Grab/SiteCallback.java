/*
 * Turns a site lookup into a grab options request. On success it builds a GrabHotelModel from the
 * site id alone and calls the presenter's getGrabInformationForHotel with no image view. Both
 * failure paths only write to the presenter's logger.
 */
package ag.app.android.view.Grab;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.Site;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * This is a callback for grab site api request.
 * Handle success and error request for site api request.
 */
public final class SiteCallback extends ApiCallback {

    public final GrabPresenter presenter;

    public SiteCallback(GrabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        Site site = (Site) data;
        // If the view has detached, no follow-up request is made.
        if (presenter.isViewAttached()) {
            presenter.getGrabInformationForHotel(new GrabHotelModel(site.getId()), null);
        }
    }

    @Override
    public void onError(ApiError error) {
        presenter.logger.logE("Grab: Failed to get site: " + error.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error) {
        presenter.logger.logE("Grab: Failed to get site: " + error.getMessage());
    }
}
