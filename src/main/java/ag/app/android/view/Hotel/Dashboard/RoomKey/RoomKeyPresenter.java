/*
 * Coordinates the room-key screen by choosing a door-lock integration for a reservation and
 * handing the work to the matching provider presenter. attachView passes the same view to six
 * provider presenters, and detachView releases them before its own view. setupView picks a path
 * from the booking's product type and guest status. getHotelKeySite then starts from the cached
 * Site, refreshes it from KeychainApi, and calls setupHotelLockProvider to dispatch on the lock
 * provider name. Unlock events are reported to the server, and a background task re-shows the
 * Salto ready layout after eight seconds.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter for room key, room door unlock, bluetooth connectivity
 */

public final class RoomKeyPresenter extends BasePresenter<RoomKeyView> {

    /**
     * Tag used for the server-error log in getHotelKeySite's callback.
     */
    public final String TAG = RoomKeyPresenter.class.getSimpleName();

    @Inject public AGLogger logger;
    @Inject public AssaAbloyKeyPresenter assaAbloyKeyPresenter;
    @Inject public SaltoKeyPresenter saltoKeyPresenter;
    @Inject public DormaKabaKeyPresenter dormaKabaKeyPresenter;
    /**
     * Holds the latest ready-layout delay task so initResetKeyReadyLayoutTask can cancel it before
     * starting another; it stays null until the first call.
     */
    public ResetKeyReadyLayoutTask resetKeyReadyLayoutTask = null;
    @Inject public TesaPresenter tesaKeyPresenter;
    @Inject public OnityKeyPresenter onityKeyPresenter;
    @Inject public GuestKeyPresenter guestKeyPresenter;

    @Inject public KeychainApi keychainApi;
    @Inject public HotelDb db;

    @Inject public Preferences preferences;

    @Inject public Context context;

    /**
     * Reservation the screen shows; setupView, postDoorUnlockSession and getSite read it. While it
     * is null, setupView reports that no keys were found and postDoorUnlockSession sends nothing.
     */
    public ReservationModel booking;
    /**
     * Refreshed from preferences on every call to setupView and postDoorUnlockSession, so it holds
     * the user current at the last of those calls.
     */
    public User user;

    @Inject
    public RoomKeyPresenter(){
        Log.d("roomkeytest", "Injected RoomKeyPresenter");
    }

    /**
     * Gives each provider presenter the same view so their callbacks reach this screen; the
     * DormaKaba presenter also keeps the view's application object, which
     * forceStopScanningLockDevices later reads.
     */
    @Override
    public void attachView(RoomKeyView roomKeyView) {
        super.attachView(roomKeyView);
        saltoKeyPresenter.attachView(getView());
        dormaKabaKeyPresenter.attachView(getView());
        assaAbloyKeyPresenter.attachView(getView());
        dormaKabaKeyPresenter.aeroGuestApplication = roomKeyView.getAppContext();
        guestKeyPresenter.attachView(getView());
        tesaKeyPresenter.attachView(getView());
        onityKeyPresenter.attachView(getView());
    }

    /**
     * Releases every provider presenter before this presenter's own view, in the reverse sense of
     * attachView.
     */
    @Override
    public void detachView() {
        assaAbloyKeyPresenter.detachView();
        saltoKeyPresenter.detachView();
        dormaKabaKeyPresenter.detachView();
        guestKeyPresenter.detachView();
        tesaKeyPresenter.detachView();
        onityKeyPresenter.detachView();
        super.detachView();
    }

    /**
     * Stops the AssaAbloy lock scan and deactivates all DormaKaba keys when the DormaKaba
     * presenter holds an application with a key service; the null checks cover a presenter that
     * was never attached or a service that is absent.
     */
    public void forceStopScanningLockDevices(){
        assaAbloyKeyPresenter.seosKeyIntegration.stopScanningLockDevices();
        AeroGuestApplication aeroGuestApplication = dormaKabaKeyPresenter.aeroGuestApplication;
        if (aeroGuestApplication != null) {
            DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
            if (dormaKabaKeyService != null) {
                dormaKabaKeyService.deactivateAllKeys();
            }
        }
    }

