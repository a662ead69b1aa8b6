/*
 * Handles the outcome of a room-choice request that returns no body, and reports back through the
 * presenter's attached view. Every branch first checks isViewAttached, so a response that arrives
 * after the view is gone does nothing. A server error shows its own description, and any other
 * failure shows a generic snackbar. Success refreshes the journey and then signals completion.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class ChooseRoomCallback extends ApiCallback<Void> {

    private final ChooseRoomOptionsPresenter presenter;

    public ChooseRoomCallback(final ChooseRoomOptionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverError) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(serverError.getDescription());
        }
    }

    @Override
    public final void onError(ApiError error) {
        if (presenter.isViewAttached()) {
            // The ApiError contents are ignored, so every non-server failure gets the same generic
            // message, shown with the presenter's injected context.
            Utils.showErrorSnackbar(presenter.context, Utils.getString(presenter.context, R.string.common_generalErrorMessage));
        }
    }

    @Override
    public final void onSuccess(Void data) {
        if (presenter.isViewAttached()) {
            presenter.getView().updateJourney();
            presenter.getView().chooseRoomCompleted();
        }
    }
}
