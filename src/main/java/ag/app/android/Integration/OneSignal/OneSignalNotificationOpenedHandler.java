package ag.app.android.Integration.OneSignal;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Handler.Handler;
import ag.app.android.Handler.OneSignal.OneSignalHandlerFactory;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public final class OneSignalNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    public final AeroGuestApplication app;
    public final Context context;
    public final OneSignalHandlerFactory factory = new OneSignalHandlerFactory();

    public OneSignalNotificationOpenedHandler(AeroGuestApplication app) {
        this.context = app.getApplicationContext();
        this.app = app;
    }

    /**
     * When the notification has no additional data, this only logs. Every branch with data runs
     * the factory's handler the same way, with false, and the branches differ only in what they log.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        String launchUrl;
        OSNotification notificationOpened = result.getNotification() ;
        StringBuilder message = new StringBuilder().append("launchURL = ");
        if (notificationOpened.getLaunchURL() == null) {
            launchUrl = "null";
        } else {
            launchUrl = notificationOpened.getLaunchURL();
        }
        Log.w("OneSignalExample", message.append(launchUrl).toString());
        // Checks run in this order: activity key, microsite key, custom object, launch URL. The
        // first match returns, so later branches never log.
        if (notificationOpened.getAdditionalData() != null) {
            if (notificationOpened.getAdditionalData().optString("activityToBeOpened", null) != null) {
                open(notificationOpened);
                return;
            }
            if (notificationOpened.getAdditionalData().optString("ag:microsite", null) != null) {
                open(notificationOpened);
                return;
            }
            if (notificationOpened.getAdditionalData().optJSONObject("custom") != null) {
                open(notificationOpened);
                return;
            }
            if (notificationOpened.getLaunchURL() != null) {
                open(notificationOpened);
                Log.w("OneSignalExample", "launchURL link opened: " + notificationOpened.getLaunchURL());
                return;
            }
            // Reached with additional data that has none of the keys and no launch URL.
            open(notificationOpened);
            Log.w("OneSignalExample", "app opened with no custom json");
        }
    }

    /**
     * Runs the factory's handler for a tapped notification; a type without a handler does nothing.
     */
    private void open(OSNotification notification) {
        Handler handler = this.factory.handler(notification, this.context, this.app, false);
        if (handler != null) {
            handler.handleMessage();
        }
    }
}
