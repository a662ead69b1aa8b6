/*
 * Drives the room-key screen for one reservation. It reads the user's stored keychain, asks the
 * backend for the keychain's endpoint health, and turns each endpoint status into a view update,
 * an endpoint registration, a backend sync or the start of unlocking. Some statuses schedule a
 * ReFetchDormaKabaKeyChain task, which sleeps and then calls fetchDormaKabaKeyChain again, so
 * polling continues until a status stops it or the view detaches. EventBus events cancel the
 * pending task and restart the flow through getDormaKabaKey, and an access-granted unlock event
 * reports the unlock to the backend. The booking and user fields set by getDormaKabaKey are read
 * by every later step, and attachView must run first because it registers the subscriber and
 * resets the sync counter.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.DormaKaba.DormaKabaErrorMessageEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaKeySynchronizedMessage;
import ag.app.android.Event.Key.DormaKaba.DormaKabaReaderConnectEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent;
import ag.app.android.Event.Key.DormaKaba.UnregisteredDormaKabaEndpointEvent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.GuestCheckIn;
import ag.app.android.Model.User.User;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.quadarix.mapssdk.Utils;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public final class DormaKabaKeyPresenter extends BasePresenter<RoomKeyView> {
    /**
     * Holds a single permit, which handleFetchedDormaKabaEndpointHealth releases at the end of
     * every call.
     */
    public final Semaphore semaphore = new Semaphore(1);
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public KeyDb keyDb;
    @Inject
    public Gson gson;
    public User user;
    public ReservationModel booking;
    public AeroGuestApplication aeroGuestApplication;
    /**
     * Counts ActiveKeychainWithIssuedCredential responses that found no deployed key file. It is
     * reset on attach and on an unregistered-endpoint event, and once it passes 6 the screen shows
     * no keys.
     */
    public int handledEndpointSynchronizationCounter;
    /**
     * Holds only the most recently started delay task; cancelAsyncTask cancels that one.
     */
    public ReFetchDormaKabaKeyChain reFetchDormaKabaKeyChain = null;

    @Inject
    public DormaKabaKeyPresenter() {
    }

    /**
     * Entry point and restart point for every event handler. It bails out to the no-keys view when
     * the user, booking or device id is missing. An issued keychain from the local store is
     * handled at once with fromCache true, so unlocking can start without waiting for the network
     * and no poll is scheduled from the cached copy; the backend fetch still runs afterwards.
     */
    public void getDormaKabaKey(ReservationModel bookian) {
        booking = bookian;
        user = preferences.getCurrentUser();
        String androidDeviceId = preferences.getDevId();

        if (user == null || booking == null || TextUtils.isBlank(androidDeviceId)) {
            showNoKeysFound();
            return;
        }

        DormaKabaKeyChain dormaKabaKeyChain = keyDb.getDormaKabaChainInfo(user.getUserId());

        boolean isIssuedDormaKabaKeyChain = dormaKabaKeyChain != null && "ActiveKeychainWithIssuedCredential".equals(dormaKabaKeyChain.getEndpointStatus());
        if (isIssuedDormaKabaKeyChain) {
            handleFetchedDormaKabaEndpointHealth(dormaKabaKeyChain, true);
        }

        fetchDormaKabaKeyChain();
    }

    /**
     * Needs user and booking set by getDormaKabaKey. The stored keychain is read before the
     * request so the callback can tell whether getDormaKabaKey already acted on an issued cached
     * keychain.
     */
    public void fetchDormaKabaKeyChain() {
        String androidDeviceId = preferences.getDevId();
        DormaKabaKeyChain storedDormaKabaKeyChain = keyDb.getDormaKabaChainInfo(user.getUserId());
        keychainApi.getDormaKabaKeyChainHealth(
                user.getUserId(),
                "AG.User",
                androidDeviceId,
                booking.getGuestId(preferences.getCurrentUser().getUserId()),
                booking.getId(),
                user.getPhoneNumber(),
                booking.getHotelId()
        ).enqueue(new ApiCallbackWithRetry<DormaKabaKeyChain>() {

            @Override
            public void onSuccess(DormaKabaKeyChain dormaKabaKeyChain) {
                if (!isViewAttached()) return;
                // A timed-out endpoint is not stored. Polling resumes after the server-given
                // delay, and startFetchEndpointHealthTask turns a delay of 0 into 5 seconds.
                if (dormaKabaKeyChain != null && dormaKabaKeyChain.getEndpointStatus() != null && dormaKabaKeyChain.getEndpointStatus().equals("TimedOutEndpoint")) {
                    startFetchEndpointHealthTask(dormaKabaKeyChain.getRequestDelay());
                } else {
                    // Any other response replaces the stored keychain for this user, including a
                    // null one.
                    keyDb.storeDormaKabaChainInfo(user.getUserId(), dormaKabaKeyChain);
                    if (dormaKabaKeyChain != null) {
                        preferences.setDormaKabaEndpointId(dormaKabaKeyChain.getEndpointId());
                        Log.d("DormaKabaTest", "getDormaKabaKey api response dormaKabaKeyChain: " + gson.toJson(dormaKabaKeyChain));
                        // an issued keychain from the local store was already handled in getDormaKabaKey
                        boolean isIssuedDormaKabaKeyChain = storedDormaKabaKeyChain != null && "ActiveKeychainWithIssuedCredential".equals(storedDormaKabaKeyChain.getEndpointStatus());
                        if (!isIssuedDormaKabaKeyChain) {
                            handleFetchedDormaKabaEndpointHealth(dormaKabaKeyChain, false);
                        }

                    }

                }
            }

            @Override
            public void onError(ApiError apiError) {
                Log.d("DormaKabaTest", "getDormaKabaKey apiError: " + apiError.getMessage());
                // When a keychain is already stored, the screen keeps what it shows; only a
                // failure with nothing stored shows no keys.
                if (storedDormaKabaKeyChain == null) {
                    showNoKeysFound();
                }
            }
        });
    }

    /**
     * Maps one endpoint status to UI and follow-up work. tryFetchKeyAgain starts true and is
     * cleared by the cases that hand control elsewhere: registration, sync, unlock or the sync
     * limit. Every other status, including a blank one, schedules another health fetch after
     * requestDelay seconds unless the keychain came from the cache.
     */
    public void handleFetchedDormaKabaEndpointHealth(final DormaKabaKeyChain dormaKabaKeyChain, final boolean fromCache) {
        Log.d("DormaKabaTest", "handleFetchedDormaKabaKeyChain dormaKabaKeyChain: " + gson.toJson(dormaKabaKeyChain));
        // Default poll interval in seconds; only TimedOutEndpoint overrides it.
        int requestDelay = 5;
        boolean tryFetchKeyAgain = true;
        if (!TextUtils.isBlank(dormaKabaKeyChain.getEndpointStatus())) {
            switch (dormaKabaKeyChain.getEndpointStatus()) {
                case "ReceivedEndpoint":
                    // for post audit logs: register endpoint device
                    // show loader and wait for fetch key health
                    if (isViewAttached()) {
                        getView().postDoorUnlockSession("SetupEndpoint");
                    }
                    tryFetchKeyAgain = false;
                    setDormaKabaKeyLoadingStatus(dormaKabaKeyChain.getEndpointStatusPercentage());
                    // Registration takes the place of polling for this pass, since
                    // tryFetchKeyAgain was cleared above.
                    aeroGuestApplication.registerDormaKabaEndpoint(dormaKabaKeyChain.getEndpointId());
                    break;
                case "UnableToFindEndpoint":
                case "ActiveKeychainMissingCredentials":
                    setDormaKabaKeyLoadingStatus(dormaKabaKeyChain.getEndpointStatusPercentage());
                    break;
                case "ActiveKeychain":
                case "TerminatedEndpoint":
                    // show no keys found
                    showNoKeysFound();
                    break;
                case "RevokedKey":
                    if (!isViewAttached()) break;
                    getView().showKeysRevoked();
                    break;
                case "TimedOutEndpoint":
                    // The server-given delay is used for the next poll, for example 10 gives a
                    // 10-second sleep.
                    requestDelay = dormaKabaKeyChain.getRequestDelay();
                    break;
                case "ActiveKeychainWithIssuedCredential":
                    TelmerexNeonFile keyFile = getKeyFileByGuestId(dormaKabaKeyChain);
                    Log.d("DormaKabaTest", "handleFetchedDormaKabaKeyChain keyFile: " + gson.toJson(keyFile));
                    // Any pending poll is cancelled because both branches below clear
                    // tryFetchKeyAgain and schedule nothing new.
                    cancelAsyncTask();
                    if (keyFile == null) {
                        // Worked limit: starting from 0 after attach, the seventh issued response
                        // without a deployed file makes the counter 7. Since 7 > 6, the screen
                        // shows no keys instead of syncing again.
                        handledEndpointSynchronizationCounter++;
                        if(handledEndpointSynchronizationCounter > 6) {
                            showNoKeysFound();
                            tryFetchKeyAgain = false;
                            break;
                        }
                        // Shows a fixed 75% while the keychain sync runs.
                        setDormaKabaKeyLoadingStatus(75);
                        // ask for backendSync of the keychain here
                        Log.d("DormaKabaTest", "call synchronizeDormaKabaKeyChain");
                        if(isViewAttached()) {
                            getView().postDoorUnlockSession("UpdateEndpoint");
                        }
                        DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
                        if (dormaKabaKeyService != null) {
                            dormaKabaKeyService.synchronizeWithBackend();
                        }
                        tryFetchKeyAgain = false;
                    } else {
                        setDormaKabaKeyLoadingStatus(dormaKabaKeyChain.getEndpointStatusPercentage());
                        // unlock
                        if(isViewAttached()) {
                            getView().startUnlocking();
                        }
                        tryFetchKeyAgain = false;
                    }

                    break;
                default:
                    break;
            }
        }
        // Reached on every path, including the break out of the sync-limit case.
        semaphore.release();
        if (tryFetchKeyAgain && !fromCache) {
            startFetchEndpointHealthTask(requestDelay);
        }
    }


    /**
     * Finds the guest's deployed key file. It looks up this user's guest in the booking and takes
     * that guest's check-in from the keychain by guest Id. It then scans every SDK file's metadata
     * values for the check-in's booking id number. Returns null when the booking, user, check-ins,
     * check-in, key service or a matching DEPLOYED file is absent, or when the SDK throws.
     */
    public TelmerexNeonFile getKeyFileByGuestId(DormaKabaKeyChain dormaKabaKeyChain) {
        if (booking == null || user == null || Utils.isNullOrEmpty(dormaKabaKeyChain.getCheckIns())) {
            return null;
        }
        GuestModel guestByUserId = booking.getGuestByUserId(user.getUserId());
        GuestCheckIn guestCheckIn = dormaKabaKeyChain.getCheckIns().get(guestByUserId.Id);
        if (guestCheckIn != null) {
            AeroGuestApplication aeroGuestApplication = this.aeroGuestApplication;
            String bookingIdNumber = guestCheckIn.getBookingIdNumber();
            DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
            if (dormaKabaKeyService == null) {
                return null;
            }
            try {
                ArrayList<TelmerexNeonFile> allFiles = (ArrayList<TelmerexNeonFile>) dormaKabaKeyService.mManager.getAllFiles();
                // An empty list means no key file is on the device yet, which sends the caller
                // down the sync path.
                if (allFiles.size() <= 0) {
                    Log.d("DormaKabaTest", "List of TelmerexNeonFile is null or empty");
                    return null;
                }
                // a deployed file whose meta data holds the booking id number is the guest's key
                for (TelmerexNeonFile file : allFiles) {
                    Log.d("DormaKabaTest", "TelmerexNeonFile: " + dormaKabaKeyService.gson.toJson(file));
                    if (file != null && file.getMetaData() != null && !file.getMetaData().isEmpty()) {
                        for (TelmerexNeonFileMetaValue value : file.getMetaData().values()) {
                            Log.d("DormaKabaTest", "getStringValue: " + value.getStringValue());
                            // A file matches only if some metadata value equals the booking id
                            // number and the file is DEPLOYED. A matching file in any other state
                            // is skipped and the scan goes on.
                            if (value.getStringValue().equals(bookingIdNumber) && file.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                                return file;
                            }
                        }
                    }
                }
            } catch (TelmerexMobileSdkException e) {
                // An SDK failure is logged and treated like a missing file.
                Log.d("DormaKabaTest", "getDormaKabaKeyToActivate Failed: " + e.getLocalizedMessage());
            }
        }
        return null;
    }

    public void setDormaKabaKeyLoadingStatus(int percentage) {
        if (isViewAttached()) {
            getView().showKeysPercentageLoader(percentage);
        }
    }

    public void showNoKeysFound() {
        if (!isViewAttached()) return;
        getView().showNoKeysFound();
    }

    /**
     * Schedules fetchDormaKabaKeyChain after requestDelay seconds. A value of 0 falls back to 5,
     * so a zero delay from the server still waits between polls.
     */
    public void startFetchEndpointHealthTask(int requestDelay) {
        Log.d("DormaKabaTest", "tryReFetchKeyHealth");
        reFetchDormaKabaKeyChain = new ReFetchDormaKabaKeyChain();
        reFetchDormaKabaKeyChain.execute(requestDelay == 0 ? 5 : requestDelay);
    }

    /**
     * cancel(true) interrupts the background sleep. AsyncTask then skips onPostExecute, so no
     * fetch follows.
     */
    public void cancelAsyncTask() {
        if (reFetchDormaKabaKeyChain != null) {
            reFetchDormaKabaKeyChain.cancel(true);
        }
    }

    @Override
    public void attachView(RoomKeyView view) {
        super.attachView(view);
        // The reset gives each attached screen a fresh allowance of sync attempts. Registering
        // after super.attachView means events arrive only once the view is set.
        handledEndpointSynchronizationCounter = 0;
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
        if (dormaKabaKeyService != null) {
            // Deactivates every key in the SDK when the screen goes away, then stops receiving
            // events.
            dormaKabaKeyService.deactivateAllKeys();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaErrorMessageEvent(DormaKabaErrorMessageEvent unregisteredAndroidDeviceIdEvent) {
        Log.d("DormaKabaTest", "onDormaKabaErrorMessageEvent");
        if (!isViewAttached()) return;
        if (unregisteredAndroidDeviceIdEvent.getBackendCommunicationError() != null && unregisteredAndroidDeviceIdEvent.getBackendCommunicationError().equals(TelmerexMobileSdkErrorReason.SdkError.BACKEND_COMMUNICATION_ERROR)) {
            if (!NetworkUtils.isConnected(context)) {
                if (isViewAttached()) {
                    getView().showNoInternetFound();
                }
            } else {
                showNoKeysFound();
            }
        } else {
            showNoKeysFound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisteredDormaKabaEndpointEvent(UnregisteredDormaKabaEndpointEvent unregisteredEndpointEvent) {
        Log.d("DormaKabaTest", "onUnregisteredDormaKabaEndpointEvent");
        if (!isViewAttached()) return;
        cancelAsyncTask();
        handledEndpointSynchronizationCounter = 0;
        // register again and try to fetch key health
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaKeySynchronized(DormaKabaKeySynchronizedMessage dormaKabaSynchronizedMessage) {
        Log.d("DormaKabaTest", "onDormaKabaKeySynchronized");
        if (!isViewAttached()) return;
        cancelAsyncTask();
        // fetch key health again
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaKeyCreatedMessage(DormaKabaKeyCreatedMessage dormaKabaKeyCreatedEvent) {
        Log.d("DormaKabaTest", "onDormaKabaKeyCreatedMessage");
        if (!isViewAttached()) return;
        cancelAsyncTask();

        // fetch key health again
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refetchEndpointHealth(DormaKabaUnlockingStatusEvent unlockingStatusEvent) {
        if (!isViewAttached()) return;
        cancelAsyncTask();
        // fetch key health again
        getDormaKabaKey(booking);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaReaderConnectEvent(DormaKabaReaderConnectEvent deviceConnectedEvent) {
        if (!isViewAttached()) return;
        if (isViewAttached()) {
            // A reader connection starts the unlocking display at 0.
            getView().showUnlockingDoors(0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDormaKabaUnlockingStatusEvent(DormaKabaUnlockingStatusEvent unlockingStatusEvent) {
        if (!isViewAttached() || unlockingStatusEvent == null) return;

        if (unlockingStatusEvent.isAccessGranted()) {
            // show door unlocked and report the unlock to the backend
            if (isViewAttached()) {


                getView().doorUnlocked();
                getView().vibrate(100);
                String endpointId = preferences.getEndpointId();
                ArrayList<String> roomNumbers = new ArrayList<>();
                // The room number is optional, so an empty list is sent when the booking has no
                // room.
                if (booking.getRoom() != null) {
                    roomNumbers.add(booking.getRoom().getNumber());
                }
                try {
                    // The booking dates are split into year, month and day for the API.
                    // getMonthOfYear is 1-based, so March is sent as 3.
                    DateTime startDate = DateTime.parse(booking.getStartDate());
                    DateTime endDate = DateTime.parse(booking.getEndDate());

                    int startDateDay = startDate.getDayOfMonth();
                    int startDateMonth = startDate.getMonthOfYear();
                    int startDateYear = startDate.getYear();

                    int endDateDay = endDate.getDayOfMonth();
                    int endDateMonth = endDate.getMonthOfYear();
                    int endDateYear = endDate.getYear();

                    keychainApi.doorUnlocked(booking.getHotelId(), endpointId, booking.getGuestId(preferences.getCurrentUser().getUserId()), roomNumbers, "DormaKaba", "Unknown", startDateYear, startDateMonth, startDateDay, endDateYear, endDateMonth, endDateDay).enqueue(new ApiCallback() {
                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            if (!isViewAttached()) return;
                            Log.d("DormaKabaTest", "setDoorUnlocked error: " + apiError.getMessage());
                        }
                    });
                } catch (Exception e) {
                    // A date that fails to parse skips the backend report, but the unlocked UI has
                    // already been shown.
                    e.printStackTrace();
                }
            }
        } else {
            // show door unlocked error
            String errorMessage = unlockingStatusEvent.getErrorMessage();
            if (isViewAttached()) {
                getView().doorUnlockedError(errorMessage);
            }
        }
    }

    /**
     * A delay-only task. The background thread sleeps for the given number of seconds, then the
     * main thread runs the health fetch again unless the view is detached or the task was
     * cancelled.
     */
    public final class ReFetchDormaKabaKeyChain extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... integers) {
            try {
                // Converts seconds to milliseconds. An interrupt from cancel(true) ends the sleep
                // early.
                Thread.sleep(integers[0] * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A detached view ends polling here, and nothing is rescheduled.
            if (!isViewAttached() || isCancelled()) return;
            Log.d("DormaKabaTest", "init ReFetchKeyHealth");
            fetchDormaKabaKeyChain();
        }


    }
}
