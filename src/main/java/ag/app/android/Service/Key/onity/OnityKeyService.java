package ag.app.android.Service.Key.onity;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.content.Context;

/**
 * Keeps an Onity key ready in the background: when the key server reports a new endpoint or key,
 * it stores the guest's key chain health (OnityKeyChainHealthCallback) and authorizes the lock
 * framework with the verification code (OnityKeyServiceHandler), so the key sheet can open the
 * door at once.
 */
public final class OnityKeyService {
    public final KeyDb keyDb;
    public final AGLogger logger;
    public final KeychainApi keychainApi;
    public final Preferences preferences;

    public OnityKeyService(Context context, KeyDb keyDb, AGLogger logger, KeychainApi keychainApi, Preferences preferences) {
        OnityUtils.setApplicationContext(context.getApplicationContext());
        this.keyDb = keyDb;
        this.logger = logger;
        this.keychainApi = keychainApi;
        this.preferences = preferences;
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
