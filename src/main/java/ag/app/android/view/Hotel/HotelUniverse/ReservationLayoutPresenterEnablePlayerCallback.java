/*
 * Handles the reply to a request that enables a notification player. On success it marks the
 * player active and enabled, stores it as the current player in the presenter's preferences, and
 * then notifies the view if one is attached. Both kinds of failure are only logged.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public class ReservationLayoutPresenterEnablePlayerCallback extends ApiCallback<Void> {
    final ReservationLayoutPresenter presenter;
    final Player player;

    public ReservationLayoutPresenterEnablePlayerCallback(ReservationLayoutPresenter reservationLayoutPresenter, Player player) {
        this.presenter = reservationLayoutPresenter;
        this.player = player;
    }

    @Override
    public void onSuccess(Void result) {
        this.player.setActive(true);
        this.player.setEnabled(true);
        this.presenter.preferences.setCurrentPlayer(this.player);
        // Preferences are updated before this check, so the stored player is current even when the
        // screen has already gone.
        if (this.presenter.getView() == null) {
            return;
        }
        this.presenter.getView().notificationsEnabled();
    }

    @Override
    public void onError(ApiError apiError) {
        Log.e("TAG", "", apiError);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e("TAG", "", serverErrorResponse);
    }
}
