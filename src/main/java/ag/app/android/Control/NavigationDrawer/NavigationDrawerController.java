/*
 * Gathers its dependencies by hand from the application's component in the constructor, so the
 * Inject marks on the fields are not what fills them. It offers two actions, ending the guest
 * session and asking the loyalty API for changes. The callbacks that closeSession creates read
 * logger and preferences back through this controller.
 */
package ag.app.android.Control.NavigationDrawer;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Model.MyRewards.HasChanges;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Activity;

import com.brivono.fs.trframework.TRFramework;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class NavigationDrawerController {

    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public V2SecurityApi v2SecurityApi;
    @Inject
    public LoyaltyApi loyaltyApi;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public KeyDb keyDb;

    public NavigationDrawerController(Activity activity) {
        new ArrayList<>();
        // The cast requires the activity's application to be an AeroGuestApplication; any other
        // application type throws ClassCastException here.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) activity.getApplication()).component;
        preferences = component.preferences();
        v2SecurityApi = component.providesSecurityApiProvider.get();
        loyaltyApi = component.loyaltyApiProvider.get();
        oneSignalManager = component.oneSignalManager();
        logger = component.providesLoggerProvider.get();
        keyDb = component.keyDbProvider.get();
    }


    /**
     * Steps run in this order: the push user and the backend session are logged out (the session
     * before the logout event drops the stored user and token), the lock SDKs the guest used drop
     * their login, the logout event is posted, then the key service endpoint is unregistered, the
     * stored user is set to null, and the activity is finished.
     */
    public void closeSession(final Activity activity, String reason) {
        // The user is captured before setCurrentUser(null) runs further down, so the logout
        // request can still send the phone number.
        User user = preferences.getCurrentUser();
        oneSignalManager.logoutUser();
        if (user != null) {
            // This is skipped when no user is stored. The callback may run after the activity has
            // finished.
            v2SecurityApi.logoutUser(user.getPhoneNumber(), preferences.getDevId()).enqueue(new ClearTokenCallback(this));
        }
        // Runs only when the TR framework has a shared instance, and its completion result is
        // discarded.
        if (TRFramework.sharedInstance != null) {
            TRFramework.sharedInstance.removeAuthorizations(NoOpErrorDelegate.INSTANCE);
        }
        if (FireBaseMessagingService.isRegistered(activity)) {
            // The outcome of the Tesa logout only produces a log entry, and the rest of
            // closeSession does not wait for it.
            TESALockLib.logout(activity, new TesaLogoutListener(this));
        }
        LogoutUserMessage logoutUserMessage = new LogoutUserMessage();
        logoutUserMessage.reason = reason;
        // Subscribers on the default bus get the event while the current user is still stored.
        EventBus.getDefault().post(logoutUserMessage);

        // The key service is held by the application and may be null, in which case the unregister
        // step is skipped.
        DormaKabaKeyService dormaKabaKeyService = ((AeroGuestApplication) activity.getApplication()).dormaKabaKeyService;
        if (dormaKabaKeyService != null) {
            dormaKabaKeyService.unregisterEndpoint();
        }

        preferences.setCurrentUser(null);
        activity.finish();

    }

    public void checkLoyaltyChanges(final Activity activity) {
        // getCurrentUser() is dereferenced without a check, so calling this with no signed-in user
        // throws NullPointerException.
        loyaltyApi.getHasChanges(preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<HasChanges>() {
            @Override
            public void onSuccess(HasChanges object) {
                // The result is shown only when the caller is a NavigationDrawerActivity; for any
                // other activity it is dropped.
                if (activity instanceof NavigationDrawerActivity) {
                    ((NavigationDrawerActivity) activity).showLoyaltyNotification(object);

                }

            }

            // Network and server errors are ignored, so no notification appears.
            @Override
            public void onError(ApiError error) {

            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {

            }
        });

    }

}
