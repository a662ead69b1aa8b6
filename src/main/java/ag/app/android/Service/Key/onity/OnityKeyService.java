package ag.app.android.Service.Key.onity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps an Onity key ready in the background: the app starts it when the key server reports a new
 * endpoint or key (with the guest's "GuestId" and "HotelId"), and it stores the guest's key chain
 * health (OnityKeyChainHealthCallback); authorize hands the verification code to the lock
 * framework (OnityKeyServiceHandler), so the key sheet can open the door at once.
 */
public final class OnityKeyService extends Service {
    public KeyDb keyDb;
    public AGLogger logger;
    public KeychainApi keychainApi;
    public Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        OnityUtils.setApplicationContext(getApplicationContext());
        keyDb = component.keyDbProvider.get();
        logger = component.providesLoggerProvider.get();
        keychainApi = component.providesKeychainApiProvider.get();
        preferences = component.preferences();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            refreshKeyChainHealth(intent.getStringExtra("GuestId"), intent.getStringExtra("HotelId"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Fetches and stores the guest's key chain health. */
    public void refreshKeyChainHealth(String guestId, String hotelId) {
        User user = preferences.getCurrentUser();
        if (user == null || guestId == null || hotelId == null) {
            return;
        }
        keychainApi.getOnityKeyChainHealth(user.getUserId(), "AG.User", preferences.getDevId(), guestId, hotelId)
                .enqueue(new OnityKeyChainHealthCallback(this, guestId));
    }

    /** Authorizes the lock framework with the key chain's verification code, unless it already is. */
    public void authorize(String verificationCode) {
        if (!OnityUtils.hasAuthorizedWithServer()) {
            OnityUtils.authorize(verificationCode, new OnityKeyServiceHandler(this));
        }
    }
}
