/*
 * Firebase messaging service built on the TESA lock library's base class. Token refreshes and
 * non-TESA messages are passed on to the base class. The card callbacks only log and do not read
 * their card lists.
 */
package ag.app.android.Service.Key.Tesa;

import ag.app.android.Control.Logging.AGLogger;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.firebase.messaging.RemoteMessage;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.SiteCard;

import java.util.ArrayList;

@Keep
public class TesaMessageService extends FireBaseMessagingService {

    /**
     * The logger is only set through setLogger, so it is null until that is called. None of the
     * methods here use it.
     */
    public AGLogger logger;

    @Override
    public void onNewToken(String token) {
        // Calling super lets the library handle the new token before the refresh is logged.
        super.onNewToken(token);
        Log.e("FirebaseApp", "Token of default project refreshed");
    }

    @Override
    public void onNonTESAMessageReceived(RemoteMessage remoteMessage) {
        // Non-TESA messages get no handling of their own here beyond the base class.
        super.onNonTESAMessageReceived(remoteMessage);
    }

    @Override
    public void onCardsAdded(ArrayList<SiteCard> cards) {
        Log.d("Tesa", "onCardsAdded: ");
    }

    @Override
    public void onCardsChanged(ArrayList<SiteCard> cards) {
        Log.d("Tesa", "onCardsChanged: ");
    }

    @Override
    public void onCardsDeleted(ArrayList<SiteCard> cards) {
        // This callback logs under the tag "TAG", unlike the other card callbacks, which use
        // "Tesa".
        Log.d("TAG", "onCardsDeleted: ");
    }

    public void setLogger(AGLogger logger) {
        this.logger = logger;
    }
}
