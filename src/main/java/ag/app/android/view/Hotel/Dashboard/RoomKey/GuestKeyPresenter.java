/*
 * Loads the guest room key status for a reservation and moves the room key view through its
 * states: a cached status is shown at once, then the keychain API is asked for a fresh one. Each
 * accepted response is cached under "GUEST_KEY" plus the user id and mapped by
 * handleGuestKeyEndpoint to a loader, an active key, a revoked key or a no-integration screen.
 * Network results that still need polling schedule a RefetchGuestKeyHealthTask, which waits three
 * seconds and calls getGuestKeyHealth again with the stored booking. The cycle ends once a result
 * stops it, the view detaches, a call fails or the task is cancelled.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.GuestKey.GuestKeyEndpointHealth;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

public final class GuestKeyPresenter extends BasePresenter<RoomKeyView> {

    /**
     * ===============================================================================================================
     * Variables
     * ===============================================================================================================
     */
    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public AGLogger logger;

    @Inject
    public Gson gson;

    @Inject
    public KeyDb keyDb;

    /**
     * The most recently scheduled poll; each new schedule replaces the reference without
     * cancelling the earlier task, and cancelling this one stops its refetch.
     */
    @Nullable
    public RefetchGuestKeyHealthTask refetchGuestKeyHealthTask;
    /**
     * Reservation from the latest getGuestKeyHealth call; the refetch task reads it, so a new call
     * switches polling to the new reservation.
     */
    public ReservationModel booking;

    @Inject
    public GuestKeyPresenter() {
        refetchGuestKeyHealthTask = null;
    }

    /**
     * ===============================================================================================================
     * Endpoints
     * ===============================================================================================================
     */
    public final void getGuestKeyHealth(ReservationModel reservation) {
        // Stored before the null checks, so a null reservation is kept as the booking too.
        booking = reservation;
        User user = preferences.getCurrentUser();
        if (user == null || reservation == null) {
            if (isViewAttached()) {
                getView().showNoKeysFound();
            }
            return;
        }
        GuestKeyEndpointHealth cacheEndpointHealth = null;
        try {
            // Any failure reading the cache is swallowed and treated the same as having no cached
            // status.
            cacheEndpointHealth = (GuestKeyEndpointHealth) keyDb.db.getData("GUEST_KEY" + user.getUserId(), GuestKeyEndpointHealth.class);
        } catch (Exception ignored) {
        }
        if (cacheEndpointHealth != null && !TextUtils.isBlank(cacheEndpointHealth.getEndpointId())) {
            // fromCache is true, so the cached status only updates the view and never schedules a
            // poll; polling starts only from network results.
            handleGuestKeyEndpoint(cacheEndpointHealth, true);
        }
        String deviceId = preferences.getDevId();
        String guestId = reservation.getGuestId(user.getUserId());

        // Stays empty if formatting the name throws.
        String guestName = "";
        try {
            guestName = String.format("%s %s", user.getFirstName(), user.getLastName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Effectively final copy so the anonymous callback can compare against the cached status.
        GuestKeyEndpointHealth finalCacheEndpointHealth = cacheEndpointHealth;
        keychainApi.getGuestKeyEndpointHealth(user.getUserId(), "AG.User", deviceId, guestName, guestId, reservation.getId(), user.getPhoneNumber(), reservation.getHotelId()).enqueue(new ApiCallback<GuestKeyEndpointHealth>() {
            @Override
            public void onSuccess(GuestKeyEndpointHealth endpointHealth) {
                // Without a view the response is neither cached nor handled, so polling stops
                // here.
                if (!isViewAttached()) {
                    return;
                }
                // These two statuses are dropped entirely: not cached, no view change and no
                // refetch, so polling ends on them.
                if (endpointHealth != null && endpointHealth.getEndpointStatus() != null && (
                        endpointHealth.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.UnableToFindEndpoint.name())
                                || endpointHealth.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.TimedOutEndpoint.name()))) {
                    return;
                }

                Log.d("GuestKey", "HealthBody: " + gson.toJson(endpointHealth));
                // Saved before deciding whether to refresh, so the next call's cache comparison
                // sees this result.
                keyDb.db.putData("GUEST_KEY" + user.getUserId(), endpointHealth);

                // The view is refreshed, and a key not yet issued is polled again, unless the cached
                // and the new result both show the issued key and the new description is blank or
                // unchanged: the view shows that key already.
                if (finalCacheEndpointHealth == null
                        || TextUtils.isBlank(finalCacheEndpointHealth.getDescription())
                        || endpointHealth == null
                        || !GuestKeyEndpointHealth.EndpointStatusType.ActiveKeychainWithIssuedCredential.name().equals(endpointHealth.getEndpointStatus())
                        || !GuestKeyEndpointHealth.EndpointStatusType.ActiveKeychainWithIssuedCredential.name().equals(finalCacheEndpointHealth.getEndpointStatus())
                        || (!TextUtils.isBlank(endpointHealth.getDescription())
                        && !endpointHealth.getDescription().equals(finalCacheEndpointHealth.getDescription()))) {
                    // When this branch is skipped, no refetch is scheduled either, so polling
                    // stops with the issued key on screen.
                    handleGuestKeyEndpoint(endpointHealth, false);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    // The no-keys screen replaces a cached status only when that status is not an
                    // issued credential; no refetch is scheduled after an error.
                    if (finalCacheEndpointHealth != null
                            && finalCacheEndpointHealth.getEndpointStatus() != null
                            && !finalCacheEndpointHealth.getEndpointStatus().equals(GuestKeyEndpointHealth.EndpointStatusType.ActiveKeychainWithIssuedCredential.name())) {
                        getView().showNoKeysFound();
                    }
                }
                logger.logE("Failed getting GuestKeyEndpointHealth, cause: " + error.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                // Only logged: the view is left unchanged and polling ends.
                logger.logE("Failed getting GuestKeyEndpointHealth, cause: " + error.getMessage());
            }
        });
    }

    /**
     * ===============================================================================================================
     * Guest Key Helpers
     * ===============================================================================================================
     */
    public final void handleGuestKeyEndpoint(GuestKeyEndpointHealth endpointHealth, boolean fromCache) {
        // A blank status, one that names no EndpointStatusType constant, or an empty result,
        // changes nothing on screen but still schedules a refetch for network results.
        GuestKeyEndpointHealth.EndpointStatusType endpoint;
        // Keep polling unless the key is active or the hotel has no key integration
        boolean shouldRefetchEndpoint = true;

        // Checking membership first keeps valueOf from throwing IllegalArgumentException on an
        // unknown status name.
        if (endpointHealth != null && !TextUtils.isBlank(endpointHealth.getEndpointStatus())
                && Arrays.stream(GuestKeyEndpointHealth.EndpointStatusType.values()).anyMatch(type -> type.name().equals(endpointHealth.getEndpointStatus()))) {
            endpoint = GuestKeyEndpointHealth.EndpointStatusType.valueOf(endpointHealth.getEndpointStatus());
            switch (endpoint) {
                // Any constant not listed below leaves the view unchanged and keeps
                // shouldRefetchEndpoint true.
                default:
                    break;
                case ReceivedEndpoint:
                case UnableToFindEndpoint:
                case ActiveKeychainMissingCredentials:
                    // The percentage from the response goes to the loader unchanged.
                    final int percentage = endpointHealth.getEndpointStatusPercentage();
                    if (isViewAttached()) {
                        getView().showKeysPercentageLoader(percentage);
                    }
                    break;
                case ActiveKeychainWithIssuedCredential:
                    if (isViewAttached()) {
                        getView().showActivateKey();
                    }
                    shouldRefetchEndpoint = false;
                    break;
                // A revoked key keeps polling, so a later status can still replace the revoked
                // screen.
                case RevokedKey:
                    if (isViewAttached()) {
                        getView().showKeysRevoked();
                    }
                    break;
                case ActiveKeychain:
                    if (isViewAttached()) {
                        getView().showNoKeyIntegrationOnHotel();
                    }
                    shouldRefetchEndpoint = false;
                    break;
            }
        }

        // Example: a network result of ReceivedEndpoint at 40 shows the loader at 40 and polls
        // again in about three seconds; the same status read from the cache shows the loader but
        // does not poll.
        if (shouldRefetchEndpoint && !fromCache) {
            Log.d("GuestKey", "Started Refetching");
            refetchGuestKeyHealthTask = new RefetchGuestKeyHealthTask();
            refetchGuestKeyHealthTask.execute();
        }
    }

    /**
     * Inner, non-static task so it can call back into the presenter; it keeps the presenter
     * referenced until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public final class RefetchGuestKeyHealthTask extends AsyncTask<Void, Void, Void> {

        /**
         * ===========================================================================================================
         * AsyncTask Methods
         * ===========================================================================================================
         */
        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Sets the poll interval: three seconds off the main thread, plus the time of the
                // network call.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupted sleep still completes normally, so onPostExecute still refetches
                // early.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Calling cancel on the stored task is the way to stop the polling loop.
            if (!isCancelled()) {
                Log.d("TAGGING", "init ReFetchKeyHealth");
                getGuestKeyHealth(booking);
            }
        }
    }
}
