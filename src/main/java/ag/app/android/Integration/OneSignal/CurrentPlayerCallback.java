/*
 * Handles the reply to a request for a OneSignal Player: both failure callbacks only log under the
 * OneSignalManager tag, and a successful result is saved as the current player in the manager's
 * preferences, the same store OneSignalManager reads the cached player from.
 */
package ag.app.android.Integration.OneSignal;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public final class CurrentPlayerCallback extends ApiCallback<Player> {
    private final OneSignalManager manager;

    public CurrentPlayerCallback(OneSignalManager manager) {
        this.manager = manager;
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onCustomServerError(ServerErrorResponse response) {
        Log.e("OneSignalManager", "", response);
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onError(ApiError error) {
        Log.e("OneSignalManager", "", error);
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onSuccess(Player player) {
        // The player is stored as received, with no null check in this callback.
        this.manager.preferences.setCurrentPlayer(player);
    }
}
