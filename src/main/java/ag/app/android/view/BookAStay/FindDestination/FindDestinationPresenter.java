/*
 * Presenter for the destination search screen. Each search method enqueues a BookAStayApi call
 * with a callback object that holds this presenter and later reads or writes its public fields. A
 * text search stores the returned session token and the searched input, so searchForMoreItems
 * needs at least one successful searchAutoCompleteLocations before it has a value to query again.
 * The see-more counters widen the hotel and hotel-group sections each time the callback rebuilds
 * the list through PreparePredictionList.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RankRequest;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

public final class FindDestinationPresenter extends BasePresenter<FindDestinationView> {
    public String sessionToken;
    public boolean fromUserLocation = false;
    /**
     * Each press adds five rows to the hotel-group section when the autocomplete callback next
     * rebuilds the list, giving a limit of 3 plus 5 per press.
     */
    public int amountSeeMoreOrganizationsPressed = 0;
    public int amountSeeMoreHotelsPressed = 0;
    public String storedValue;
    @Inject
    public AGLogger logger;
    @Inject
    public BookAStayApi bookAStayApi;
    @Inject
    public Context context;

    @Inject
    public FindDestinationPresenter() {
    }

    /**
     * Marks every passed prediction Default in place, trims the list to amountToShow, and may
     * append a show-more row. It then puts a header first and marks the last real row Leading. For
     * example, hotels with 10 items and amountToShow 8 give a header, 8 rows and a show-more row,
     * 10 items in all, with no row marked. Cities with 2 items and amountToShow 3 give a header
     * and 2 rows, and the second row is marked LeadingItemType.
     */
    public List<Prediction> PreparePredictionList(List<Prediction> predictions, String type, int amountToShow) {
        // handling default items of the current type
        for (Prediction prediction : predictions) {
            prediction.setItemType("Default");
        }
        // If relevant, adding show more option
        if (predictions.size() > amountToShow) {
            predictions = predictions.subList(0, amountToShow);
            // show more is only offered for hotels and hotel groups
            if (type.equals(Utils.getString(context, R.string.bookAStay_search_hotelGroup)) || type.equals(Utils.getString(context, R.string.bookAStay_search_hotels))) {
                predictions.add(amountToShow, new Prediction("ShowMoreItemType", type));
            }
        }
        // handling header item
        predictions.add(0, new Prediction("HeaderItemType", type));
        // marking the last item unless it is the show more option
        if (predictions.get(predictions.size() - 1).getItemType() != null && !predictions.get(predictions.size() - 1).getItemType().equals("ShowMoreItemType") && predictions.size() > 1) {
            predictions.get(predictions.size() - 1).setItemType("LeadingItemType");
        }
        return predictions;
    }

    public void searchAutoCompleteLocations(String input) {
        bookAStayApi.getAutoCompletePrediction(input, sessionToken).enqueue(new FindDestinationPresenterAutoCompleteCallback(this, input, false));
    }

    public void searchAutoCompleteAroundLocation(double latitude, double longitude) {
        bookAStayApi.getAroundLocation(latitude, longitude).enqueue(new FindDestinationPresenterAroundLocationCallback(this, latitude, longitude));
    }

    /**
     * text is the tapped show-more row ("See more in Hotels"): that section grows by one press and
     * the stored input is searched again.
     */
    public void searchForMoreItems(String text) {
        if (text.endsWith(Utils.getString(context, R.string.bookAStay_search_hotelGroup))) {
            amountSeeMoreOrganizationsPressed++;
        } else if (text.endsWith(Utils.getString(context, R.string.bookAStay_search_hotels))) {
            amountSeeMoreHotelsPressed++;
        }
        bookAStayApi.getAutoCompletePrediction(storedValue, sessionToken).enqueue(new FindDestinationPresenterAutoCompleteCallback(this, storedValue, true));
    }

    public void rankPrediction(Prediction prediction) {
        bookAStayApi.postSearchRank(new RankRequest(prediction.getSearchInfo(), prediction.getPredictionType(), prediction.getId())).enqueue(new FindDestinationPresenterSearchRankCallback(this));
    }
}
