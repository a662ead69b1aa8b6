/*
 * Drives a hotel room key for a door-lock library from endpoint setup through to unlocking a door.
 * initTESASetup prepares the shared TESALockLib instance and a card-change receiver, then
 * initKeyHealthFetch reads the cached keychain health from keyDb or, when it is not in the
 * issued-credential state, requests it from keychainApi. handleRukoEndpointHealth switches on the
 * reported status, updates the view's progress loader and usually schedules a ReFetchRukoKeyHealth
 * delay whose completion calls initKeyHealthFetch again, forming a polling loop. When the device
 * is not registered with the lock library's messaging service, setupVerificationCode gets a token
 * from the "tesa" Firebase app, LogIn requests email verification and activateRukoEndpoint
 * restarts the fetch; once cards exist, the first one is kept and startUnlockRukoDoor opens the
 * door. setApplicationContext and setBooking must be called before initTESASetup, and EventBus
 * messages cancel any pending delay and fetch again at once.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.Tesa.RukoActivateRequest;
import ag.app.android.Model.Key.Tesa.RukoEndpointMessage;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.Key.Tesa.RukoKeyMessage;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter state is shared between main-thread callbacks, API callbacks and the delay task: the
 * current delay task, the chosen site card, the latest card list and a one-permit semaphore.
 */
@Keep
public class TesaPresenter extends BasePresenter<RoomKeyView> {

    @Inject
    public Context context;
    @Inject
    public Gson gson;
    @Inject
    public Preferences preferences;
    @Inject
    public HotelDb db;

    @Inject
    public KeyDb keyDb;

    @Inject
    public KeychainApi keychainApi;
    @Inject
    public AGLogger logger;

    /**
     * These are counts of one-second sleeps passed to ReFetchRukoKeyHealth.execute, so fiveSeconds
     * gives a delay of about five seconds.
     */
    private final int fiveSeconds = 5;
    private final int tenSeconds = 10;
    private final int twentySeconds = 20;
    private int retries = 0;

    // Delayed task that triggers the next keychain health fetch
    private ReFetchRukoKeyHealth reFetchRukoKeyHealth = null;
    /**
     * Starts true because no delay task runs yet; cancelAsyncTask sets it to true and scheduling a
     * new task sets it to false.
     */
    private boolean isReFetchRukoKeyHealthCancelled = true;

    /**
     * Points at the shared TESALockLib.instance once setup or unlocking has run; stopScanning does
     * nothing while it is null.
     */
    private TESALockLib lib = null;

    /**
     * Set through setApplicationContext and used for most library calls, while a few calls use the
     * injected context instead; it must be set before initTESASetup.
     */
    private Context applicationContext;
    public TESALockLib.CardsChangeReceiver cardsChangeReceiver;
    private ReservationModel booking;

    /**
     * Replaced wholesale by the card-change receiver and by forceFetchRemotely with the library's
     * current card list.
     */
    public ArrayList<SiteCard> list = new ArrayList<>();
    /**
     * The card used for unlocking, set by handleSiteCards to the first available card;
     * startUnlockRukoDoor returns early while it is null.
     */
    public SiteCard siteCard;
    /**
     * Starts with one permit and is exposed through getSemaphore; every releaseSemaphore call adds
     * one permit.
     */
    private final Semaphore semaphore = new Semaphore(1);

    @Inject
    public TesaPresenter() {
        // Registering at construction lets the two @Subscribe handlers receive endpoint and key
        // messages; unregister removes the subscription.
        EventBus.getDefault().register(this);
    }

