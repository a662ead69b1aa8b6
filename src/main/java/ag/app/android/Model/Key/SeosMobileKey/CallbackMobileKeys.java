/*
 * Receives transaction results from the Assa Abloy mobile keys SDK and turns them into app
 * actions. A one-permit semaphore, exposed through getAsyncControl, is released when a transaction
 * completes and on most failure paths, so a caller that acquires it before starting a transaction
 * can wait for the outcome. Failures are dispatched by error code: a missing endpoint replays the
 * invitation held in the last stored websocket message and posts it on the event bus, invitation
 * or setup errors delete the server keychain one request at a time, and other codes are logged or
 * posted as a connection error event.
 */
package ag.app.android.Model.Key.SeosMobileKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.EndpointNotSetupMessage;
import ag.app.android.Event.SeosConnectionErrorEvent;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.KeyChain.Invitation;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Model.WebSocket.SeosMessage;
import ag.app.android.Model.WebSocket.SeosWebsocketMessage;

import android.content.Context;
import android.util.Log;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CallbackMobileKeys implements MobileKeysCallback {
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts with one permit; release adds a permit even when none was taken, so unmatched
     * releases raise the count above one.
     */
    private final Semaphore asyncControl = new Semaphore(1);
    /**
     * Set from preferences only when a transaction fails and read by setupEndpoint; it stays null
     * until the first failure.
     */
    private User user;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public Context context;

    /**
     * Keeps a second keychain delete from starting while one is pending; cleared before the call
     * and set back in onError and onSuccess.
     */
    private boolean canCallDelete = true;

    /**
     * Fills the injected fields by hand from the application's component, so appContext's
     * application context must be the AeroGuestApplication instance or the cast throws
     * ClassCastException.
     */
    public CallbackMobileKeys(Context appContext) {
        Log.i("wstest", "CallbackMobileKeys context: " + appContext.getApplicationContext());
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) appContext.getApplicationContext()).component;
        CallbackMobileKeys_MembersInjector.injectPreferences(this, component.preferences());
        CallbackMobileKeys_MembersInjector.injectLogger(this, component.providesLoggerProvider.get());
        CallbackMobileKeys_MembersInjector.injectKeychainApi(this, component.providesKeychainApiProvider.get());
        CallbackMobileKeys_MembersInjector.injectContext(this, component.providesContextProvider.get());
    }

    @Override
    public void handleMobileKeysTransactionCompleted() {
        Log.d("wstest", "transaction completed");
        releaseSemaphore();
    }

    @Override
    public void handleMobileKeysTransactionFailed(MobileKeysException e) {
        Log.e("wstest", "Application startup exception thrown: " + e.getErrorCode() + "  " + e.getErrorStatus());

        // Refreshed before dispatch so setupEndpoint has a current user id to read.
        user = preferences.getCurrentUser();
        handleMobileKeysFailure(e);
    }

    /**
     * Releases the permit first, then builds an Invitation from the stored message's endpoint id,
     * invitation code and status and passes it to setupEndpoint.
     */
    private void handleEndpointNotSetup(SeosWebsocketMessage seosWebsocketMessage) {
        releaseSemaphore();
        SeosMessage seosMessage = seosWebsocketMessage.getMessage();
        Invitation invitation = new Invitation(seosMessage.getEndpointId(),
                seosMessage.getInvitationCode(), seosMessage.getStatus());
        setupEndpoint(invitation);

    }

    private void handleMobileKeysFailure(MobileKeysException e) {
        // Switches on the error code's string form, so each case label must match the code's name
        // exactly.
        switch (e.getErrorCode().toString()) {
            case "ENDPOINT_NOT_SETUP":
                // Last stored websocket message holds the endpoint invitation
                String endpointNotSetupMessage = preferences.sharedPreferences.getString("WebSocketResponse", null);
                // A TypeToken supplies the target type to Gson; a missing stored string makes
                // fromJson return null, which the next line checks.
                Type type = new TypeToken<SeosWebsocketMessage>() {}.getType();
                SeosWebsocketMessage seosWebsocketMessage = (SeosWebsocketMessage) preferences.gson.fromJson(endpointNotSetupMessage, type);
                if (seosWebsocketMessage == null) return;
                handleEndpointNotSetup(seosWebsocketMessage);
                return;

            case "INVALID_INVITATION_CODE":
            case "DEVICE_SETUP_FAILED":
                // Only a failure arriving while no delete is pending starts one; later ones skip
                // the call and still fall through to the release below.
                if (canCallDelete) {
                    canCallDelete = false;
                    logger.logW("SEOS SDK error: Updating keychain");
                    updateKeyChain(preferences.getCurrentUser().getUserId());
                }
                break;

            case "INTERNAL_ERROR":
                logger.logW("SEOS SDK error: User has to restart");
                break;
            case "SDK_INCOMPATIBLE":
            case "DEVICE_NOT_ELIGIBLE":
                logger.logE("SEOS SDK error: Device does not work with SEOS SDK");
                break;
            case "SERVER_UNREACHABLE":
                logger.logW("SEOS SDK error: SEOS servers are unreachable");
                // Posted on the default event bus so subscribers can react to the lost connection;
                // the permit is still released below.
                EventBus.getDefault().post(new SeosConnectionErrorEvent());
                break;
            case "SDK_BUSY":
                return;
            default:
                break;
        }
        // Reached by every case except SDK_BUSY and ENDPOINT_NOT_SETUP, which releases in
        // handleEndpointNotSetup or returns early when no message is stored.
        releaseSemaphore();
    }

    /**
     * Copies the invitation fields and the current user's id into an EndpointNotSetupMessage and
     * posts it on the default event bus; relies on user having been set by
     * handleMobileKeysTransactionFailed.
     */
    private void setupEndpoint(Invitation invitation) {
        EndpointNotSetupMessage endpointNotSetupMessage = new EndpointNotSetupMessage();
        endpointNotSetupMessage.UserId = user.getUserId();
        endpointNotSetupMessage.EndpointId = invitation.getEndpointId();
        endpointNotSetupMessage.InvitationCode = invitation.getInvitationCode();
        endpointNotSetupMessage.Status = invitation.getStatus();
        EventBus.getDefault().post(endpointNotSetupMessage);

    }

    public void releaseSemaphore() {
        Log.d("wstest", "releaseSemaphore");
        asyncControl.release();
    }

    private void updateKeyChain(String userId) {
        // Deletes the user's keychain on the server with the fixed client type "AG.User" and the
        // stored device id; the call is enqueued, so its result arrives later through the
        // callbacks below.
        keychainApi.deleteKeychain(userId, "AG.User", preferences.getDevId())
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onError(ApiError error) {
                        canCallDelete = true;
                        Log.e(TAG, "onError: ", error);
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        canCallDelete = true;
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        Log.e(TAG, "onError: ", serverErrorResponse);
                    }
                });
    }

    /**
     * Hands out the shared semaphore so callers can acquire its single permit before starting an
     * SDK transaction.
     */
    public Semaphore getAsyncControl() {
        return asyncControl;
    }
}
