package ag.app.android.Handler.OneSignal;

import ag.app.android.Event.ShowHotelAreaEvent;
import ag.app.android.Handler.Handler;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for notifications that lead to a hotel area in the hotel universe
 */
public final class ShowHotelUniverseHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final Context context;
    public final String body;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public ShowHotelUniverseHandler(Map<String, Object> dictionary,
                                    boolean isAppInFocus,
                                    String body,
                                    Context context) {

        this.isAppInFocus = isAppInFocus;
        this.context = context;
        this.dictionary = dictionary;
        this.body = body;
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        // In focus, only BookingId is read. HotelId is required only on the tap path.
        if (isAppInFocus) {
            // Post an event to show the hotel area
            EventBus.getDefault().post(new ShowHotelAreaEvent(dictionary.get("BookingId").toString(), body));
        }
        else {
            // Ensure that the app opens up to the HotelUniverseActivity
            Intent intent = new Intent(context.getApplicationContext(), HotelUniverseActivity.class);
            // Lets a non-Activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uses the same extra keys as the other handlers that open HotelUniverseActivity. A
            // missing BookingId or HotelId throws NullPointerException.
            intent.putExtra("bookingId", dictionary.get("BookingId").toString());
            intent.putExtra("HotelId", dictionary.get("HotelId").toString());
            context.startActivity(intent);
        }
    }
    //</editor-fold>
}
