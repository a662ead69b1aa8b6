/*
 * Handles each remote notification OneSignal passes in before display: it makes a mutable copy,
 * attaches a NotificationServiceExtender built from the context and the original notification,
 * logs the additional data, and completes the event with the copy.
 */
package ag.app.android.Integration.OneSignal;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.Objects;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override // com.onesignal.OneSignal.OSRemoteNotificationReceivedHandler
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        OSNotification notification = event.getNotification();
        // If the event carries no notification, this throws before mutableCopy is reached.
        Objects.requireNonNull(notification);
        // The extender is attached to a mutable copy, which is then displayed
        OSMutableNotification mutableNotification = notification.mutableCopy();
        mutableNotification.setExtender(new NotificationServiceExtender(context, notification));
        Log.i("OneSignalExample", "Received Notification Data: " + notification.getAdditionalData());
        // The copy, with its extender attached, is what the event is completed with.
        event.complete(mutableNotification);
    }
}
