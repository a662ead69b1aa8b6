/*
 * Drives the Salto room-key screen by fetching the key health for a booking, showing any cached
 * copy from KeyDb first and then querying KeychainApi, and mapping each status to a view call such
 * as a progress percentage, no keys, revoked or start unlocking. While keys are not yet created,
 * or the endpoint times out, a background task sleeps five seconds and calls the fetch again.
 * Polling ends on SaltoKeysCreated, on cancellation, on view detach, or when a result is dropped.
 * Lock results arrive as EventBus messages on the main thread and become unlock, vibration or
 * error screens, so attachView must run before any events are expected.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Event.Key.Salto.SaltoLockEventMessage;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Salto.SaltoKeyHealth;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.oblevex.justinmobile.sdk.ble.JustinBle;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final public class SaltoKeyPresenter extends BasePresenter<RoomKeyView> {

    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public Preferences preferences;

    @Inject
    public KeyDb keyDb;

    @Inject
    public ProminentDisclosureHelper helper;

    public final Semaphore semaphore = new Semaphore(1);
    public JustinBle justinBle;

    /**
     * Set only when a health result reports SaltoKeysCreated.
     */
    public String keyId;
    /**
     * Kept so the delayed re-fetch task can run the fetch again for the same booking.
     */
    public ReservationModel booking;
    /**
     * Stays null until the first re-fetch is scheduled. Each startFetchHealthTask call replaces
     * it, so cancelAsyncTask reaches only the most recently scheduled task.
     */
    public ReFetchSaltoKeyHealth reFetchSaltoKeyHealth = null;

    @Inject
    public SaltoKeyPresenter() {
    }

    @Override
    public void attachView(RoomKeyView view) {
        super.attachView(view);
        // Registers onSaltoLockEventMessage; detachView unregisters it, so attach and detach calls
        // must alternate or EventBus rejects a second registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * cancel(true) also interrupts the five-second sleep; onPostExecute then checks isCancelled
     * and skips the re-fetch.
     */
    public void cancelAsyncTask(){
        if(reFetchSaltoKeyHealth != null){
            reFetchSaltoKeyHealth.cancel(true);
        }
    }


    /**
     * The cached health is handled first with fromCache true, so it updates the view but never
     * schedules polling by itself. The API call then decides whether to store, show and keep
     * polling. With a null user or booking, only the no-keys view is shown.
     */
    public void fetchSaltoKeychainHealth(ReservationModel booking) {
        this.booking = booking;
        User user = preferences.getCurrentUser();
        if (user == null || booking == null) {
            logger.logE("could not find user or booking for Salto user");
            showNoKeysFound();
            return;
        }

        SaltoKeyHealth cachedHealth = null;
        try {
            // The cache key is "SALTO_KEY" plus the guest id, the same key written back in
            // onSuccess, so each fetch compares against the last stored result.
            cachedHealth = (SaltoKeyHealth) keyDb.db.getData("SALTO_KEY" + booking.getGuestId(preferences.getCurrentUser().getUserId()), SaltoKeyHealth.class);
        } catch (Exception e) {
            // a missing or unreadable cache entry is ignored; the health is fetched from the API below
        }
        final SaltoKeyHealth healthFromDbData = cachedHealth;
        // A cached entry with a blank key id is treated as no usable cache for display, but it is
        // still used for the comparison in onSuccess.
        if (healthFromDbData != null && !TextUtils.isBlank(healthFromDbData.getKeyId())) {
            handleFetchedSaltoEndpointHealth(healthFromDbData, true);
        }

        keychainApi.getSaltoKey(
                user.getUserId(),
                booking.getGuestId(user.getUserId()),
                user.getPhoneNumber(),
                user.getFirstName(),
                user.getLastName(),
                booking.getHotelId()
        ).enqueue(new ApiCallbackWithRetry<SaltoKeyHealth>() {

            @Override
            public void onSuccess(SaltoKeyHealth result) {

                // Dropping the result here also ends the polling chain, because no new task is
                // scheduled.
                if (!isViewAttached() || result == null) {
                    return;
                }

                // A timed-out endpoint is neither stored nor shown; only a retry five seconds
                // later is scheduled.
                if (result.getSaltoKeyHealthStatus() != null && result.getSaltoKeyHealthStatus().equals("TimedOutEndpoint")) {
                    startFetchHealthTask();
                } else {
                    // Stores and shows the API result only when nothing was cached or the key id
                    // or status changed. A result matching the cached key id and status, or with a
                    // null key id while a cache exists, is dropped, which also ends polling.
                    if (healthFromDbData == null ||
                            (result.getKeyId() != null &&
                                    (!result.getKeyId().equals(healthFromDbData.getKeyId()) ||
                                            (result.getSaltoKeyHealthStatus() != null &&
                                                    !result.getSaltoKeyHealthStatus().equals(healthFromDbData.getSaltoKeyHealthStatus()))))) {
                        try {
                            // A storage failure is only printed; the result is still shown and
                            // polling continues.
                            keyDb.db.putData("SALTO_KEY" + booking.getGuestId(preferences.getCurrentUser().getUserId()), result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // fromCache is false, so any status other than SaltoKeysCreated schedules
                        // the next poll.
                        handleFetchedSaltoEndpointHealth(result, false);

                    }
                }
            }

            // Errors reach the view only when nothing was cached. Otherwise the cached state stays
            // on screen, and because no task is scheduled, polling stops.
            @Override
            public void onError(ApiError error) {

                // if no cached data found
                if (healthFromDbData == null) {
                    String errorMsg = "could not get health for Salto user with user id: " + user.getUserId() + "and error: " + error.getMessage();
                    logger.logE(errorMsg);
                    showNoKeysFound();
                }
            }
        });
    }

    public void startFetchHealthTask() {
        Log.d("TAGGING", "tryReFetchKeyHealth");
        reFetchSaltoKeyHealth = new ReFetchSaltoKeyHealth();
        reFetchSaltoKeyHealth.execute();
    }

    /**
     * A blank status becomes "" and takes the default branch, which changes nothing on screen but
     * still polls. For example, IssuingSaltoKeys at 40 percent calls showKeysPercentageLoader(40),
     * releases the permit, and schedules a fetch five seconds later. NoKeys and SaltoKeysRevoked
     * also keep polling when they come from the API.
     */
    public void handleFetchedSaltoEndpointHealth(SaltoKeyHealth result, boolean fromCache) {
        String status = "";
        boolean keepPolling = true;
        if (!TextUtils.isBlank(result.getSaltoKeyHealthStatus())) {
            status = result.getSaltoKeyHealthStatus();
        }

        switch (status) {
            case "IssuingSaltoKeys":
            case "UnableToFindCheckedInGuest":
            case "MissingSaltoKeys":
                setSaltoKeyLoadingStatus(result.getSaltoKeyHealthStatusPercentage());
                break;
            case "NoKeys":
                showNoKeysFound();
                break;
            case "SaltoKeysCreated":
                setSaltoKeyLoadingStatus(result.getSaltoKeyHealthStatusPercentage());
                // Stored so later unlock handling can refer to the created key.
                keyId = result.getKeyId();
                if (isViewAttached()) {
                    getView().startUnlocking();
                }

                // Stops any task still queued from an earlier poll, so no re-fetch runs after the
                // keys exist.
                cancelAsyncTask();
                Log.d("TAGGING", "call cancelAsyncTask");

                keepPolling = false;
                break;
            case "SaltoKeysRevoked":
                setSaltoKeyLoadingStatus(result.getSaltoKeyHealthStatusPercentage());
                if (isViewAttached()) {
                    getView().showKeysRevoked();
                }
                break;
            case "":
            default:
                break;
        }

        semaphore.release();

        // re-fetch until the keys are created, unless the response came from cache
        if (!keepPolling || fromCache) {
            return;
        }

        startFetchHealthTask();
    }

    /**
     * The percentage from the health result is passed to the view unchanged, and the call is
     * skipped when no view is attached.
     */
    public void setSaltoKeyLoadingStatus(int percentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(percentage);
        }
    }

    public void showNoKeysFound() {
        if (!isViewAttached()) {
            return;
        }
        getView().showNoKeysFound();
    }

    /**
     * doInBackground only sleeps off the main thread. onPostExecute runs on the main thread, which
     * is where the fetch and view calls happen.
     */
    public final class ReFetchSaltoKeyHealth extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // Stops the chain once the view is gone or the task was cancelled, so a fetch never
            // starts for a detached screen.
            if (isViewAttached() && !isCancelled()) {

                Log.d("TAGGING", "init ReFetchKeyHealth");

                fetchSaltoKeychainHealth(booking);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the message on the UI thread, so view methods can be called
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaltoLockEventMessage(SaltoLockEventMessage message) {

        Log.d("SaltoTest", "SaltoLockEventMessage");

        logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage" + message.getLockResult()));

        // Blank lock results are ignored, and unrecognised values match no case and do nothing.
        if (!TextUtils.isBlank(message.getLockResult())) {

            if (isViewAttached()) {
                switch (message.getLockResult()) {

                    case "PeripheralFound":
                        logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: PeripheralFound"));
                        Log.d("SaltoTest", "showUnlockingDoors");
                        if (isViewAttached()) {
                            getView().showUnlockingDoors(0);
                        }
                        break;

                    case "Success":
                        logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: Success"));

                        Result result = message.getResult();

                        Log.d("SaltoTest", "handleUnlockDoorSucces: " + result.toString() + " result: " + result.opResult);

                        // opResult 3 shows the invalid-key error, and 2 marks the door unlocked
                        // and vibrates for 100 ms. Any other value shows nothing.
                        if (result.opResult == 3) {
                            showError(Utils.getString(context, R.string.key_invalidKeyError));
                        } else if (result.opResult == 2) {
                            Log.d("SaltoTest", "showUnlockingDoors");


                            if (!isViewAttached()) return;
                            getView().doorUnlocked();
                            getView().vibrate(100);
                        }

                        break;

                    case "Failure":

                        logger.logI(String.format("%s: %s", "SaltoKeyService", "SaltoLockEventMessage: Failure"));

                        JustinException exception = message.getJustinException();

                        boolean hasBluetoothPermission = false;

                        Log.e("SaltoTest", "exception: " + exception.getMessage() + " code: " + exception.errorCode);

                        logger.logE(String.format("%s: Exception of type %d, reason: %s", "SaltoKeyPresenter", exception.errorCode, exception.getMessage()));

                        // 410 shows a fixed timeout text, while 405, 416, 506 and 507 show the
                        // no-Bluetooth screen. 502 shows the location prompt, and every other code
                        // shows the invalid-key error.
                        switch (exception.errorCode) {
                            case 410:
                                if (!isViewAttached()) return;
                                showError("Timeout has been reached");
                                break;

                            case 405:
                            case 416:
                            case 506:
                            case 507: {
                                // On API 31 and above the runtime Bluetooth connect, scan and
                                // advertise permissions are checked. Below API 31,
                                // hasBluetoothPermission stays false.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                        hasBluetoothPermission = helper.hasPermission(Manifest.permission.BLUETOOTH) && helper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN);
                                    } else {
                                        // SDK is Version 31 or higher
                                        hasBluetoothPermission = helper.hasPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                                                helper.hasPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                                                helper.hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE);
                                    }
                                }

                                // The permission result only goes into this log line; it does not
                                // change which screen is shown.
                                logger.logE("error in Salto Bluetooth " + "ErrorCode: " + exception.errorCode + " ErrorMessage: " + exception.getMessage() + "hasBluetooth: " + hasBluetoothPermission);
                                if (isViewAttached()) {
                                    getView().showNoBluetoothConnection();
                                }

                                break;
                            }

                            case 502: {
                                Log.e("SaltoTest", "ErrorCode: " + exception.errorCode + " ErrorMessage: " + exception.getMessage());
                                if (isViewAttached()) {
                                    getView().showNoLocationActive();
                                }

                                break;
                            }

                            default: {
                                showError(Utils.getString(context, R.string.key_invalidKeyError));
                                Log.e("SaltoTest", "ErrorCode: " + exception.errorCode + " ErrorMessage: " + exception.getMessage());
                                break;
                            }
                        }

                        break;

                }
            }
        }
    }

    /**
     * Every lock error goes through doorUnlockedError, and the call does nothing when no view is
     * attached.
     */
    public void showError(String errorMessage) {
        Log.d("SaltoTest", "showUnlockingDoors");

        if (!isViewAttached()) return;
        getView().doorUnlockedError(errorMessage);
    }


}
