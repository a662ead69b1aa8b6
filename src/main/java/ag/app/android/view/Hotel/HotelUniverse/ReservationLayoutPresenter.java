/*
 * Fetches the doors a user can open for a reservation from one of three key providers and hands
 * them to the attached ReservationLayoutView. Each setup method sends the hotel id, the current
 * user's id and the id of the guest on the reservation who matches that user. All three share the
 * doorResponse callback. Dependencies are set by field injection after the empty constructor, so
 * preferences and keyApi must be present before any setup call.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class ReservationLayoutPresenter extends BasePresenter<ReservationLayoutView> {

    @Inject public Preferences preferences;
    @Inject public V2HotelApi v2HotelApi;
    @Inject public KeychainApi keyApi;
    @Inject public Context context;
    @Inject public V2BroadcastApi broadcastApi;

    @Inject
    public ReservationLayoutPresenter() { }

    /**
     * Shared by every door request. A reply that arrives after the view detaches is dropped;
     * transport errors show the common error string, and server errors show the server's own
     * message.
     */
    public ApiCallback doorResponse = new ApiCallback<DoorResponse>() {
        @Override
        public void onSuccess(DoorResponse response) {
            if (isViewAttached()) {
                getView().setupApiKey(response.getDoors());
            }
        }

        @Override
        public void onError(ApiError error) {
            if (!isViewAttached()) return;
            getView().showError(Utils.getString(context, R.string.common_error));
        }

        @Override
        public void onCustomServerError(ServerErrorResponse response) {
            if (isViewAttached()) {
                getView().showError(response.getMessage());
            }
        }
    };

    /**
     * Returns null when the current user is not a guest on this reservation, and that null is then
     * sent to the key API as the guest id.
     */
    public String getGuestIdForCurrentUser(final ReservationModel reservationModel) {
        GuestModel guest = reservationModel.getGuestByUserId(preferences.getCurrentUser().getUserId());
        if (guest != null) {
            return guest.getId();
        }
        return null;
    }

    public void setupGodoDoors(final ReservationModel reservationModel) {
        keyApi.getGodoDoors(reservationModel.getHotelId(), preferences.getCurrentUser().getUserId(), getGuestIdForCurrentUser(reservationModel)).enqueue(doorResponse);
    }

    public void setupTesaPinDoors(final ReservationModel reservationModel) {
        // Unlike the other two providers, the Tesa pin-code request also sends the reservation id.
        keyApi.getTesaPinCodeDoors(reservationModel.getHotelId(), preferences.getCurrentUser().getUserId(), getGuestIdForCurrentUser(reservationModel), reservationModel.getId()).enqueue(doorResponse);
    }

    public void setupHotekDoors(final ReservationModel reservationModel) {
        keyApi.getHotekDoors(reservationModel.getHotelId(), preferences.getCurrentUser().getUserId(), getGuestIdForCurrentUser(reservationModel)).enqueue(doorResponse);
    }
}
