/*
 * Implements the NotificationCompat extender hook for OneSignal notifications and keeps the
 * context and source notification, but extend returns the builder untouched, so the notification
 * is shown without added styling.
 */
package ag.app.android.Integration.OneSignal;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.onesignal.OSNotification;

public final class NotificationServiceExtender implements NotificationCompat.Extender {
    public final Context mContext;
    public final OSNotification mNotification;

    public NotificationServiceExtender(Context context, OSNotification notification) {
        this.mContext = context;
        this.mNotification = notification;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
