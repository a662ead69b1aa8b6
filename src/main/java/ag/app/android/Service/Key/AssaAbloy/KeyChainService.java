/*
 * Bound Android service that holds the injected dependencies and mobile-keys SDK handles shared by
 * the key helpers in this package, and hands itself to clients through a local binder. The
 * updateEndpoint and startApplication callables and setupEndpoint each acquire the async control
 * of callbackKeys first. Each then calls the SDK with callbackKeys as its callback, so these
 * operations take that permit in turn. The two futures and applicationStarted are public state
 * written by helpers such as the endpoint setup runnable. postDoorUnlockSession reports key
 * activation to the server.
 */
package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Key.SeosMobileKey.CallbackMobileKeys;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.google.gson.Gson;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class KeyChainService
extends Service {

    @Inject
    public AGLogger logger;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public KeyDb keyDb;

    @Inject
    public Preferences preferences;

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public Gson gson;

    @Inject
    public Context context;

    /**
     * Reloaded from preferences on every postDoorUnlockSession call and may be null.
     */
    public User user;
    /**
     * mobileKeys, mobileKeysApi and callbackKeys are not assigned in this class and must be set
     * before any callable or setupEndpoint runs.
     */
    public MobileKeys mobileKeys;
    public MobileKeysApi mobileKeysApi;
    public CallbackMobileKeys callbackKeys;

    /**
     * startedFuture is not set in this class and must be non-null before EndpointSetupRunnable
     * runs; updatedEndpointFuture is assigned by that runnable.
     */
    public Future<Boolean> updatedEndpointFuture, startedFuture;

    public final SetupKeyChainBinder setupKeyChainBinder = new SetupKeyChainBinder();

    public boolean applicationStarted = false;

    @Override
    public IBinder onBind(Intent intent) {
        return setupKeyChainBinder;
    }

    public final Callable updateEndpoint = new Callable() {
        @Override
        public Boolean call() throws Exception {
            // Blocks the calling thread until a permit is free; the permit is not released
            // anywhere in this class.
            callbackKeys.getAsyncControl().acquire();

            Log.i("wstest", "updating endpoint");
            logger.logI("updating endpoint");
            // Returns true once the update is requested; the SDK reports its outcome later through
            // callbackKeys.
            mobileKeys.endpointUpdate(callbackKeys);
            return true;
        }
    };

    public final Callable startApplication = new Callable() {
        @Override
        public Boolean call() throws Exception {
            // Takes the same permit as updateEndpoint and setupEndpoint before starting the SDK.
            callbackKeys.getAsyncControl().acquire();

            Log.i("wstest", "starting application");
            mobileKeys.applicationStartup(callbackKeys);
            logger.logI("starting mobilekeys");
            return true;
        }
    };

    /*
    * Posts the door unlock session to the server.
    * */
    public final void postDoorUnlockSession(){
        user = preferences.getCurrentUser();
        String doorUnlockCaseId = preferences.getDoorUnlockCaseId();
        String agToken =  preferences.getDevId();

        // Nothing is sent unless both a current user and a device id are stored.
        if (user != null) {
            if (agToken != null) {

                // Both ids are built from two zero longs, so the same fixed UUID string is sent
                // for booking and session.
                UUID bookingId = new UUID(0L, 0L);
                UUID sessionId = new UUID(0L, 0L);  // Sending the default UUID

                // Send async
                keychainApi.postDoorUnlockSession(agToken, user.getUserId(), sessionId.toString(), bookingId.toString(), "ActivatedKeys", doorUnlockCaseId).enqueue(new ApiCallback() {
                    // Every outcome is ignored, so a failed post is neither retried nor reported.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse e) {
                    }

                    @Override
                    public void onError(ApiError error) {
                    }
                });
            }
        }
    }

    public final void setupEndpoint(String invitationCode) {
        try {
            Log.i("wstest", "before acquire");
            // If interrupted while waiting, it only logs and still goes on to the SDK call without
            // holding the permit.
            callbackKeys.getAsyncControl().acquire();
            Log.i("wstest", "after acquire");
        } catch (InterruptedException e) {
            Log.i("wstest", "setup endpoint interrupted");
        }
        Log.i("wstest", "setting up endpoint");
        logger.logI("setting up endpoint");
        // Built with no options set, so the SDK's default endpoint configuration is used.
        EndpointSetupConfiguration endpointSetupConfig = new EndpointSetupConfiguration.Builder().build();
        mobileKeys.endpointSetup(callbackKeys, invitationCode, endpointSetupConfig);
    }

    /**
     * Local binder: a client in the same process gets the service instance directly from
     * getService.
     */
    public final class SetupKeyChainBinder extends Binder {
        public KeyChainService getService() {
            return KeyChainService.this;
        }
    }
}
