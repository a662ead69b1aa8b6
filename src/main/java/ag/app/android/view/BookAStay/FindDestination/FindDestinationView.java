/*
 * Callbacks driven by the presenter's reply handlers: around-location results, fresh and see-more
 * list updates, and error messages for display.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.mvp.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface FindDestinationView extends View {
    void prepareSearch(Prediction place, LatLng userPosition);
    void UpdateList(List<Prediction> predictionList);
    void clickedSeeMore(List<Prediction> predictionList);
    void ShowError(String message);
}
