/*
 * Reacts to a booking-received push notification in one of two ways, chosen by the focus flag
 * given at construction. When the app is in focus, it posts the notification body as an event on
 * the default EventBus for running screens to receive. Otherwise it opens the hotel universe
 * screen in a new task, passes the booking and hotel ids from the payload map, and records a tap
 * metric through the logger.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for when a customer receives a booking received notification
 */
public final class BookingReceivedNotificationHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final Map<String, Object> dictionary;
    /**
     * Chooses between the in-app event and starting an activity.
     */
    public final boolean isAppInFocus;
    public final Context context;
    public final String body;
    public final AGLogger logger;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public BookingReceivedNotificationHandler(Map<String, Object> dictionary,
                                              boolean isAppInFocus,
                                              String body,
                                              Context context,
                                              AGLogger logger) {
        this.isAppInFocus = isAppInFocus;
        this.context = context;
        this.dictionary = dictionary;
        this.body = body;
        this.logger = logger;
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        if (isAppInFocus) {
            // Post the booking received event to the running app
            OneSignalBookingReceivedMessage message =
                    new OneSignalBookingReceivedMessage(body, null);
            EventBus.getDefault().post(message);
        }
        else {
            // Ensure that the app opens up to the HotelUniverseActivity
            Intent intent = new Intent(context.getApplicationContext(), HotelUniverseActivity.class);
            // The intent is built from the application context rather than an Activity, and
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The map must hold both "BookingId" and "HotelId", or toString on a missing value
            // throws NullPointerException. The extra names must match what the activity reads,
            // including the lower-case "bookingId".
            intent.putExtra("bookingId", dictionary.get("BookingId").toString());
            intent.putExtra("HotelId", dictionary.get("HotelId").toString());
            context.startActivity(intent);
            //Signal the Logger
            logger.withMetricI(new HashMap<String, Integer>() {{
                // The anonymous HashMap subclass fills its single entry in an instance
                // initializer, counting one per tapped notification.
                put("DidTapBookingReceivedPushNotification", 1);
            }});
        }
    }
    //</editor-fold>
}
