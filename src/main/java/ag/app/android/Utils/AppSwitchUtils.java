/*
 * Hands phone numbers and hotel locations to other apps through intents: callPhoneNumber opens the
 * dialer, and goToMaps records a metric and then opens a maps URL built from a reservation.
 */
package ag.app.android.Utils;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.Hotel.Booking.ReservationModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

/**
 * Creates an app switch (scheme based) to call phone
 * and go to maps
 */
public final class AppSwitchUtils {

    public static void callPhoneNumber(Context context, String number) {
        if (!TextUtils.isBlank(number)) {
            // Blank numbers do nothing, and ACTION_DIAL only fills in the dialer, so the user
            // still places the call.
            String url = "tel:" + number.trim();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    public static void goToMaps(Context context, ReservationModel reservationModel, AGLogger agLogger) {
        agLogger.withMetricI(new HashMap<String, Integer>() {{put("DidTapGetDirections", 1);}});
        // With latitude 40.7, longitude -74.0 and name Inn, the query becomes loc:40.7,-74.0(Inn).
        String uri = "http://maps.google.com/maps?q=loc:" + reservationModel.getLatitude() + "," + reservationModel.getLongitude() + "(" + reservationModel.getHotelName() + ")";
        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
