/*
 * Keeps the backend's record of this device's OneSignal player in step with the app user and
 * caches the last known Player in Preferences. setupPlayer looks up the player by OneSignal user
 * id and app user id. A failed lookup registers a new player and then enables notifications; a
 * found player that is not logged in is updated through updatePlayer. setNotificationIsEnabled and
 * logoutUser work on the cached player, and setNotificationIsEnabled falls back to setupPlayer
 * when none is cached. Requests are enqueued asynchronously, errors are only logged, and the cache
 * is written only in success callbacks.
 */
package ag.app.android.Integration.OneSignal;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.util.Log;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import javax.inject.Inject;

public final class OneSignalManager {
    /**
     * Set by setupPlayer from the device state and read again by its nested callbacks when a new
     * player is created and cached.
     */
    public String mplayerId;

    @Inject
    public Preferences preferences;

    @Inject
    public V2BroadcastApi v2BroadcastApi;

    @Inject
    public OneSignalManager() {
    }

    /**
     * Sends the player's agent id and player id with the two flags; only once the server accepts
     * does it copy loggedIn and active onto the Player and save it as current, so a failed request
     * leaves both unchanged.
     */
    public final void updatePlayer(final Player player, final boolean active, final boolean loggedIn) {
        this.v2BroadcastApi.updatePlayer(player.getAgentId(), player.getPlayerId(), "AG.User", active, loggedIn).enqueue(new ApiCallback<Void>() {
            @Override // ag.app.android.Integration.api.ApiCallback
            public void onCustomServerError(ServerErrorResponse response) {
                Log.e("OneSignalManager", "", response);
            }

            @Override // ag.app.android.Integration.api.ApiCallback
            public void onError(ApiError error) {
                Log.e("OneSignalManager", "", error);
            }

            @Override // ag.app.android.Integration.api.ApiCallback
            public void onSuccess(Void result) {
                player.setLoggedIn(loggedIn);
                player.setActive(active);
                OneSignalManager.this.preferences.setCurrentPlayer(player);
            }
        });
    }

    /**
     * Sends the cached player as inactive and logged out; with no cached player nothing is sent,
     * and the cache changes only if the request succeeds.
     */
    public final void logoutUser() {
        if (this.preferences.getCurrentPlayer() != null) {
            updatePlayer(this.preferences.getCurrentPlayer(), false, false);
        }
    }

    /**
     * With a cached player, asks the server to turn notifications on or off and saves the new
     * state on success. With none cached, isEnabled is ignored and setupPlayer fetches or
     * registers the player instead.
     */
    public final void setNotificationIsEnabled(final User user, final boolean isEnabled) {
        final Player currentPlayer = this.preferences.getCurrentPlayer();
        if (currentPlayer != null) {
            this.v2BroadcastApi.enableNotifications(this.preferences.getCurrentPlayer().getPlayerId(), this.preferences.getCurrentPlayer().getAgentId(), "AG.User", isEnabled).enqueue(new ApiCallback<Void>() {
                @Override // ag.app.android.Integration.api.ApiCallback
                public void onCustomServerError(ServerErrorResponse response) {
                    Log.e("OneSignalManager", "", response);
                }

                @Override // ag.app.android.Integration.api.ApiCallback
                public void onError(ApiError error) {
                    Log.e("OneSignalManager", "", error);
                }

                @Override // ag.app.android.Integration.api.ApiCallback
                public void onSuccess(Void result) {
                    // Active is set to true whatever isEnabled is, so turning notifications off
                    // still leaves the player active.
                    currentPlayer.setActive(true);
                    currentPlayer.setEnabled(isEnabled);
                    OneSignalManager.this.preferences.setCurrentPlayer(currentPlayer);
                }
            });
        } else {
            setupPlayer(user);
        }
    }

    /**
     * Does nothing while OneSignal has no device state; otherwise starts the server lookup for
     * this device's player.
     */
    public final void setupPlayer(final User user) {
        OSDeviceState deviceState = OneSignal.getDeviceState();
        if (deviceState != null) {
            this.mplayerId = deviceState.getUserId();
            this.v2BroadcastApi.getPlayer(this.mplayerId, user.getUserId(), "AG.User").enqueue(new ApiCallback<Player>() {
                @Override // ag.app.android.Integration.api.ApiCallback
                public void onCustomServerError(ServerErrorResponse response) {
                    Log.e("OneSignalManager", "", response);
                }

                @Override // ag.app.android.Integration.api.ApiCallback
                public void onError(ApiError error) {
                    Log.e("OneSignalManager", "", error);
                    // No player could be fetched, so register a new one
                    OneSignalManager.this.v2BroadcastApi.createPlayer(user.getUserId(), null, OneSignalManager.this.mplayerId, "AG.User", "Android", user.getFirstName(), user.getLastName()).enqueue(new ApiCallback<Void>() {
                        @Override // ag.app.android.Integration.api.ApiCallback
                        public void onCustomServerError(ServerErrorResponse createResponse) {
                            Log.e("OneSignalManager", "", createResponse);
                        }

                        @Override // ag.app.android.Integration.api.ApiCallback
                        public void onError(ApiError createError) {
                            Log.e("OneSignalManager", "", createError);
                        }

                        @Override // ag.app.android.Integration.api.ApiCallback
                        public void onSuccess(Void result) {
                            // Builds the cached Player locally rather than fetching it again, with
                            // an empty first field and the flags false, true, false.
                            OneSignalManager.this.preferences.setCurrentPlayer(new Player("", user.getUserId(), OneSignalManager.this.mplayerId, "AG.User", "Android", user.getFirstName(), user.getLastName(), false, true, false));
                            // Runs after the cache write above so that setNotificationIsEnabled
                            // finds a cached player and sends the enable request instead of
                            // calling setupPlayer again.
                            OneSignalManager.this.setNotificationIsEnabled(user, true);
                        }
                    });
                }

                @Override // ag.app.android.Integration.api.ApiCallback
                public void onSuccess(Player player) {
                    // A null body or an already logged-in player is cached as received, null
                    // included; any other player is first updated to active and logged in, and is
                    // cached only if that update succeeds.
                    if (player == null || player.isLoggedIn()) {
                        OneSignalManager.this.preferences.setCurrentPlayer(player);
                    } else {
                        OneSignalManager.this.updatePlayer(player, true, true);
                    }
                }
            });
        }
    }
}
