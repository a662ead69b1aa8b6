/*
 * Requests destination autocomplete and around-location results from BookAStayApi and shapes them
 * into the flat, sectioned Prediction list the search view displays. Each section gets a header
 * and is cut to a size that grows by five per see-more press for the hotel and hotel-group
 * sections; it ends in a leading item or a show-more row. Only the newest autocomplete response is
 * shown, and it supplies the session token reused on the next request and on a place click.
 * storedValue is set only when a response is shown, so seeMoreResults repeats the last displayed
 * search. Recent searches are read back per user as JSON from shared preferences.
 */
package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the Grab search screen. Handles all relevant autocomplete search requests and
 * response logic.
 */
public final class GrabSearchPresenter extends BasePresenter<GrabSearchView> {

    /**
     * Token from the newest shown autocomplete response; it is sent with each later autocomplete
     * request and passed along with a chosen place.
     */
    public String sessionToken;
    /**
     * Search text of the last response that was shown; seeMoreResults re-runs it.
     */
    public String storedValue;
    /**
     * Each see-more press raises that section's limit by five; the text watcher resets both
     * counters to zero before a new typed search.
     */
    public int amountSeeMoreOrganizationsPressed = 0;
    public int amountSeeMoreHotelsPressed = 0;
    /**
     * Id of the most recent autocomplete request, used to drop responses that arrive out of order.
     */
    private int latestAutoCompleteRequest = 0;

    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    @Inject public BookAStayApi bookAStayApi;

    @Inject
    public GrabSearchPresenter() {
        // Required empty public constructor
    }

    /**
     * Marks every entry Default and trims the list to amount entries. A show-more row is added at
     * the end only for trimmed hotel or hotel-group sections, a header with the section title goes
     * in front, and the last entry is marked leading unless it is the show-more row. Five hotels
     * with amount 3 give [header, h1, h2, h3, show-more]; two cities give [header, c1, c2
     * (leading)]. The entries passed in have their item type overwritten.
     */
    public List<Prediction> PreparePredictionList(List<Prediction> objects, String header, int amount) {
        for (Prediction prediction : objects) {
            prediction.setItemType("Default");
        }

        if (objects.size() > amount) {
            objects = objects.subList(0, amount);

            if (header.equals(Utils.getString(context, R.string.bookAStay_search_hotelGroup)) || header.equals(Utils.getString(context, R.string.bookAStay_search_hotels))) {
                objects.add(amount, new Prediction("ShowMoreItemType", header));
            }
        }

        objects.add(0, new Prediction("HeaderItemType", header));

        // The size check keeps a header-only list from marking its header as leading: an empty
        // input becomes [header] and stays that way.
        if (objects.get(objects.size() - 1).getItemType() != null && !objects.get(objects.size() - 1).getItemType().equals("ShowMoreItemType") && objects.size() > 1) {
            objects.get(objects.size() - 1).setItemType("LeadingItemType");
        }
        return objects;
    }

