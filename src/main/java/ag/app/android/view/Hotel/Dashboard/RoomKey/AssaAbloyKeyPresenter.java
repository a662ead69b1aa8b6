/*
 * Drives room-key setup for a booking by polling a keychain health endpoint and acting on the
 * status string it returns. initKeychainSetup finds the current user, device id, hotel key site
 * and matching guest, acts at once on locally cached health if it already shows issued
 * credentials, then asks the backend. handleEndpointHealth maps each status to EventBus messages
 * and view updates, and usually schedules another poll through ReFetchKeyHealth after a delay.
 * When the cache was ready but the backend disagrees, updateHealthInBackground and
 * recoverKeychainSetup loop through UpdateHealthTask instead. cancelAsyncTask cancels the three
 * shared task fields at the start of each cycle and once credentials are issued.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.KeyChain.SeosKeyIntegration;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.ActivateKeyMessage;
import ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiCallbackWithRetry;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.KeyChain.LockServiceCode;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.util.UUID;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public final class AssaAbloyKeyPresenter extends BasePresenter<RoomKeyView> {

  public final String TAG = AssaAbloyKeyPresenter.class.getSimpleName();
  /**
   * Released at the end of every health handling pass and after key activation.
   */
  public final Semaphore semaphore = new Semaphore(1);
  /**
   * Pending delayed tasks are kept here so cancelAsyncTask can stop them before they restart a
   * poll.
   */
  public UpdateEndpointTask updateEndpointTask = null;
  public UpdateHealthTask updateHealthTask = null;
  public ReFetchKeyHealth reFetchKeyHealth = null;

  /**
   * Every lookup uses this reservation's hotel id and guest list; if it is null, initKeychainSetup
   * reports an error to the view instead of polling.
   */
  public ReservationModel booking;

  @Inject public KeychainApi keychainApi;
  @Inject public AGLogger logger;
  @Inject public Preferences preferences;
  @Inject public Gson gson;
  @Inject public HotelDb db;
  @Inject public KeyDb keyDb;
  @Inject public SeosKeyIntegration seosKeyIntegration;

  @Inject public AssaAbloyKeyPresenter() {
  }

  /**
   * Runs one poll cycle: it optionally handles cached health, fetches fresh health, decides
   * between normal handling and background recovery, then stores the fresh result in the per-user
   * cache.
   */
  public void initKeychainSetup() {
    Log.d("TAGGING", "Started initiation");
    // Cancelling first stops a pending delayed poll from starting a second cycle that overlaps
    // this one.
    cancelAsyncTask();
    final User user = preferences.getCurrentUser();
    final String devId = preferences.getDevId();
    final Site site = booking != null ? db.getHotelKeySite(booking.getHotelId()) : null;
    final GuestModel guest = booking != null && user != null ? booking.getGuestByUserId(user.getUserId()) : null;
    Log.d("TAGGING", "booking: " + gson.toJson(booking) + " - site: " + gson.toJson(site) + " - guest: " + gson.toJson(guest));

    // All of booking, guest, a non-blank guest id and a key site are required; any missing one
    // leads to the error branch below.
    if (booking != null && guest != null && !TextUtils.isBlank(guest.Id) && site != null) {
        final EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(user.getUserId());
        final EndpointHealth cashedEndpointHealth = EndpointHealth.MapEndpointHealth(endpointHealthCache, guest.Id);
        final boolean isCashedEndpointReadyWithKeys = isEndpointReadyWithKeys(cashedEndpointHealth, guest.Id);

        // With useLocalHandling true, no follow-up poll is scheduled from the cached path; the
        // backend request below still runs.
        if (isCashedEndpointReadyWithKeys) {
            handleEndpointHealth(cashedEndpointHealth, user, site, true);
            Log.d("TAGGING", "CachedEndpointReadyWithKeys: " + cashedEndpointHealth.getEndpointStatus());
        }

        keychainApi.getKeyChainHealth(user.getUserId(), "AG.User", devId, guest.Id, booking.getHotelId())
            .enqueue(new ApiCallbackWithRetry<EndpointHealth>() {
              @Override
              public void onSuccess(EndpointHealth incomingEndpointHealth) {
                if (!isViewAttached()) return;
                // A timed-out endpoint is retried after the server's requestDelay seconds, and the
                // cache is left untouched.
                if(incomingEndpointHealth != null && incomingEndpointHealth.getEndpointStatus() != null
                        && incomingEndpointHealth.getEndpointStatus().equals("TimedOutEndpoint")) {
                  startKeyHealthService(incomingEndpointHealth.getRequestDelay());
                  return;
                }

                // Decision table: both not ready means normal handling with re-polling; fresh not
                // ready but cache ready means background recovery; fresh ready but cache not ready
                // means handling now; both ready means the cached pass already handled it. A null
                // status returns without caching.
                final boolean isEndpointReadyWithKeys = isEndpointReadyWithKeys(incomingEndpointHealth, guest.Id);
                if(incomingEndpointHealth != null && incomingEndpointHealth.getEndpointStatus() != null) {
                  if (!isEndpointReadyWithKeys) {
                    if (!isCashedEndpointReadyWithKeys) {
                      handleEndpointHealth(incomingEndpointHealth, user, site, false);
                    } else {
                      logger.logI("key for " + user.getUserId() + " returned: " + incomingEndpointHealth.getEndpointStatus() + " attempting to recover");
                      updateHealthInBackground(incomingEndpointHealth, user, site);
                    }
                  } else if (!isCashedEndpointReadyWithKeys) {
                    handleEndpointHealth(incomingEndpointHealth, user, site, false);
                  }
                } else return;

                // Only reached with a non-null status, so timed-out and empty responses never
                // overwrite the cache.
                final EndpointHealthCache updatedHealthCache = EndpointHealthCache.AddToEndpointHealthCache(incomingEndpointHealth, endpointHealthCache, guest.Id);

                keyDb.storeEndpointHealthCache(user.getUserId(), updatedHealthCache);
                // An id equal to new UUID(0, 0) is treated as absent, so it never overwrites the
                // stored endpoint id.
                if(incomingEndpointHealth.getEndpointId() != null && !incomingEndpointHealth.getEndpointId().equals(new UUID(0, 0).toString())) {
                  preferences.setEndpointId(incomingEndpointHealth.getEndpointId());
                }
              }

              @Override
              public void onError(ApiError e) {
                // A failed request only shows "no keys" when the cache cannot already unlock, so a
                // working cached key is not hidden by a network error.
                if (!isEndpointReadyWithKeys(cashedEndpointHealth, guest.Id) && isViewAttached()) {
                  getView().showNoKeysFound();
                }
              }
            });
      } else if (isViewAttached()) {
        // Example: booking set, guest null, site null gives "error fetching AssaAbloy health:
        // guest was null, site was null".
        String errorString = "";
        if (booking == null) {
          errorString = "error fetching AssaAbloy health: booking was null, ";
        } else {
          errorString = "error fetching AssaAbloy health: ";
        }
        if (guest == null) {
          errorString = errorString.concat("guest was null, ");
        } else if (TextUtils.isBlank(guest.Id)) {
          errorString = errorString.concat("guestId was null, ");
        }
        if (site == null) {
          errorString = errorString.concat("site was null");
        }
        logger.logE(errorString);
        getView().showError(errorString);
      }
  }

  /**
   * Recovery variant of initKeychainSetup: same lookups, but there is no cached shortcut and the
   * reply is passed to updateHealthInBackground, keeping the recovery loop going.
   */
  private void recoverKeychainSetup() {
    Log.d("TAGGING", "Started recovery");
    cancelAsyncTask();
    final User user = preferences.getCurrentUser();
    final String devId = preferences.getDevId();
    final Site site = booking != null ? db.getHotelKeySite(booking.getHotelId()) : null;
    final GuestModel guest = booking != null && user != null ? booking.getGuestByUserId(user.getUserId()) : null;

    if (booking != null && guest != null && !TextUtils.isBlank(guest.Id) && site != null) {
      final EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(user.getUserId());
      keychainApi.getKeyChainHealth(user.getUserId(), "AG.User", devId, guest.Id, booking.getHotelId())
          .enqueue(new ApiCallbackWithRetry<EndpointHealth>() {
            @Override
            public void onSuccess(EndpointHealth incomingEndpointHealth) {
              if (!isViewAttached()) return;
              // Timed out stays in the recovery loop via UpdateHealthTask; any other reply is
              // acted on only when its description is non-blank, otherwise nothing is scheduled
              // and the loop ends.
              if (incomingEndpointHealth != null && incomingEndpointHealth.getEndpointStatus() != null
                      && incomingEndpointHealth.getEndpointStatus().equals("TimedOutEndpoint")) {
                startUpdateKeyHealthService(incomingEndpointHealth.getRequestDelay());
              } else if (incomingEndpointHealth != null && !TextUtils.isBlank(incomingEndpointHealth.getDescription())) {
                updateHealthInBackground(incomingEndpointHealth, user, site);
                final EndpointHealthCache updatedHealthCache = EndpointHealthCache.AddToEndpointHealthCache(incomingEndpointHealth, endpointHealthCache, guest.Id);
                keyDb.storeEndpointHealthCache(user.getUserId(), updatedHealthCache);
                if (incomingEndpointHealth.getEndpointId() != null && !incomingEndpointHealth.getEndpointId().equals(new UUID(0, 0).toString())) {
                  preferences.setEndpointId(incomingEndpointHealth.getEndpointId());
                }
              }
            }

            @Override
            public void onError(ApiError e) {
              Log.d("TAGGING", "updateHealthInBackground: ERROR");
              // Errors are only logged here, so no further recovery poll follows a failed request.
              logger.logI("updateHealthInBackground: ERROR for user: " + user.getUserId() + "with error: " + e.getMessage());
            }
          });
    }
  }

  /**
   * Returns true only for the status "ActiveKeychainWithIssuedCredential"; when no health is
   * passed in, the current user's cached health for this guest is checked instead.
   */
  public boolean isEndpointReadyWithKeys(EndpointHealth incomingEndpointHealth, String guestId) {
    EndpointHealth endpointHealth = incomingEndpointHealth;
    if(endpointHealth == null) {
      final User currentUser = preferences.getCurrentUser();
      final EndpointHealthCache fetchedEndpointHealthCache = keyDb.getEndpointHealthCache(currentUser.getUserId());
      Log.d("wstest", "isEndpointReadyWithKeys endpointHealthCache before: " + gson.toJson(fetchedEndpointHealthCache));
      endpointHealth = EndpointHealth.MapEndpointHealth(fetchedEndpointHealthCache, guestId);
      Log.d("wstest", "isEndpointReadyWithKeys endpointHealth after: " + gson.toJson(endpointHealth));
    }
    return endpointHealth.getEndpointStatus() != null && endpointHealth.getEndpointStatus().equals("ActiveKeychainWithIssuedCredential");
  }

  /**
   * The new task replaces the field without cancelling an older one; callers rely on
   * cancelAsyncTask for that.
   */
  public void startKeyHealthService(int requestDelay) {
    Log.d("TAGGING", "startKeyHealthService");
    reFetchKeyHealth = new ReFetchKeyHealth();
    reFetchKeyHealth.execute(requestDelay);
  }

  /**
   * Maps one status to its actions, then schedules the next poll after requestDelay seconds
   * (default 5, or the server's value when timed out). No poll follows when useLocalHandling is
   * set, or after issued credentials with a description. An unlisted status only re-polls.
   */
  public void handleEndpointHealth(EndpointHealth incomingEndpointHealth, User user, Site site, boolean useLocalHandling) {
    boolean callBackend = true;
    Log.d("TAGGING", "handleEndpointHealth: " + incomingEndpointHealth.getEndpointPercentage());
    int requestDelay = 5;
    switch (incomingEndpointHealth.getEndpointStatus()) {
      // The invitation code is handed over through SetupEndpointMessage for the endpoint setup
      // step.
      case "ReceivedEndpoint":
        String invitationCode = incomingEndpointHealth.getInvitationCode();
        SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
        setupEndpointMessage.InvitationCode = invitationCode;
        EventBus.getDefault().post(setupEndpointMessage);
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        postDoorUnlockSession("SetupEndpoint");
        break;
      case "AcknowledgedEndpoint":
        updateEndpoint();
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        break;
      case "TimedOutEndpoint":
        requestDelay = incomingEndpointHealth.getRequestDelay();
        break;
      case "ActiveKeychain":
        updateEndpoint();
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        postDoorUnlockSession("UpdateEndpoint");
        break;
      case "ActiveKeychainWithIssuedCredential":
        updateEndpoint();
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        String description = incomingEndpointHealth.getDescription();
        // Leaving here keeps callBackend true, so polling continues until a description arrives
        // and unlocking can start.
        if(TextUtils.isBlank(description)) {
          logger.logE("Description was null");
          break;
        }
        startUnlockingProcess(site, incomingEndpointHealth.getLabel(), description);
        // Cancelled after unlocking starts, so no queued poll reopens setup once keys work.
        cancelAsyncTask();
        Log.d("TAGGING", "call cancelAsyncTask");
        postDoorUnlockSession("UpdateEndpoint");
        callBackend = false;
        break;
      // resetKeychain restarts initKeychainSetup itself after its delay, and the normal re-poll
      // below is also scheduled.
      case "TerminatedEndpoint":
        resetKeychain(user, site);
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        postDoorUnlockSession("ResetEndpoint");
        break;
      case "UnableToFindEndpoint":
        updateEndpoint();
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        postDoorUnlockSession("UpdateEndpoint");
        break;
      case "ActiveKeychainMissingCredentials":
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        break;
      case "ActiveKeychainWithIssuingCredential":
        updateEndpoint();
        setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
        postDoorUnlockSession("UpdateEndpoint");
        break;
    }
    semaphore.release();
    if (callBackend && !useLocalHandling) {
      Log.i("TAGGING", "backup thread to fetch health");
      startKeyHealthService(requestDelay);
    }
  }

  /**
   * cancel(true) interrupts a task's sleep; each task's onPostExecute also checks isCancelled, so
   * a cancelled task never restarts a poll.
   */
  public void cancelAsyncTask() {
    if (updateEndpointTask != null) {
      updateEndpointTask.cancel(true);
    }
    if (reFetchKeyHealth != null) {
      reFetchKeyHealth.cancel(true);
    }
    if (updateHealthTask != null) {
      updateHealthTask.cancel(true);
    }
  }

  /**
   * The lock code comes from the site when its UUID is not -1; otherwise a code stored under the
   * hotel id is used, and if that is missing or -1 it is fetched from the API.
   */
  public void startUnlockingProcess(Site site, String label, String description) {
    if (site != null && site.getLockUUID() != -1) {
      LockServiceCode lockServiceCode = new LockServiceCode(site.getLockUUID());
      activateKey(lockServiceCode, label, description);
    } else {
      LockServiceCode lockServiceCode = null;
      try {
        lockServiceCode = (LockServiceCode) db.db.getData(booking.getHotelId(), LockServiceCode.class);
      } catch (Exception e) {
        // an unreadable stored code is fetched again below
      }
      if (lockServiceCode == null || lockServiceCode.getUUID() == -1) {
        // A fetched code is used at once and then stored under the hotel id, so later unlocks skip
        // this request.
        keychainApi.getLockServiceCode(booking.getHotelId()).enqueue(new ApiCallback<LockServiceCode>() {
          @Override
          public void onSuccess(LockServiceCode lockServiceCode) {
            activateKey(lockServiceCode, label, description);
            db.db.putData(booking.getHotelId(), lockServiceCode);
          }

          @Override
          public void onError(ApiError e) {
            Log.e(TAG, "", e);
            if (isViewAttached()) {
              getView().showNoKeysFound();
            }
          }

          @Override
          public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            Log.e(TAG, "", serverErrorResponse);
            if (isViewAttached()) {
              getView().showNoKeysFound();
            }
          }
        });
      } else {
        activateKey(lockServiceCode, label, description);
      }
    }
  }

  /**
   * Switches the view into unlocking and posts the label and description in an ActivateKeyMessage
   * for the key integration to act on.
   */
  public void activateKey(LockServiceCode lockServiceCode, String label, String description) {
    if (isViewAttached()) {
      getView().startUnlocking();
    }
    logger.logI("Lockservice code: " + lockServiceCode.getUUID());
    logger.logI("Keychain has issued keys activating key");
    ActivateKeyMessage message = new ActivateKeyMessage(label, description);
    EventBus.getDefault().post(message);
    semaphore.release();
  }

  public void setEndpointLoadingStatus(int endpointPercentage) {
    if(isViewAttached()) {
      getView().showKeysPercentageLoader(endpointPercentage);
    }
  }

  public void postDoorUnlockSession(String eventName) {
    if (isViewAttached()) {
      getView().postDoorUnlockSession(eventName);
    }
  }

  /**
   * Recovery counterpart of handleEndpointHealth: it shows a "fixing key" state, handles
   * RevokedKey, stops lock scanning before activating, and uses no description check. Follow-up
   * polls go through UpdateHealthTask to recoverKeychainSetup, and one is always scheduled unless
   * credentials were issued.
   */
  private void updateHealthInBackground(EndpointHealth incomingEndpointHealth, User user, Site site) {
      boolean callBackend = true;
      Log.d("TAGGING", "updateHealthInBackground: " + incomingEndpointHealth.getEndpointPercentage());
      int requestDelay = 5;
      if (isViewAttached()) {
          getView().showFixingKey(true);
      }
      switch (incomingEndpointHealth.getEndpointStatus()) {
          case "ReceivedEndpoint":
              String invitationCode = incomingEndpointHealth.getInvitationCode();
              SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
              setupEndpointMessage.InvitationCode = invitationCode;
              EventBus.getDefault().post(setupEndpointMessage);
              postDoorUnlockSession("SetupEndpoint");
              break;
          case "AcknowledgedEndpoint":
              updateEndpoint();
              break;
          case "TimedOutEndpoint":
              requestDelay = incomingEndpointHealth.getRequestDelay();
              break;
          case "ActiveKeychain":
              updateEndpoint();
              if (isViewAttached()) getView().showFixingKey(false);
              postDoorUnlockSession("UpdateEndpoint");
              break;
          case "ActiveKeychainWithIssuedCredential":
              // Scanning is stopped before the key is activated again.
              seosKeyIntegration.stopScanningLockDevices();
              updateEndpoint();
              setEndpointLoadingStatus(incomingEndpointHealth.getEndpointPercentage());
              startUnlockingProcess(site, incomingEndpointHealth.getLabel(), incomingEndpointHealth.getDescription());
              cancelAsyncTask();
              Log.d("TAGGING", "call cancelAsyncTask");
              postDoorUnlockSession("UpdateEndpoint");
              callBackend = false;
              break;
          // Only this recovery path reacts to a revoked key; handleEndpointHealth has no case for
          // it.
          case "RevokedKey":
              if(isViewAttached()) getView().showKeysRevoked();
              break;
          case "TerminatedEndpoint":
              resetKeychain(user, site);
              postDoorUnlockSession("ResetEndpoint");
              break;
          case "UnableToFindEndpoint":
          case "ActiveKeychainWithIssuingCredential":
              updateEndpoint();
              postDoorUnlockSession("UpdateEndpoint");
              break;
      }
      logger.logI("Update ended with" + incomingEndpointHealth.getEndpointStatus() + "for user: " + user.getUserId());
      semaphore.release();
      if (callBackend) {
          Log.i("TAGGING", "backup thread to update health in background");
          startUpdateKeyHealthService(requestDelay);
      }
  }

  public void updateEndpoint() {
    UpdateEndpointMessage updateEndpointMessage = new UpdateEndpointMessage();
    EventBus.getDefault().post(updateEndpointMessage);
  }

  /**
   * Asks the backend to update the keychain for this user and device; only on success is
   * initKeychainSetup restarted after a fixed wait, and errors are only logged.
   */
  public void resetKeychain(User user, Site site) {
    String devId = preferences.getDevId();
    keychainApi
        .updateKeychain(user.getUserId(), "AG.User", devId)
        .enqueue(new ApiCallback<ResponseBody>() {
          @Override
          public void onSuccess(ResponseBody voids) {
            updateEndpointTask = new UpdateEndpointTask();
            updateEndpointTask.execute(site);
          }

          @Override
          public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            Log.e(TAG, "", serverErrorResponse);
          }

          @Override
          public void onError(ApiError apiError) {
            Log.e(TAG, "", apiError);
          }
        });
  }

  /**
   * Waits 12 seconds off the main thread, then runs a fresh initKeychainSetup if the view is still
   * attached and the task was not cancelled.
   */
  public final class UpdateEndpointTask extends AsyncTask<Site, Void, Site> {

    @Override
    protected Site doInBackground(Site... sites) {
      try {
        // 12 * 1000 = 12000 ms; an interrupt from cancel(true) ends the wait early.
        Thread.sleep(12 * 1000);
      } catch (final InterruptedException e) {
        e.printStackTrace();
      }
      // The site is passed through, but onPostExecute does not use it.
      return sites[0];
    }

    @Override
    protected void onPostExecute(final Site site) {
      super.onPostExecute(site);
      if (isViewAttached() && !isCancelled()) {
        Log.d("TAGGING", "init UpdateEndpointTask");
        initKeychainSetup();
      }
    }
  }

  /**
   * Same as startKeyHealthService but the delayed task leads back into recoverKeychainSetup.
   */
  public void startUpdateKeyHealthService(int requestDelay) {
    Log.d("TAGGING", "startUpdateKeyHealthService");
    updateHealthTask = new UpdateHealthTask();
    updateHealthTask.execute(requestDelay);
  }

  /**
   * Sleeps for the given number of seconds, then restarts the normal cycle with initKeychainSetup;
   * for example a delay of 5 sleeps 5000 ms.
   */
  public final class ReFetchKeyHealth extends AsyncTask<Integer, Void, Void> {

    @Override
    protected Void doInBackground(Integer... requestDelay) {
      try {
        Integer sleepTime = requestDelay[0];
        Log.d("TAGGING", "sleepTime: " + sleepTime);
        Thread.sleep(sleepTime * 1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      if (isViewAttached() && !isCancelled()) {
        Log.d("TAGGING", "init ReFetchKeyHealth");
        initKeychainSetup();
      }
    }
  }

  /**
   * Same delay logic as ReFetchKeyHealth, but it continues the recovery loop through
   * recoverKeychainSetup.
   */
  public final class UpdateHealthTask extends AsyncTask<Integer, Void, Void> {

    @Override
    protected Void doInBackground(Integer... sleepTime) {
      try {
        Integer requestDelay = sleepTime[0];
        Log.d("TAGGING", "sleepTime: " + requestDelay);
        Thread.sleep(requestDelay * 1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      if (isViewAttached() && !isCancelled()) {
        Log.d("TAGGING", "init ReFetchKeyHealth");
        recoverKeychainSetup();
      }
    }
  }
}
