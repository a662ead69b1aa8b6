/*
 * Handles the reply to an around-location lookup. On success it flags the presenter as searching
 * from the user's location and hands the resulting prediction and the request's coordinates to the
 * view; on failure it reports an error and logs.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import com.google.android.gms.maps.model.LatLng;

public final class FindDestinationPresenterAroundLocationCallback extends ApiCallback {
    public final FindDestinationPresenter outer;
    /**
     * The coordinates are kept from the request so onSuccess can pass them on as the user's
     * position.
     */
    public final double latitude;
    public final double longitude;

    public FindDestinationPresenterAroundLocationCallback(FindDestinationPresenter findDestinationPresenter, double latitude, double longitude) {
        outer = findDestinationPresenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached())
            outer.getView().ShowError(serverErrorResponse.getMessage());
        outer.logger.logE("Book a stay search: failed getting user location");
    }

    @Override
    public final void onError(ApiError apiError) {
        // Offline errors go to the attached view. When the device is connected, a generic snackbar
        // is shown through the context, whether or not a view is attached.
        if (!NetworkUtils.isConnected(outer.context)) {
            if (outer.isViewAttached())
                outer.getView().ShowError(Utils.getString(outer.context, R.string.common_networkNotReachable));
        } else {
            Utils.showErrorSnackbar(outer.context, Utils.getString(outer.context, R.string.common_generalErrorMessage));
        }
        outer.logger.logE("Book a stay search: failed getting user location");
    }

    @Override
    public final void onSuccess(Object obj) {
        Prediction prediction = (Prediction) obj;
        if (outer.isViewAttached()) {
            // The flag is set only while a view is attached, so a reply that arrives after detach
            // leaves it as it was.
            outer.fromUserLocation = true;
            if (outer.getView() != null)
                outer.getView().prepareSearch(prediction, new LatLng(latitude, longitude));
        }
    }
}