    public void setupView(){
        // The user is refreshed even when no view is attached, since this runs before the early
        // return.
        user = preferences.getCurrentUser();

        if (!isViewAttached()) return;

        // Branch order matters: a JOURNEYNOKEY product shows reception pickup whatever the guest
        // status. Otherwise an ACTIVE status loads the key site, and so does a status equal to
        // Checkedin's enum name. For example, "active" passes the second test, but the third test
        // is case-sensitive.
        if(booking != null && booking.getProductType().equalsIgnoreCase("JOURNEYNOKEY")) {
            getView().showPickupKeyAtReception();
        } else if (booking != null && preferences.getCurrentUser().getUserId() != null && booking.getGuestStatus(preferences.getCurrentUser().getUserId()) != null && booking.getGuestStatus(preferences.getCurrentUser().getUserId()).equalsIgnoreCase("ACTIVE")){
            getHotelKeySite(booking);
        } else if (booking != null && booking.getGuestStatus(preferences.getCurrentUser().getUserId()) != null && booking.getGuestStatus(preferences.getCurrentUser().getUserId()).equals(ReservationModel.GuestStatusType.Checkedin.toString())){
            getHotelKeySite(booking);
        } else {
            // Any other case, including a null booking, records a NoKeyFoundForBooking metric of 1
            // and logs an error before showing the no-keys state.
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("NoKeyFoundForBooking", 1);
            }});
            logger.logE("error finding guest key");
            if (isViewAttached()) {
                getView().showNoKeysFound();
            }
        }
    }

    /**
     * Uses the cached Site first so a known provider starts at once, then fetches the Site from
     * KeychainApi; with no cache, the view shows the loader with -1 until the fetch answers.
     */
    public void getHotelKeySite(final ReservationModel reservationModel) {
        final Site site = db.getHotelKeySite(reservationModel.getHotelId());

        if (site != null) {
            setupHotelLockProvider(site, reservationModel);
        } else {
            if (isViewAttached()) {
                getView().showKeysPercentageLoader(-1);
            }
        }

        // The fetch runs even on a cache hit, so a provider that changed on the server is picked
        // up during this visit.
        keychainApi.getSite(reservationModel.getHotelId()).enqueue(new ApiCallback<Site>() {
            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onSuccess(Site newSite) {
                if (newSite != null) {
                    // only re-initialise when the cached lock provider is missing or differs
                    if (site == null || !site.getLockProvider().equals(newSite.getLockProvider())) {
                        // For example, a cached Salto and a fetched Salto skip this call, so setup
                        // does not run twice, while a cached Salto and a fetched Onity switch
                        // providers.
                        setupHotelLockProvider(newSite, reservationModel);
                    }

                    // The fetched Site is stored whether or not setup re-ran, so the next visit
                    // starts from it.
                    db.storeHotelKeySite(reservationModel.getHotelId(), newSite);
                } else if (isViewAttached()) {
                    getView().showNoKeyIntegrationOnHotel();
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) {
                    getView().showError(serverErrorResponse.getDescription());
                }

                Log.e(TAG, "onError: ", serverErrorResponse);
            }
        });
    }

    /**
     * A null lock provider is switched on as "", an unknown provider, because a switch on a null
     * String throws NullPointerException.
     */
    public void setupHotelLockProvider(Site site, ReservationModel reservationModel) {

        // Returns before any provider work when no view is attached, because every case calls
        // getView().
        if (!isViewAttached()) return;

        switch (site.getLockProvider() != null ? site.getLockProvider() : ""){
            // AssaAbloy and Vostio share one setup path.
            case "AssaAbloy":
            case "Vostio":
                getView().registerBroadcastReceivers();
                // Each semaphore-guarded provider returns here when its permit is already taken,
                // so a setup in progress is not restarted; this return also skips the
                // addSupportAdditionalInfo call below.
                if (!assaAbloyKeyPresenter.semaphore.tryAcquire()) return;
                // Any pending task from an earlier run is cancelled before a new keychain setup
                // starts.
                assaAbloyKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                assaAbloyKeyPresenter.initKeychainSetup();
                break;
            case "Salto":
                getView().registerBroadcastReceivers();
                if (!saltoKeyPresenter.semaphore.tryAcquire()) return;
                saltoKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                saltoKeyPresenter.fetchSaltoKeychainHealth(reservationModel);
                break;
            case "Ruko":
                getView().registerBroadcastReceivers();
                // Ruko is handled by the TESA presenter, which receives the booking and the
                // application context before initTESASetup.
                if (!tesaKeyPresenter.getSemaphore().tryAcquire()) return;
                Log.d("TAGGING", "init setupHotelLockProvider");
                tesaKeyPresenter.setBooking(reservationModel);
                tesaKeyPresenter.setApplicationContext(context.getApplicationContext());
                tesaKeyPresenter.initTESASetup();
                break;
            case "Onity":
                getView().registerBroadcastReceivers();
                if (!onityKeyPresenter.semaphore.tryAcquire()) return;
                onityKeyPresenter.cancelAsyncTask();
                Log.d("TAGGING", "init setupHotelLockProvider");
                onityKeyPresenter.fetchOnityKeychainHealth(reservationModel);
                break;
            case "DormaKaba":
                // DormaKaba has no semaphore or cancel step here and requests the key directly.
                getView().registerBroadcastReceivers();
                dormaKabaKeyPresenter.getDormaKabaKey(reservationModel);
                break;
            case "GuestKeyCloud":
                // GuestKeyCloud registers no broadcast receivers; its pending health-refetch task
                // is cancelled with interruption before a new health fetch starts.
                if (guestKeyPresenter.refetchGuestKeyHealthTask != null) {
                    guestKeyPresenter.refetchGuestKeyHealthTask.cancel(true);
                }
                guestKeyPresenter.getGuestKeyHealth(reservationModel);
                break;
            default:
                // Unknown or null providers are shown as a hotel without key integration.
                getView().showNoKeyIntegrationOnHotel();
                break;
        }
        // show determined lock provider
        getView().addSupportAdditionalInfo(site.getLockProvider());
    }

    /**
     * Marks the info video as ready only when a Site with a key info video exists.
     */
    public void setupKeyInfoVideo(final Site site) {

        if (!isViewAttached()) return;

        getView().showKeyInfoVideoReady(site != null && site.getKeyInfoVideo() != null);
    }

    /**
     * Only an AssaAbloy provider shows a logo; other providers and a null site leave the view
     * unchanged.
     */
    public void setupLockProviderLogo(final Site site) {
        if (!isViewAttached()) return;

        if (site == null || site.getLockProvider() == null)  {
            return;
        }

        if (site.getLockProvider().equals("AssaAbloy")) {
            getView().showAssaAbloyLogoImage();
        }
    }

    /**
     * Restarts the eight-second delay: a running task is cancelled with interruption, so only the
     * newest task calls saltoKeyReady.
     */
    public void initResetKeyReadyLayoutTask() {
        Log.e("SaltoTest", "initResetKeyReadyLayoutTask");
        if (resetKeyReadyLayoutTask != null) {
            resetKeyReadyLayoutTask.cancel(true);
        }
        resetKeyReadyLayoutTask = new ResetKeyReadyLayoutTask();
        resetKeyReadyLayoutTask.execute();
    }

    /**
     * Reports an unlock event tagged with the stored case id. Nothing is sent unless a booking, a
     * current user and a device id all exist, and the server's responses and errors are not acted
     * on.
     */
    public void postDoorUnlockSession(String message) {
        Log.d("roomkeytest", "caseId: " + preferences.getDoorUnlockCaseId() + " - eventType: " + message);

        String userId = null;
        user = preferences.getCurrentUser();
        if (user != null) {
            userId = user.getUserId();
        }
        String devId = preferences.getDevId();

        if (booking == null || user == null || devId == null) {
            return;
        }

        keychainApi.postDoorUnlockSession(devId, userId,
                booking.getId(), booking.getHotelId(), message, preferences.getDoorUnlockCaseId())
                .enqueue(new ApiCallback() {
                    @Override
                    public void onError(ApiError error) {
                    }

                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                    }
                });
    }

    public Site getSite() {
        // Reads only the local cache, not the network, for the current booking's hotel.
        return db.getHotelKeySite(booking.getHotelId());
    }

    /**
     * Waits about eight seconds off the main thread, then tells the view the Salto key is ready.
     */
    public final class ResetKeyReadyLayoutTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Log.e("SaltoTest", "Thread.sleep");
                // Runs eight one-second sleeps; cancel(true) interrupts a sleep and ends the loop
                // early.
                for (int i = 0; i < 8; i++) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                Log.e("SaltoTest", "InterruptedException");
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The view is checked again here because it may have been detached during the wait.
            new Handler().post(() -> {
                if (isViewAttached()) {
                    getView().saltoKeyReady();
                }
            });
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            Log.e("SaltoTest", "ResetKeyReadyLayoutTask is cancelled");
        }
    }
}
