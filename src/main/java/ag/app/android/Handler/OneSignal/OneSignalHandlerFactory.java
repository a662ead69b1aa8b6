package ag.app.android.Handler.OneSignal;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;

import android.content.Context;

import com.google.android.play.core.internal.zzaj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OSNotification;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A class responsible for generating the correct push notification handler based on the notification type
 */
public final class OneSignalHandlerFactory {

    //<editor-fold desc="Public Fields">
    public Map<String, Object> dictionary;
    public final Gson gson = new Gson();
    public @Inject AGLogger logger;
    //</editor-fold>

    //<editor-fold desc="Public Methods">

    /**
     * Determine the correct handler to invoke based on the notification type and whether or not the app is in focus
     * @param data the received push notification
     * @param context the application context
     * @param application an instance of the main application class
     * @param isAppInFocus whether or not the app is in focus
     * @return a handler to process the notification, or null for an unknown type
     */
    public final Handler handler(OSNotification data, Context context, AeroGuestApplication application, boolean isAppInFocus) {
        // Stays null for any Type without a case below. optString never returns null, so a missing
        // Type also ends here, and callers must check for null.
        Handler result = null;
        // Resolved from the application component on every call, replacing whatever was injected
        // into this field.
        logger = application.component.providesLoggerProvider.get();
        // Overwritten on each call, while earlier handlers keep the map they were given. Gson
        // turns JSON numbers into Double, so a numeric BookingId of 42 later reads "42.0" through
        // toString. String values pass through unchanged.
        dictionary = gson.fromJson(data.getAdditionalData().optString("Content"), new TypeToken<HashMap<String,Object>>(){}.getType());

        //Create the correct handler type based on the notification type
        switch (data.getAdditionalData().optString("Type")) {

            case "SupportMessageReply":
                result = new SupportNotificationHandler(isAppInFocus, dictionary, data.getBody());
                break;

            case "HotelArea":
                result = new ShowHotelUniverseHandler(dictionary, isAppInFocus, data.getBody(), context);
                break;

            case "RequestReply":
                // Receipt metrics are logged here, before the handler runs and whether or not the
                // app is in focus. Tap metrics are logged inside the handlers.
                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidReceiveRequestReplyMessage", 1);
                }});
                result = new RequestNotificationHandler(dictionary, isAppInFocus, data.getBody(), context, logger);
                break;


            case "BookingReceived":
                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidReceiveBookingReceivedMessage", 1);
                }});
                result = new BookingReceivedNotificationHandler(dictionary, isAppInFocus, data.getBody(), context, logger);
                break;

            case "LoyaltyPointsReceived":
                result = new LoyaltyPointsNotificationHandler(dictionary, isAppInFocus, context);
                break;

            case "BookingShared":
                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidReceiveBookingSharedMessage", 1);
                }});
                result = new zzaj(dictionary, context);
                break;
        }
        return result;
    }
    //</editor-fold>
}
