/*
 * First step of loading the room-options screen: it receives the upselling model for a booking and
 * then chains a request for upgrade options, handled by UpgradeRoomOptionsCallback. On success the
 * model is saved to the bookings store and to the presenter before the chained call. On a general
 * failure the chain still runs, so upgrade options can load without the model. A server error
 * shows its description and stops the chain.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;

public final class RoomUpsellingCallback extends ApiCallback<RoomUpsellingModel> {

    private final ChooseRoomOptionsPresenter presenter;
    private final String bookingId;

    public RoomUpsellingCallback(final ChooseRoomOptionsPresenter presenter, final String bookingId) {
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

        // The presenter's roomUpsellingModel is left unchanged here, so the next callback may pass
        // null or an older model to setupOptions.
        presenter.hotelApi.getRoomUpgradeOptions(bookingId).enqueue(new UpgradeRoomOptionsCallback(presenter, bookingId));

    }

    @Override
    public final void onSuccess(final RoomUpsellingModel data) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.bookingsDb.storeUpsellingModel(bookingId, data);
        // This must be set before the chained request, because UpgradeRoomOptionsCallback reads it
        // from the presenter when it calls setupOptions.
        presenter.roomUpsellingModel = data;

        presenter.hotelApi.getRoomUpgradeOptions(bookingId).enqueue(new UpgradeRoomOptionsCallback(presenter, bookingId));
    }
}
