/*
 * Handles the answer of the confirmation dialog for choosing an upgraded room. Confirming sends an
 * upsell request for the booking and the room to the hotel API, with UpsellRoomCallback taking the
 * response, and shows the button's loading state; skipping turns the choose button back on.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.UpsellingRequest;

public final class ConfirmUpsellListener implements ConfirmationDialog.IConfirmationDialogListener {
    public final ChooseRoomDetailsFragment fragment;
    public final ReservationModel booking;
    public final AvailableRoomModel model;

    public ConfirmUpsellListener(ChooseRoomDetailsFragment fragment, ReservationModel reservationModel, AvailableRoomModel model) {
        this.fragment = fragment;
        this.booking = reservationModel;
        this.model = model;
    }

    @Override
    public void onActionConfirmed() {
        ChooseRoomDetailsPresenter presenter = this.fragment.presenter;
        String upsellId = this.model.getUpsellId();
        String number = this.model.getNumber();
        // The request carries the booking id, the room's upsell id and its room number.
        presenter.hotelApi.upsellRoom(new UpsellingRequest(this.booking.getId(), upsellId, number))
                .enqueue(new UpsellRoomCallback(presenter));
        // Loading is shown right after the call is queued, without waiting for the response.
        this.fragment.showLoading();
    }

    @Override
    public void onActionSkipped() {
        this.fragment.binding.chooseThisRoomButton.setEnabled(true);
    }
}