    /**
     * Sends an activation request built from the "AG.User" client type, device id, endpoint id and
     * current user id. On success the health fetch restarts so the new endpoint state is polled;
     * both failure paths show the network-unreachable message, but only while a view is attached.
     */
    private void activateRukoEndpoint(String rukoEndpointId) {
        RukoActivateRequest rukoActivateRequest = new RukoActivateRequest("AG.User", preferences.getDevId(), rukoEndpointId, preferences.getCurrentUser().getUserId());
        keychainApi.activateRukoEndpoint(rukoActivateRequest).enqueue(new ApiCallback<>() {
            @Override
            public void onSuccess(Void result) {
                initKeyHealthFetch();
            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
                }
            }
        });
    }

    /**
     * A registered device reads its cards straight from the library; an unregistered one runs the
     * token and verification path, with the verification code passed in the email argument.
     */
    private void checkKeyStatus(RukoKeyChainHealth rukoKeyChainHealth) {

        if (preferences != null && preferences.getCurrentUser() != null)
            logger.logI(Utils.logWithPhoneNumber("Checking key status for tesa", preferences.getCurrentUser()));

        if (FireBaseMessagingService.isRegistered(applicationContext)) {
            handleSiteCards(TESALockLib.getAvailableCards(applicationContext));
        } else {
            setupVerificationCode(rukoKeyChainHealth.getEndpointId(), rukoKeyChainHealth.getVerificationCode());
        }
    }

    /**
     * Maps one keychain health status to view updates and decides whether to poll again and after
     * how long. isCache true means the value came from keyDb, and no delay is scheduled then.
     * Example: an API result of "UnableToFindEndpoint" shows its percentage, sets seconds to 5,
     * and the task's five one-second sleeps end in onPostExecute calling initKeyHealthFetch.
     */
    private void handleRukoEndpointHealth(RukoKeyChainHealth rukoKeyChainHealth, boolean isCache) {

        if (!isViewAttached()) {
            return;
        }

        if (preferences != null && preferences.getCurrentUser() != null)
            logger.logI(Utils.logWithPhoneNumber("HandleRukoEndpointHealth Status: " + rukoKeyChainHealth.getEndpointStatus(), preferences.getCurrentUser()));

        // Unless a case changes them, the loop polls again after ten seconds.
        boolean shouldReFetchRukoKeyHealth = true;
        int seconds = tenSeconds;
        switch (rukoKeyChainHealth.getEndpointStatus()) {

            // Issued credentials stop the polling: the pending delay is cancelled, cards are
            // looked up and the view is told "UpdateEndpoint".
            case "ActiveKeychainWithIssuedCredential":
                getView().showKeysPercentageLoader(rukoKeyChainHealth.getEndpointStatusPercentage());

                if (preferences.getCurrentUser() != null && preferences.getCurrentUser().getPhoneNumber() != null)
                    logger.logI(Utils.logWithPhoneNumber("got ActiveKeychainWithIssuedCredential for tesa", preferences.getCurrentUser()));
                shouldReFetchRukoKeyHealth = false;
                cancelAsyncTask();
                checkKeyStatus(rukoKeyChainHealth);
                postDoorUnlockSession("UpdateEndpoint");
                break;

            // These statuses only update the loader and keep the ten-second poll.
            case "ActiveKeychain":
            case "TerminatedEndpoint":
                getView().showKeysPercentageLoader(rukoKeyChainHealth.getEndpointStatusPercentage());
                break;
            case "UnableToFindEndpoint":
                seconds = fiveSeconds;
                getView().showKeysPercentageLoader(rukoKeyChainHealth.getEndpointStatusPercentage());
                break;
            // Verification starts only when the device is not yet registered, and polling
            // continues alongside it.
            case "ActiveKeychainMissingCredentials":
                if (!FireBaseMessagingService.isRegistered(context)) {
                    setupVerificationCode(rukoKeyChainHealth.getEndpointId(), rukoKeyChainHealth.getVerificationCode());
                }
                getView().showKeysPercentageLoader(rukoKeyChainHealth.getEndpointStatusPercentage());
                break;
            // The server chooses the delay here and the loader is not updated; a delay of zero or
            // less makes the sleep loop run no times, so the next fetch follows at once.
            case "TimedOutEndpoint":
                seconds = rukoKeyChainHealth.getRequestDelay();
                break;
            // The view is told "SetupEndpoint"; for an unregistered device polling stops and the
            // verification path takes over, whose successful activation restarts the fetch.
            case "ReceivedEndpoint":
                getView().showKeysPercentageLoader(rukoKeyChainHealth.getEndpointStatusPercentage());

                postDoorUnlockSession("SetupEndpoint");

                if (!FireBaseMessagingService.isRegistered(context)) {
                    shouldReFetchRukoKeyHealth = false;
                    cancelAsyncTask();
                    setupVerificationCode(rukoKeyChainHealth.getEndpointId(), rukoKeyChainHealth.getVerificationCode());
                }
                break;
            // Any unknown status resets the loader to zero and polls again after ten seconds.
            default:
                getView().showKeysPercentageLoader(0);
                break;
        }

        // Only fresh API results schedule a re-fetch; a cached value never does.
        if (shouldReFetchRukoKeyHealth && !isCache) {
            Log.d("RoomKeyTest", "call reFetchRukoKeyHealth");

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("call reFetchRukoKeyHealth for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

            // An AsyncTask instance can execute only once, so each poll needs a new task.
            reFetchRukoKeyHealth = new ReFetchRukoKeyHealth();
            Log.d("RoomKeyTest", "status: " + reFetchRukoKeyHealth.getStatus());

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("reFetchRukoKeyHealth for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " with status: " + reFetchRukoKeyHealth.getStatus());

            reFetchRukoKeyHealth.execute(seconds);
            isReFetchRukoKeyHealthCancelled = false;
        }
    }

    /**
     * An empty list is only logged. For a non-empty list the first card is kept even when no view
     * is attached, and the view is told to start unlocking only while attached.
     */
    private void handleSiteCards(ArrayList<SiteCard> siteCards) {
        if (siteCards.isEmpty()) {
            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI(Utils.logWithPhoneNumber("TESA list of cards empty", preferences.getCurrentUser()));
        }

        // Only the first available card is used for unlocking
        if (!siteCards.isEmpty()) {
            siteCard = siteCards.get(0);
            if (!isViewAttached()) {
                return;
            }
            getView().startUnlocking();
        }
    }

    private void postDoorUnlockSession(String status) {
        if (isViewAttached()) {
            getView().postDoorUnlockSession(status);
        }
    }

    /**
     * An unregistered device requests email verification for the endpoint and gets its answer in
     * onEmailVerificationResult; a registered one skips straight to activation.
     */
    private void LogIn(String rukoEndpointId, String email) {

        if (!FireBaseMessagingService.isRegistered(applicationContext)) {
            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("Logging into TESA for user with phone number:  " + preferences.getCurrentUser().getPhoneNumber());
            TESALockLib.requestEmailVerification(applicationContext, rukoEndpointId, email, result -> onEmailVerificationResult(rukoEndpointId, result));
        } else {
            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("Already logged into TESA for user: " + preferences.getCurrentUser().getUserId());
            activateRukoEndpoint(rukoEndpointId);
        }
    }

    /**
     * Only a true result continues to activation; a false result is logged, with no retry and no
     * message to the view.
     */
    private void onEmailVerificationResult(String rukoEndpointId, boolean result) {
        if (result) {

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("Logging into TESA successfully for user with phone number:  " + preferences.getCurrentUser().getPhoneNumber());

            activateRukoEndpoint(rukoEndpointId);
            Log.d("RoomKeyTest", "requestEmailVerification: true");
        } else {

            Log.e("RoomKeyTest", "requestEmailVerification: false");

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("Logged into TESA failed for user with phone number:  " + preferences.getCurrentUser().getPhoneNumber());
        }
    }

    /**
     * Needs a current user, a booking set through setBooking and a guest for the user in that
     * booking. A cached issued-credential health is handled as cache, so no polling follows;
     * otherwise the API is asked, and the cached value is passed along so the callback can compare
     * against it.
     */
    private void initKeyHealthFetch() {

        User user = preferences.getCurrentUser();
        String clientType = "AG.User";
        String devId = preferences.getDevId();
        String userId = user.getUserId();
        GuestModel guest = getBooking().getGuestByUserId(userId);

        RukoKeyChainHealth rukoKeyChainHealth = keyDb.getRukoKeyChainHealth(userId);

        if (isTESAKeyChainHealthValid(rukoKeyChainHealth)) {
            handleRukoEndpointHealth(rukoKeyChainHealth, true);
        } else {
            // Fetch the keychain health state from the api
            GetTesaKeyChainHealth(userId, clientType, devId, guest.Id, user.getPhoneNumber(), getBooking().getHotelId(), rukoKeyChainHealth);
        }
    }

    /**
     * Checks if a user has a valid keychainHealth for tesa
     */
    private boolean isTESAKeyChainHealthValid(RukoKeyChainHealth rukoKeyChainHealth) {

        // A null argument makes the method re-read keyDb for the current user, so callers may pass
        // null.
        if (rukoKeyChainHealth == null) {
            User user = preferences.getCurrentUser();
            rukoKeyChainHealth = keyDb.getRukoKeyChainHealth(user.getUserId());
        }

        // Only the issued-credential status counts as valid; comparing from the literal also
        // handles a null status.
        return rukoKeyChainHealth != null && "ActiveKeychainWithIssuedCredential".equals(rukoKeyChainHealth.getEndpointStatus());
    }

    /**
     * Gets a messaging token from the Firebase app registered under the name "tesa", hands it to
     * the lock library and then logs in to the endpoint. The email argument is forwarded unchanged
     * to LogIn.
     */
    private void setupVerificationCode(String rukoEndpointId, String email) {
        FirebaseMessaging firebaseMessagingSecondary = FirebaseApp.getInstance("tesa").get(FirebaseMessaging.class);

        if (preferences != null && preferences.getCurrentUser() != null)
            logger.logI("Logging into firebase for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

        firebaseMessagingSecondary.getToken()
                /**
                 * Listener When token Fails
                 */
                .addOnFailureListener(exception -> {
                    // A token failure ends this path with the network-unreachable message; nothing
                    // retries it here.
                    if (isViewAttached()) {
                        getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
                    }
                })

                /**
                 * Listener When token is Returns
                 */
                .addOnSuccessListener(t -> {
                    Log.e("FirebaseApp", "Token of secondary project received");

                    if (preferences != null && preferences.getCurrentUser() != null)
                        logger.logI("Logged into firebase successfully for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

                    // The token is saved into the library before LogIn runs, and LogIn then checks
                    // the registration state.
                    TESALockLib.saveToken(applicationContext, t);
                    LogIn(rukoEndpointId, email);
                });
    }

    /**
     * cancel(true) also interrupts the sleeping worker thread, so the wait ends early and
     * AsyncTask runs onCancelled instead of onPostExecute, so no further fetch is started. Without
     * a task this does nothing.
     */
    public void cancelAsyncTask() {
        if (reFetchRukoKeyHealth != null) {

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI(Utils.logWithPhoneNumber("Cancelling asyncTask", preferences.getCurrentUser()));

            isReFetchRukoKeyHealthCancelled = true;
            reFetchRukoKeyHealth.cancel(true);
        }
    }

    /**
     * Asks the library to refresh cards from its server; after a refresh the cards are read again
     * and a non-empty list goes to handleSiteCards, while library errors and thrown exceptions are
     * only logged or printed.
     */
    public void forceFetchRemotely() {
        try {
            TESALockLib.refreshCardsRemotely(context, new TESALockLib.onRefreshCardsRemotely() {
                @Override
                public void onRefresh() {
                    list = TESALockLib.getAvailableCards(applicationContext);

                    if (preferences != null && preferences.getCurrentUser() != null)
                        logger.logI("Tesa checking SiteCards for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

                    if (list != null && !list.isEmpty()) {
                        handleSiteCards(list);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    logger.logE(errorMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: check the environment, make sure the shared library instance exists, build
     * and register the card-change receiver, then start the health fetch that begins the polling
     * loop. It reads the current user's phone number without a null check.
     */
    public void initTESASetup() {

        logger.logI("Init TESA for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

        TESALockLib.checkEnvironment(applicationContext);

        // Reuses the shared TESALockLib.instance and creates one only when it is null.
        if (TESALockLib.instance == null) {
            TESALockLib.instance = new TESALockLib(applicationContext);
        }

        lib = TESALockLib.instance;
        // This receiver only refreshes list and logs the first card; it does not choose a site
        // card or notify the view.
        cardsChangeReceiver = new TESALockLib.CardsChangeReceiver() {
            @Override
            public void onCardsChanged() {

                list = TESALockLib.getAvailableCards(context);

                if (preferences != null && preferences.getCurrentUser() != null && !list.isEmpty())
                    logger.logI("TESA OnCardsChange for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " with following cards: " + gson.toJson(list.get(0)));
            }
        };

        TESALockLib.syncIfDue(applicationContext);
        // Only local broadcasts with this action reach the receiver; unregister removes it again.
        IntentFilter intentFilter = new IntentFilter("8U74ZCwQ2SaYnRJfR");
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(cardsChangeReceiver, intentFilter);

        initKeyHealthFetch();
    }

    /**
     * Runs on the main thread: releases a permit, drops any pending delay and fetches the health
     * again immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRukoEndpointMessage(RukoEndpointMessage rukoEndpointMessage) {
        Log.d("RoomKeyTest", "onRukoEndpointMessage");
        releaseSemaphore();
        cancelAsyncTask();
        initKeyHealthFetch();
    }

    /**
     * Same reaction as for endpoint messages: release a permit, cancel the pending delay and fetch
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRukoKeyMessage(RukoKeyMessage rukoKeyMessage) {
        releaseSemaphore();
        cancelAsyncTask();
        initKeyHealthFetch();
    }

    /**
     * Each call adds one permit to the semaphore.
     */
    public void releaseSemaphore() {
        Log.d("RoomKeyTest", "releaseSemaphore");
        semaphore.release();
    }

    /**
     * Does nothing without a chosen site card or an attached view. Otherwise it tells the view the
     * key is ready, makes sure the shared library instance exists (created from the activity if
     * missing) and asks the library to open a door. Only COMPLETED reports doorUnlocked; every
     * other result sends an error text to the view. Argument and state exceptions thrown by the
     * call are printed, not passed on.
     */
    public void startUnlockRukoDoor(Activity activity) {
        try {
            if (siteCard == null) {
                return;
            }

            if (!isViewAttached()) {
                return;
            }

            Log.d("RoomKeyTest", "startUnlockRukoDoor ");


            if (preferences != null && preferences.getCurrentUser() != null) {
                logger.logI("startUnlockRukoDoor for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());
                logger.logI("Tesa SiteCards for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " " + siteCard);
            }

            getView().TesaKeyReady();

            if (TESALockLib.instance == null) {
                TESALockLib.instance = new TESALockLib(activity);
            }

            lib = TESALockLib.instance;

            // The result is moved onto the UI thread through the activity; with a null activity
            // the result is dropped.
            lib.openDoor(applicationContext, siteCard, (name, result, lockMessage) -> {
                if (activity != null) {
                    activity.runOnUiThread(() -> {

                        Log.d("RoomKeyTest", "lockMessage.name(): " + lockMessage.name() + " - lockMessage.toString(): " + lockMessage);

                        // The view may detach while the library scans, so it is checked again
                        // before any view call.
                        if (!isViewAttached()) {
                            return;
                        }

                        switch (result) {
                            case NO_DOORS_IN_RANGE:
                                getView().doorUnlockedError("No doors in range");
                                Log.d("RoomKeyTest", "NO_DOORS_IN_RANGE");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " NO_DOORS_IN_RANGE With lockMessage: " + lockMessage);
                                break;

                            case ALL_DOORS_IN_RANGE_HAVE_FAILED:
                                getView().doorUnlockedError("All doors in range have failed");
                                Log.d("RoomKeyTest", "ALL_DOORS_IN_RANGE_HAVE_FAILED");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + "  ALL_DOORS_IN_RANGE_HAVE_FAILED  With lockMessage: " + lockMessage);
                                break;

                            case INCOMPLETE:
                                getView().doorUnlockedError("Did not find any doors to unlock");
                                Log.d("RoomKeyTest", "INCOMPLETE");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " INCOMPLETE With lockMessage: " + lockMessage);
                                break;

                            case COMPLETED:

                                getView().doorUnlocked();
                                Log.d("RoomKeyTest", "COMPLETED");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " COMPLETED With lockMessage: " + lockMessage);


                                break;

                            case FAILED:

                                getView().doorUnlockedError("Door unlocking failed");
                                Log.d("RoomKeyTest", "FAILED");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " FAILED With lockMessage: " + lockMessage);

                                break;
                            default:

                                getView().doorUnlockedError("Default error");
                                Log.d("RoomKeyTest", "default");
                                if (preferences != null && preferences.getCurrentUser() != null)
                                    logger.logI("Tesa unlock door for user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " default With lockMessage: " + lockMessage);

                                break;
                        }
                    });
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scanning is stopped only after a library instance is held and a card has been chosen.
     */
    public void stopScanning() {
        if (lib != null && siteCard != null) {
            lib.stopScanning(context);
        }
    }

    /**
     * Stops event delivery first, then removes the card-change receiver; the receiver is removed
     * only if initTESASetup created it. A library instance is created here when none exists.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        TESALockLib.checkEnvironment(context);

        if (TESALockLib.instance == null) {
            TESALockLib.instance = new TESALockLib(context);
        }

        if (TESALockLib.instance != null) {
            if (cardsChangeReceiver != null) {
                LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(cardsChangeReceiver);
            }
        }
    }

    /**
     * Returns null until setBooking is called.
     */
    public ReservationModel getBooking() {
        return booking;
    }

    /**
     * On success the previous health's validity is computed, the new result is stored under
     * "RUKO_ENDPOINT_HEALTH" plus the user id and, when the previous health was not valid, handled
     * as a fresh result that may schedule polling. Both error paths show the network-unreachable
     * message while a view is attached.
     */
    private void GetTesaKeyChainHealth(String userId, String clientType, String deviceId, String guestId, String phoneNumber, String hotelId, RukoKeyChainHealth rukoKeyChainHealth) {

        keychainApi.getRukoKeyChainHealth(userId, clientType, deviceId, guestId, phoneNumber, hotelId).enqueue(new ApiCallback<>() {

            @Override
            public void onSuccess(RukoKeyChainHealth result) {
                // The stored health is checked before the result is stored, so a null argument
                // re-reads keyDb before this put.
                boolean isStoredHealthValid = isTESAKeyChainHealthValid(rukoKeyChainHealth);
                // The result is stored even when it is not handled, so a later initKeyHealthFetch
                // may read it from keyDb.
                keyDb.db.putData("RUKO_ENDPOINT_HEALTH" + userId, result);

                // When the previous health already held issued credentials, the new result is
                // stored but not handled, so no polling is scheduled.
                if (!isStoredHealthValid) {
                    handleRukoEndpointHealth(result, false);
                }

                // Only a non-null id that differs from the nil UUID text is saved, as JSON, under
                // the preference key "RukoEndpointId".
                if (result.getEndpointId() != null && !result.getEndpointId().equals(new UUID(0L, 0L).toString())) {
                    String endpointId = result.getEndpointId();
                    preferences.sharedPreferences.edit().putString("RukoEndpointId", preferences.gson.toJson(endpointId)).apply();
                }

            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(applicationContext, R.string.common_networkNotReachable));
                }
            }
        });


    }

    /**
     * A cancellable delay that closes the polling loop: the background thread sleeps for the given
     * number of seconds, then onPostExecute on the main thread releases a permit and fetches the
     * health again if a view is attached.
     */
    public final class ReFetchRukoKeyHealth extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... integers) {
            try {

                if (isCancelled()) {
                    Log.d("RoomKeyTest", "ReFetchRukoKeyHealth started");
                }

                if (preferences != null && preferences.getCurrentUser() != null)
                    logger.logI("ReFetchRukoKeyHealth started for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());

                // Ten seconds are used when execute gets no argument.
                int sleepTime = 10;

                if (integers != null && integers.length > 0) {
                    sleepTime = integers[0];
                }

                Log.d("RoomKeyTest", "sleepTime: " + sleepTime);

                // Sleeping in one-second steps lets a cancel be seen within a second; for example,
                // execute(5) sleeps at most five times.
                for (int i = 0; i < sleepTime; i++) {
                    Log.d("RoomKeyTest", "sleep");
                    if (isCancelled()) {
                        return null;
                    }
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // A cancel(true) interrupt lands here and ends the wait; the task is already
                // cancelled, so onPostExecute does not run.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.d("RoomKeyTest", "onCancelled called");

            if (preferences != null && preferences.getCurrentUser() != null)
                logger.logI("onCancelled called for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (isViewAttached()) {
                releaseSemaphore();
                Log.d("TAGGING", "init ReFetchRukoKeyHealth");

                if (preferences != null && preferences.getCurrentUser() != null)
                    logger.logI("init ReFetchRukoKeyHealth for user with phone number: " + preferences.getCurrentUser().getPhoneNumber());
                initKeyHealthFetch();
            }
        }
    }

    /**
     * Must be called before initTESASetup, since the library calls, receiver registration and
     * error strings use this context.
     */
    public void setApplicationContext(Context applicationContextView) {
        this.applicationContext = applicationContextView;
    }

    /**
     * initKeyHealthFetch reads the guest and hotel id from this booking, so it must be set first.
     */
    public void setBooking(ReservationModel booking) {
        this.booking = booking;
    }

    /**
     * Gives callers the same semaphore instance whose permits releaseSemaphore adds.
     */
    public Semaphore getSemaphore() {
        return semaphore;
    }
}
