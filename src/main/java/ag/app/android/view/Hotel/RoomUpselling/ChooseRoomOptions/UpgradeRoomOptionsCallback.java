/*
 * Second step of loading the room-options screen: it receives upgrade options for a booking and
 * hands both models to the view through setupOptions. On success the options are stored in the
 * bookings store and on the presenter first. A general failure still calls setupOptions with
 * whatever the presenter already holds. A server error only shows its description, and no options
 * are set up.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;

public final class UpgradeRoomOptionsCallback extends ApiCallback<UpgradeRoomOptions> {

    private final ChooseRoomOptionsPresenter presenter;
    private final String bookingId;

    public UpgradeRoomOptionsCallback(final ChooseRoomOptionsPresenter presenter, final String bookingId) {
        this.presenter = presenter;
        this.bookingId = bookingId;
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverError) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showError(serverError.getDescription());
    }

    @Override
    public final void onError(ApiError error) {
        if (!presenter.isViewAttached()) {
            return;
        }

        // upgradeRoomOptions may still be null here, or left over from an earlier load, so the
        // view must cope with either model being missing.
        presenter.getView().setupOptions(presenter.roomUpsellingModel, presenter.upgradeRoomOptions);

    }

    @Override
    public final void onSuccess(final UpgradeRoomOptions data) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.bookingsDb.storeUpsellingUpgrade(bookingId, data);
        // Stored on the presenter so that isUpgradeRoomPossible reflects this response.
        presenter.upgradeRoomOptions = data;

        presenter.getView().setupOptions(presenter.roomUpsellingModel, data);
    }
}
