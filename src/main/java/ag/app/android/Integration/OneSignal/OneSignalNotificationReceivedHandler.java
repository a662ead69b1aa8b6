/*
 * Runs when OneSignal is about to show a notification while the app is in the foreground. It logs
 * the notification's id, group message and collapse id, then asks OneSignalHandlerFactory for a
 * handler built from the notification, application context and app, with true as the last
 * argument, and runs that handler if one is returned.
 */
package ag.app.android.Integration.OneSignal;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Handler.Handler;
import ag.app.android.Handler.OneSignal.OneSignalHandlerFactory;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public final class OneSignalNotificationReceivedHandler implements OneSignal.OSNotificationWillShowInForegroundHandler {
    public final AeroGuestApplication app;
    public final Context context;
    public final OneSignalHandlerFactory factory = new OneSignalHandlerFactory();

    public OneSignalNotificationReceivedHandler(AeroGuestApplication app) {
        this.context = app.getApplicationContext();
        this.app = app;
    }

    @Override // com.onesignal.OneSignal.OSNotificationWillShowInForegroundHandler
    public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
        OSNotification notificationReceived = event.getNotification();
        Log.w("OneSignalExample", "notificationReceived!!!!!!");
        Log.w("OneSignalExample", "notificationID: " + notificationReceived.getAndroidNotificationId());
        Log.w("OneSignalExample", "groupMessage: " + notificationReceived.getGroupMessage());
        Log.w("OneSignalExample", "collapseId: " + notificationReceived.getCollapseId());
        // The logged value is a fixed true and is not read from the notification.
        Log.w("OneSignalExample", "focus: " + true);
        if (event.getNotification() != null) {
            Handler handler = this.factory.handler(event.getNotification(), this.context, this.app, true);
            // When the factory returns null, nothing further is done with the notification.
            if (handler != null) {
                handler.handleMessage();
            }
        }
    }
}
