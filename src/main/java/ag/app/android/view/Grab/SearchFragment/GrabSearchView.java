package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.mvp.View;

import java.util.List;

/**
 * Interface for the Grab search Fragment view and it's logic.
 */
public interface GrabSearchView extends View, ag.app.android.view.GenericInterfaces.Error {

    /**
     * Update search result with the given list of {@link Prediction}s.
     * @param predictions list of {@link Prediction}s to show.
     */
    void updatedSearchResults(List<Prediction> predictions);

    /**
     * Process a click on one of the section's "see more" links.
     * @param predictions list of {@link Prediction}s that represents the result after "see more" expansion.
     */
    void clickedSeeMore(List<Prediction> predictions);

    /**
     * Search for hotels within Grab.
     * @param prediction {@link Prediction} to search for hotels around.
     */
    void searchForHotels(Prediction prediction);
}
