/*
 * Foreground service that waits for a network to become available or be lost, then stops itself.
 * onCreate moves it to the foreground, using a silent notification channel from Android O on. Each
 * start posts a network-callback registration to the main looper. When a network becomes
 * available, it broadcasts WifiConnectionMessage(true). If the start intent carried an ActionUrl
 * extra, it also opens that URL in BrowserActivity after a half-second pause. When a network is
 * lost, it broadcasts false. Either event unregisters the callback and stops the service, and
 * START_NOT_STICKY keeps the system from restarting it.
 */
package ag.app.android.Service;

import ag.app.android.Event.WifiConnectionMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

public class WifiService extends Service {

    public Handler handler = null;
    public Runnable runnable = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26; IMPORTANCE_NONE keeps this channel's
        // notifications from being shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "ag.app.android.Service";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Wifi Service Channel", NotificationManager.IMPORTANCE_NONE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setOngoing(true)
                    .setSmallIcon(R.drawable.ic_aeroguest)
                    .setContentTitle(Utils.getString(this, R.string.common_aeroguestIsRunning))
                    .setPriority(NotificationManager.IMPORTANCE_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            // Uses id 2 here and id 1 below; startForeground needs a non-zero id.
            startForeground(2, notification);
        } else {
            // Below O, a blank Notification is passed instead of a built one.
            startForeground(1, new Notification());
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, int startId) {

        // Each start replaces handler and runnable, so onDestroy only refers to the latest pair.
        handler = new Handler(getBaseContext().getMainLooper());
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new callback is created on each start and captures that start's intent.
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(@NonNull final Network network) {
                EventBus.getDefault().post(new WifiConnectionMessage(true));

                Intent actionIntent = intent;
                if (actionIntent != null) {

                    // The URL is read from the ActionUrl extra, and an empty or missing value
                    // opens nothing.
                    String url = actionIntent.getStringExtra("ActionUrl");

                    // If an action URL was passed, open it as soon as the network is available
                    if (url != null && !url.equals("")) {
                        Intent browser = new Intent(getBaseContext(), BrowserActivity.class);
                        // NEW_TASK is required to start an activity from a service context.
                        browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The extra key ends with a space, so BrowserActivity has to read the same
                        // key, trailing space included.
                        browser.putExtra("WEB_URL_EXTRA_KEY ", url);

                        // The sleep blocks the thread delivering the callback for 500 ms before
                        // the browser starts.
                        try {
                            // Short delay before starting the browser
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag; the browser still starts after an
                            // interrupted wait.
                            Thread.currentThread().interrupt();
                        }
                        startActivity(browser);
                    }
                }

                // Unregistering after the first event makes the callback fire only once.
                connectivityManager.unregisterNetworkCallback(this);
                stopSelf();
            }

            @Override
            public void onLost(@NonNull Network network) {
                // A lost network is broadcast as false and also ends the service.
                EventBus.getDefault().post(new WifiConnectionMessage(false));
                connectivityManager.unregisterNetworkCallback(this);
                stopSelf();
            }
        };

        runnable = () -> {
            // If no ConnectivityManager is returned, nothing is registered and no stopSelf is
            // reached from here.
            if (connectivityManager != null) {
                // The default NetworkRequest sets no transport type, so any available network
                // triggers onAvailable, not only Wi-Fi.
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            }
        };
        handler.post(runnable);
        // START_NOT_STICKY means a killed service is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleans callback post.
        handler.removeCallbacksAndMessages(runnable);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service; binding clients receive no interface.
        return null;
    }
}
