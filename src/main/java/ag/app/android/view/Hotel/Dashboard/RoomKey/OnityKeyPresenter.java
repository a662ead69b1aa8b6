/*
 * Drives the room-key screen through a polling loop: fetchOnityKeychainHealth shows any cached
 * keychain status, asks the keychain API for the current one, and passes it to
 * handleFetchedOnityEndpointHealth. That method updates the view, starts authorization through
 * startAuth, and schedules another fetch through RefetchOnityKeyHealth when one is needed. After
 * authorization, the activation call in startAuth also fetches again. unlockDoor starts a scan
 * whose delegate objects call back into handleDevicesReturned and handleScanError, which open the
 * first door found and report the result. The booking field and the pending refetch task are
 * shared by these paths, and attachView must run before the key utilities are used because it
 * gives them the application context.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.onity.OnityActivateRequest;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityErrorConverter;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import com.brivono.fs.trframework.TRDevice;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;
import com.brivono.fs.trframework.TRFrameworkError;
import com.brivono.fs.trframework.TRSyncType;

public final class OnityKeyPresenter extends BasePresenter<RoomKeyView> {
    /**
     * Single-permit semaphore; handleFetchedOnityEndpointHealth releases a permit on both of its
     * exit paths.
     */
    public final Semaphore semaphore = new Semaphore(1);

    @Inject
    public Context context;
    @Inject
    public KeyDb keyDb;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    /**
     * Holds the most recently started refetch task, so cancelAsyncTask can stop the pending poll.
     */
    public RefetchOnityKeyHealth refetchOnityKeyHealth = null;
    /**
     * Set on every fetch and read again by the refetch task and the activation callbacks, so
     * repeated polls use the same reservation.
     */
    public ReservationModel booking;

    @Inject
    public OnityKeyPresenter() {
    }

    @Override
    public void attachView(RoomKeyView view) {
        super.attachView(view);
        // Passes the application context rather than the injected one, so the key utilities never
        // hold on to a screen-scoped context.
        OnityUtils.setApplicationContext(context.getApplicationContext());
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * cancel(true) interrupts the sleep in doInBackground, and AsyncTask skips onPostExecute for a
     * cancelled task, so the scheduled fetch does not run.
     */
    public void cancelAsyncTask() {
        if (refetchOnityKeyHealth != null) {
            refetchOnityKeyHealth.cancel(true);
        }
    }

    /**
     * Shows the cached status first when it is already final, then always asks the server; the
     * response decides whether to cache, update the view, or retry.
     */
    public void fetchOnityKeychainHealth(final ReservationModel booking) {
        this.booking = booking;
        final User currentUser = preferences.getCurrentUser();
        // Without a user or booking, nothing is scheduled, so polling stops here.
        if (currentUser == null || booking == null) {
            logger.logE(String.format("%s: %s", "OnityKeyTag", "error in fetch, user: " + currentUser + "and booking: " + booking));
            if (isViewAttached())
                getView().showNoKeysFound();
            return;
        }
        final String guestId = this.booking.getGuestId(currentUser.getUserId());
        OnityKeyChainHealth previouslyFetchedInfo = null;
        try {
            // The cache key is "ONITY_KEY" plus the guest id; a failed read leaves the value null,
            // and it is then treated as "no cache".
            previouslyFetchedInfo = (OnityKeyChainHealth) keyDb.db.getData("ONITY_KEY" + guestId, OnityKeyChainHealth.class);
        } catch (Exception e) {
            // nothing stored yet for this guest
        }
        // A cached final status is shown at once with autoPopulated true, so this call never
        // schedules a refetch itself; the network call below still runs.
        boolean isFinal = previouslyFetchedInfo != null && "ActiveKeychainWithIssuedCredential".equals(previouslyFetchedInfo.getEndpointStatus());
        if (isFinal) {
            handleFetchedOnityEndpointHealth(previouslyFetchedInfo, true);
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId:", currentUser.getUserId());
            jsonObject.put("DevId:", preferences.getDevId());
            jsonObject.put("guestId:", booking.getGuestId(currentUser.getUserId()));
            jsonObject.put("hotelId:", booking.getHotelId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final OnityKeyChainHealth OnityKeyHealthLocal;
        // Final copy so the anonymous callback can tell whether a cached value existed when the
        // request was sent.
        OnityKeyHealthLocal = previouslyFetchedInfo;
        keychainApi.getOnityKeyChainHealth(currentUser.getUserId(), "AG.User", preferences.getDevId(), guestId, booking.getHotelId()).enqueue(new ApiCallbackWithRetry<OnityKeyChainHealth>() {


            @Override
            public void onSuccess(OnityKeyChainHealth onityKeyChainHealth) {

                // With the view detached, the response is dropped without caching and no further
                // fetch is scheduled, so polling ends.
                if (isViewAttached()) {
                    // A timed-out endpoint is not cached; the fetch is retried after the server's
                    // delay, for example requestDelay 30 gives another fetch 30 s later.
                    if (onityKeyChainHealth != null && onityKeyChainHealth.getStatus() != null && onityKeyChainHealth.getStatus().equals("TimedOutEndpoint")) {
                        startFetchHealthTask(onityKeyChainHealth.getRequestDelay());
                    } else {
                        // Every other response is cached under the guest id, so the next fetch can
                        // show it before the network answers.
                        keyDb.storeOnityKey(guestId, onityKeyChainHealth);
                        //updating info ui
                        if (onityKeyChainHealth != null) {
                            if (!(OnityKeyHealthLocal != null && "ActiveKeychainWithIssuedCredential".equals(OnityKeyHealthLocal.getEndpointStatus()))) {
                                handleFetchedOnityEndpointHealth(onityKeyChainHealth, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // nothing was stored before, so there are no keys to show


                if (OnityKeyHealthLocal == null) {
                    // When a cached value exists, the error is ignored and no retry is scheduled,
                    // so polling stops.
                    if (isViewAttached())
                        getView().showNoKeysFound();
                }
            }

        });
    }

    public void setOnityKeyLoadingStatus(int percentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(percentage);
        }
    }

    /**
     * Maps endpointStatus to a view update and a next step; autoPopulated true marks cached data
     * and suppresses every refetch this method would schedule. The default wait is 5 s.
     */
    public void handleFetchedOnityEndpointHealth(OnityKeyChainHealth body, boolean autoPopulated) {
        logger.logI(String.format("%s: %s", "OnityKeyTag", "HandleFetchOnityEndpointHealth"));

        int secondsToWait = 5;
        boolean fetchNeeded = false;

        // A blank status gets a retry in 5 s, unless the data came from the cache.
        if (TextUtils.isBlank(body.getEndpointStatus())) {
            semaphore.release();
            if (!autoPopulated) {
                startFetchHealthTask(secondsToWait);
            }
            return;
        }

        switch (body.getEndpointStatus()) {
            case "ActiveKeychainWithIssuedCredential":
                // Unlocking starts only when the view is attached and the device is already
                // authorized; otherwise authorization runs and another fetch is scheduled.
                if (isViewAttached() && OnityUtils.hasAuthorizedWithServer()) {
                    setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
                    // Cancels any pending refetch before unlocking, so a late poll does not
                    // restart the fetch cycle.
                    cancelAsyncTask();
                    Log.d("TAGGING", "call cancelAsyncTask");

                    getView().startUnlocking();
                } else {
                    logger.logI(String.format("%s: %s", "OnityKeyTag", "KeyChainIssued but not Authorized"));
                    startAuth(body.getVerificationCode());
                    fetchNeeded = true;
                }
                break;
            case "ActiveKeychainMissingCredentials":
            case "ActiveKeychainWithIssuingCredential":
                setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
                // Once authorized, the activation callback refetches, so no task is scheduled.
                fetchNeeded = !OnityUtils.hasAuthorizedWithServer();
                startAuth(body.getVerificationCode());
                break;
            // A refetch is scheduled only when not yet authorized. Otherwise polling resumes
            // through startAuth's activation callback.
            case "ReceivedEndpoint":
                setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
                if (isViewAttached())
                    getView().postDoorUnlockSession("SetupEndpoint");
                // The cancel happens before the end of the method, so a task scheduled there for
                // an unauthorized device is not affected.
                cancelAsyncTask();
                Log.d("TAGGING", "call cancelAsyncTask");
                fetchNeeded = !OnityUtils.hasAuthorizedWithServer();
                startAuth(body.getVerificationCode());
                break;
            case "TimedOutEndpoint": {
                // Uses the server's delay instead of the default 5 s.
                secondsToWait = body.getRequestDelay();
                fetchNeeded = true;
                break;
            }
            case "KeyRevoked":
                setOnityKeyLoadingStatus(body.getEndpointStatusPercentage());
                if (isViewAttached())
                    getView().showKeysRevoked();
                keyDb.db.clearData("ONITY_KEY" + preferences.getCurrentUser().getUserId());
                // A revoked key keeps being polled every 5 s, so a reissued key is picked up.
                fetchNeeded = true;
                break;
            default:
                // Any unrecognised status is polled again after 5 s.
                fetchNeeded = true;
        }

        semaphore.release();

        // Example: a fresh "ActiveKeychainMissingCredentials" response on an unauthorized device
        // gives fetchNeeded true and a new fetch in 5 s.
        if (fetchNeeded && !autoPopulated) {
            startFetchHealthTask(secondsToWait);
        }
    }

    /**
     * Looks for the door in range; the doors found go to handleDevicesReturned, which opens the
     * first one.
     */
    public void unlockDoor() {
        logger.logI(String.format("%s: %s", "OnityKeyTag", "unlockDoor"));
        OnityUtils.startScan(new DoorsChangedDelegate(this), new ScanStartedDelegate(this),
                null, new ScanErrorDelegate(this));
    }

    /**
     * Receives the scan results as a raw list whose elements are cast to TRDevice; nothing happens
     * when the view is detached.
     */
    void handleDevicesReturned(ArrayList devices) {
        Log.d("OnityKeyPresenter", "handleDevicesReturned: ");
        logger.logI(String.format("%s: %s", "OnityKeyTag", "handleDevicesReturned"));
        if (isViewAttached()) {
            // A full key sync starts whether or not any device was found; its result is only
            // logged and does not gate opening the door.
            OnityUtils.updateKey(false, TRSyncType.TRSyncTypeFull, error -> {
                Log.d("OnityKeyPresenter", "onComplete: ");
                logger.logI(String.format("%s: %s", "OnityKeyTag", "Updatekey onComplete"));
            });
            // Only the first device is used, and the scan is stopped before it is opened.
            if (!devices.isEmpty()) {
                TRDevice device = (TRDevice) devices.get(0);
                OnityUtils.stopScan();
                logger.logI(String.format("%s: %s", "OnityKeyTag", "OpenOnityDoor"));
                final OnityUtils.ErrorDelegate openDelegate = error -> {
                    if (isViewAttached()) {
                        Log.d("OnityKeyPresenter", "onComplete: ");
                        logger.logI(String.format("%s: %s", "OnityKeyTag", "openDevice onComplete"));
                        if (error == null) {
                            getView().doorUnlocked();
                        } else {
                            TRFrameworkError frameworkError = error.frameworkError;
                            // framework error code 6 is not treated as an unlock failure
                            if (frameworkError != null && frameworkError.intVal() != 6) {
                                // Linear search of OnityErrorConverter for a matching code,
                                // falling back to NotApplicable; the result is used only for
                                // logging.
                                int errorCode = error.frameworkError.intVal();
                                try {
                                    OnityErrorConverter converter = OnityErrorConverter.NotApplicable;
                                    for (OnityErrorConverter candidate : OnityErrorConverter.values()) {
                                        if (candidate.getCode() == errorCode) {
                                            converter = candidate;
                                            break;
                                        }
                                    }
                                    logger.logE("error in onitykey: " + converter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // After a failed unlock, health is refetched in 10 s and the view
                                // gets a generic error. An error with no framework error, or with
                                // code 6, leaves the view without any result.
                                startFetchHealthTask(10);
                                getView().doorUnlockedError("error unlocking door");
                            }
                        }
                    }
                };
                OnityUtils.openDoor(device, "1234", openDelegate);
            } else if (booking != null) {
                // With no device found, the failure is only logged, and the view is not told.
                logger.logE("OnityKeyPresenter" + " found no devices for booking " + booking.getId());
            }
        }
    }

    /**
     * Only logs: no scan error reaches the view. A null error would throw NullPointerException at
     * error.message.
     */
    void handleScanError(TRError error) {
        Log.d("OnityKeyPresenter", "Scan error: " + error.message);
        logger.logI(String.format("%s: %s", "OnityKeyTag", "Scan error: " + error.message));
        if (error.frameworkError == TRFrameworkError.TRFrameworkErrorDiscoveryCancelled) {
            Log.d("OnityKeyPresenter", "Discovery cancelled error, ignoring it");
            logger.logI(String.format("%s: %s", "OnityKeyTag", "Discovery cancelled error, ignoring it"));
        }
    }

    public void startFetchHealthTask(int secondsToWait) {
        Log.d("TAGGING", "tryReFetchKeyHealth");
        // Replaces the reference without cancelling the task it held, so cancelAsyncTask reaches
        // only the newest task.
        refetchOnityKeyHealth = new OnityKeyPresenter.RefetchOnityKeyHealth();
        refetchOnityKeyHealth.execute(secondsToWait);
    }

    /**
     * Inner, non-static class, so it reads the presenter's current booking and view state when it
     * finishes.
     */
    public class RefetchOnityKeyHealth extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... seconds) {
            try {
                // Multiplying by 1000L makes the product long, so large delays do not overflow
                // int; for example, 5 gives 5000 ms.
                Thread.sleep(seconds[0] * 1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the sleep; it fetches only if the view is still
            // attached and the task was not cancelled.
            if (isViewAttached() && !isCancelled()) {
                Log.d("TAGGING", "init ReFetchKeyHealth");
                fetchOnityKeychainHealth(booking);
            }
        }
    }

    /**
     * If the device is not yet authorized, it authorizes with the verification code and only logs
     * the result; the next fetch comes from the caller's schedule. If it is authorized, it
     * activates the key on the server, and both success and error fetch again, which is how
     * polling resumes.
     */
    public void startAuth(String verificationCode) {
        try {
            logger.logI(String.format("%s: %s", "OnityKeyTag", "start auth"));

            if (!OnityUtils.hasAuthorizedWithServer()) {
                OnityUtils.authorize(verificationCode, new OnityUtils.ErrorDelegate() {

                    @Override
                    public void onComplete(TRError error) {
                        Log.d("OnityKeyPresenter", "onComplete: ");
                        // An invalidated authorization is recognised by comparing the enum's name,
                        // ignoring case; any other outcome is only logged on success.
                        if (error == null || error.frameworkError == null || !error.frameworkError.toString().equalsIgnoreCase("TRFrameworkErrorAuthorizationInvalidated")) {
                            if (error == null) {
                                logger.logI(String.format("%s: %s", "OnityKeyTag", "successful Auth"));
                            }

                        } else {
                            // Clears the stored authorizations after an invalidation; the
                            // completion is only logged.
                            TRFramework.sharedInstance.removeAuthorizations(new TRFramework.TRErrorDelegate() {
                                @Override
                                public void onComplete(TRError error) {
                                    logger.logI(String.format("%s: %s", "OnityKeyTag", "removed auths"));
                                }
                            });
                        }
                    }
                });


            } else {
                // The activation request is built from the dev id and the current user's id.
                keychainApi.activateOnityKey(new OnityActivateRequest("AG.User", preferences.getDevId(), preferences.getCurrentUser().getUserId())).enqueue(new ApiCallback<Void>() {
                    @Override
                    public void onCustomServerError(ServerErrorResponse error) {

                    }

                    @Override
                    public void onSuccess(Void response) {
                        fetchOnityKeychainHealth(booking);
                    }

                    @Override
                    public void onError(ApiError error) {

                        fetchOnityKeychainHealth(booking);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, such as a null current user in the activation branch, is logged here,
            // and no refetch is scheduled.
            logger.logE(String.format("%s: %s", "OnityKeyTag", "Error in authorize: " + e));
        }
    }
}
