/*
 * Logs the outcome of a journey type update. It holds only the requested journey name, which it
 * uses in the success message, and never touches the view; server errors are ignored.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public final class CheckInPresenterJourneyTypeCallback extends ApiCallback<Void> {

    final String newJourney;

    public CheckInPresenterJourneyTypeCallback(String newJourney) {
        this.newJourney = newJourney;
    }

    @Override
    public void onSuccess(Void data) {
        Log.d(CheckInPresenter.class.getSimpleName(), "Updated state to: " + newJourney);
    }

    @Override
    public void onError(ApiError error) {
        Log.e(CheckInPresenter.class.getSimpleName(), error.getLocalizedMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse customError) {

    }
}
