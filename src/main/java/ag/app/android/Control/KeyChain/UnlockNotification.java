/*
 * Builds the notification passed to the SDK's foreground scan in SeosKeyIntegration.openDoor. On
 * API 26 and up it first registers a low-importance channel. It then sets the app color, icon and
 * a title that shows both collapsed and expanded.
 */
package ag.app.android.Control.KeyChain;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class UnlockNotification {

    public static Notification create(Context context)
    {
        // Channels exist only from API 26. The id "unlock" must match the one given to the builder
        // below. With IMPORTANCE_LOW the notification makes no sound. Re-creating
        // an existing channel on each call does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "unlock";
            String channelName = "Running foreground scan service";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            Objects.requireNonNull(manager);
            manager.createNotificationChannel(chan);
        }

        // Below API 26 the channel id is ignored, since channels do not exist there.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "unlock");
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.AG_Purple));
        notificationBuilder.setSmallIcon(R.drawable.ic_aeroguest);
        notificationBuilder.setContentTitle(Utils.getString(context, R.string.common_aeroguestIsRunning));
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(context.getString(R.string.common_aeroguestIsRunning));
        notificationBuilder.setStyle(style);
        // Later updates to this notification do not sound or vibrate again.
        notificationBuilder.setOnlyAlertOnce(true);
        // VISIBILITY_SECRET keeps the notification off the secure lock screen.
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);

        Notification n = notificationBuilder.build();
        return n;
    }
}
