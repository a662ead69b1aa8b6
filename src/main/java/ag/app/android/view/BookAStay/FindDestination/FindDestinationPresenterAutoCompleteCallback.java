/*
 * Turns an autocomplete reply into the flat, sectioned list the view shows. It saves the session
 * token and the searched input on the presenter, so later searches and see-more reuse them. It
 * then calls UpdateList for a fresh search, or clickedSeeMore when the request came from a
 * see-more tap. Errors show a message only for server errors or when the device is offline, and
 * every error is logged.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

import java.util.ArrayList;

public final class FindDestinationPresenterAutoCompleteCallback extends ApiCallback {
    public final FindDestinationPresenter outer;
    public final String input;
    public final boolean fromSeeMore;

    public FindDestinationPresenterAutoCompleteCallback(FindDestinationPresenter findDestinationPresenter, String input, boolean fromSeeMore) {
        outer = findDestinationPresenter;
        this.input = input;
        this.fromSeeMore = fromSeeMore;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached())
            outer.getView().ShowError(serverErrorResponse.getMessage());
        outer.logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
    }

    @Override
    public final void onError(ApiError apiError) {
        // When the device is connected, the failure is only logged and nothing is shown.
        if (!NetworkUtils.isConnected(outer.context))
            if (outer.isViewAttached())
                outer.getView().ShowError(Utils.getString(outer.context, R.string.common_networkNotReachable));
        outer.logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
    }

    @Override
    public final void onSuccess(Object obj) {
        PredictionResponse predictionResponse = (PredictionResponse) obj;
        if (outer.isViewAttached()) {
            // A text result replaces any around-location state set by the other callback.
            outer.fromUserLocation = false;
            outer.sessionToken = predictionResponse.getSessionToken();
            // Sections are appended in a fixed order: cities and areas, hotels, hotel groups,
            // landmarks, then airports and stations. An empty section adds nothing, not even a
            // header.
            ArrayList arrayList = new ArrayList();
            if (!Utils.isCollectionEmpty(predictionResponse.getPlacesPredictions())) {
                arrayList.addAll(outer.PreparePredictionList(predictionResponse.getPlacesPredictions(), Utils.getString(outer.context, R.string.bookAStay_search_citiesAreas), 3));
            }
            if (!Utils.isCollectionEmpty(predictionResponse.getHotelPredictions())) {
                // The hotel and hotel-group sections grow by five per see-more press: after two
                // presses the limit is 2 * 5 + 3 = 13. The other sections stay at 3.
                arrayList.addAll(outer.PreparePredictionList(predictionResponse.getHotelPredictions(), Utils.getString(outer.context, R.string.bookAStay_search_hotels), outer.amountSeeMoreHotelsPressed * 5 + 3));
            }
            if (!Utils.isCollectionEmpty(predictionResponse.getOrganizationPredictions())) {
                arrayList.addAll(outer.PreparePredictionList(predictionResponse.getOrganizationPredictions(), Utils.getString(outer.context, R.string.bookAStay_search_hotelGroup), outer.amountSeeMoreOrganizationsPressed * 5 + 3));
            }
            if (!Utils.isCollectionEmpty(predictionResponse.getLandmarkPredictions())) {
                arrayList.addAll(outer.PreparePredictionList(predictionResponse.getLandmarkPredictions(), Utils.getString(outer.context, R.string.bookAStay_search_landmarks), 3));
            }
            if (!Utils.isCollectionEmpty(predictionResponse.getTransportPredictions())) {
                arrayList.addAll(outer.PreparePredictionList(predictionResponse.getTransportPredictions(), Utils.getString(outer.context, R.string.bookAStay_search_airportsStations), 3));
            }
            // A trailing header row with an empty type closes the list, and it is added only when
            // at least one section was added.
            if (!Utils.isCollectionEmpty(arrayList)) {
                arrayList.add(arrayList.size(), new Prediction("HeaderItemType", ""));
            }
            outer.storedValue = this.input;
            if (!this.fromSeeMore) {
                outer.getView().UpdateList(arrayList);
            } else {
                outer.getView().clickedSeeMore(arrayList);
            }
        }
    }
}
