package ag.app.android.Handler.OneSignal;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.R;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for when a customer receives a reply to a request in the hotel universe
 */
public final class RequestNotificationHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final Context context;
    public final String body;
    public final AGLogger logger;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public RequestNotificationHandler(Map<String, Object> dictionary,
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
        // Ensure that the app opens up to the HotelUniverseActivity
        Intent intent = new Intent(context.getApplicationContext(), HotelUniverseActivity.class);
        // Id, BookingId and HotelId are required on both paths. A missing one throws
        // NullPointerException before the focus check.
        intent.putExtra("Action", "MessagingAction");
        intent.putExtra("RequestsId", dictionary.get("Id").toString());
        intent.putExtra("bookingId", dictionary.get("BookingId").toString());
        intent.putExtra("HotelId", dictionary.get("HotelId").toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The intent is built first because both branches need it: in focus it travels with the
        // snackbar, otherwise it is started directly.
        if (isAppInFocus) {
            // Send an event signal to broadcast a snack bar
            String hotelName = dictionary.get("HotelName").toString();
            // HotelName is required only in this branch. The text reads like "Grand Hotel: Your
            // towels are on the way".
            EventBus.getDefault().post(new CustomSnackbarMessage("InformationSnackBar", hotelName + ": " + body, R.drawable.ic_request_icon, R.color.AG_SnackBlue, R.color.AG_PureWhite, intent));
        }
        else {
            context.startActivity(intent);
            //Signal the Logger
            logger.withMetricI(new HashMap<String, Integer>() {{
                // Counted only when the app was not in focus. Receipt is counted by the factory.
                put("DidTapRequestReplyPushNotification", 1);
            }});
        }
    }
    //</editor-fold>
}