    public void getAutoComplete(String search, boolean addStoredValue) {
        // Every call takes a new id that the callback compares with the counter. If requests 1 and
        // 2 are in flight and 1 answers last, its result is discarded.
        final int requestId = ++latestAutoCompleteRequest;
        this.bookAStayApi.getAutoCompletePrediction(search, sessionToken, "ALL")
                .enqueue(new ApiCallback<PredictionResponse>() {
                    @Override
                    public void onSuccess(PredictionResponse response) {

                        // Responses that arrive after the view has detached, or after a newer
                        // request was sent, are dropped, including their session token.
                        if(isViewAttached() && requestId == latestAutoCompleteRequest){

                            sessionToken = response.getSessionToken();

                            List<Prediction> predictions = new ArrayList<>();

                            if (!Utils.isCollectionEmpty(response.getPlacesPredictions())) {
                                predictions.addAll(PreparePredictionList(response.getPlacesPredictions(), Utils.getString(context, R.string.bookAStay_search_citiesAreas), 3));
                            }

                            if (!Utils.isCollectionEmpty(response.getOrganizationPredictions())) {
                                // Hotel groups and hotels show 3 entries plus 5 per see-more
                                // press, so 13 after two presses; cities, landmarks and transport
                                // stay at 3. The sections are appended in a fixed order: cities,
                                // hotel groups, hotels, landmarks, transport.
                                predictions.addAll(PreparePredictionList(response.getOrganizationPredictions(), Utils.getString(context, R.string.bookAStay_search_hotelGroup), 3 + amountSeeMoreOrganizationsPressed * 5));
                            }

                            if (!Utils.isCollectionEmpty(response.getHotelPredictions())) {
                                predictions.addAll(PreparePredictionList(response.getHotelPredictions(), Utils.getString(context, R.string.bookAStay_search_hotels), 3 + amountSeeMoreHotelsPressed * 5));
                            }

                            if (!Utils.isCollectionEmpty(response.getLandmarkPredictions())) {
                                predictions.addAll(PreparePredictionList(response.getLandmarkPredictions(), Utils.getString(context, R.string.bookAStay_search_landmarks), 3));
                            }

                            if (!Utils.isCollectionEmpty(response.getTransportPredictions())) {
                                predictions.addAll(PreparePredictionList(response.getTransportPredictions(), Utils.getString(context, R.string.bookAStay_search_airportsStations), 3));
                            }

                            // A trailing empty header closes a non-empty list, the same layout the
                            // recent-searches list uses.
                            if(!Utils.isCollectionEmpty(predictions)) {
                                predictions.add(predictions.size(), new Prediction("HeaderItemType", ""));
                            }

                            storedValue = search;

                            // A see-more reload, requested with addStoredValue true, goes to
                            // clickedSeeMore; a typed search goes to updatedSearchResults.
                            if (!addStoredValue) {
                                getView().updatedSearchResults(predictions);
                            } else {
                                getView().clickedSeeMore(predictions);
                            }
                        }
                    }

                    // Failures are only logged, and the view keeps whatever list it already shows.
                    @Override
                    public void onError(ApiError error) {
                        logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        logger.logE("Find Destination Presenter: Failed to get autocomplete predictions");
                    }
                });
    }

    /**
     * Looks up a place around the given coordinates. If the view is still attached, it adds the
     * coordinates to the result and hands it to searchForHotels. A failed request shows a general
     * error snackbar and is logged; a custom server error is only logged.
     */
    void getAroundCity(final double latitude, final double longitude) {
        bookAStayApi.getAroundLocation(latitude, longitude)
                .enqueue(new ApiCallback<Prediction>() {
                    @Override
                    public void onSuccess(Prediction prediction) {
                        if (isViewAttached()) {
                            prediction.setUserLat(latitude);
                            prediction.setUserLng(longitude);
                            getView().searchForHotels(prediction);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
                        logger.logE("Book a stay search: failed getting user location");
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        logger.logE("Book a stay search: failed getting user location");
                    }
                });
    }

    /**
     * The section title is compared with the see-more text formatted with each section name, and a
     * match raises that section's counter. Any title still re-runs the stored search as a see-more
     * reload.
     */
    void seeMoreResults(final String sectionTitle) {
        if (sectionTitle.equals(Utils.getString(context, R.string.bookAStay_search_SeeMore, Utils.getString(context, R.string.bookAStay_search_hotels)))) {
            amountSeeMoreHotelsPressed += 1;
        } else if (sectionTitle.equals(Utils.getString(context, R.string.bookAStay_search_SeeMore, Utils.getString(context, R.string.bookAStay_search_hotelGroup)))) {
            amountSeeMoreOrganizationsPressed += 1;
        }

        getAutoComplete(storedValue, true);
    }

    /**
     * Reads the JSON saved under "GrabSearchedResult" plus the current user's id and parses it
     * into new Prediction objects on every call. Entries with neither an id nor a description are
     * dropped. A missing key makes Gson return null, which ends as an empty list, as does a list
     * with no entries left. The result is always a new list the caller may change.
     */
    public ArrayList<Prediction> getRecentSearches() {

        String userId = preferences.getCurrentUser().getUserId();
        String json = preferences.sharedPreferences.getString("GrabSearchedResult" + userId, null);
        Type type = new TypeToken<ArrayList<Prediction>>() {}.getType();
        ArrayList<Prediction> locations = preferences.gson.fromJson(json, type);
        if (json != null) {
            // Skip stored entries that have neither an id nor a description
            ArrayList<Prediction> filtered = new ArrayList<>();
            for (Prediction prediction : locations) {
                if (prediction.getId() == null && prediction.getDescription() == null) {
                    continue;
                }
                filtered.add(prediction);
            }
            locations = filtered;
        }
        if(locations == null || locations.size() < 1) {
            return new ArrayList<>();
        }

        ArrayList<Prediction> recentSearchesFromDb = locations;
        return new ArrayList<Prediction>() {{
            addAll(recentSearchesFromDb);
        }};
    }
}
