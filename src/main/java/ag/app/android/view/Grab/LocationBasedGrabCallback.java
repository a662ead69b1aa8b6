/*
 * Handles the result of a location-based grab lookup for a GrabPresenter. On a usable response it
 * records a metric and asks the view to show the location-based hotel fragment; both error paths
 * only log, so nothing is shown to the user.
 */
package ag.app.android.view.Grab;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import java.util.HashMap;

/**
 * This is a callback for grab location based api request.
 * Handle success and error request from list of hotels using user current location.
 */
public final class LocationBasedGrabCallback extends ApiCallback {

    public final GrabPresenter presenter;

    public LocationBasedGrabCallback(GrabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        LocationBasedGrabResponse response = (LocationBasedGrabResponse) data;
        // A response with no hotel name is ignored, as is any response that arrives after the view
        // has detached.
        if (response != null && response.getHotelName() != null && presenter.isViewAttached()) {
            // The value 1 counts one successful find. The double-brace map is an anonymous HashMap
            // subclass filled in its initializer.
            presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                put("GrabDidFindHotelAroundUsersLocation", 1);
            }});
            presenter.getView().showLocationBasedHotelFragment(response);
        }
    }

    @Override
    public void onError(ApiError error) {
        presenter.logger.logE("Failed to get grab options: " + error.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error) {
        presenter.logger.logE("Failed to get grab options: " + error.getMessage());
    }
}
