package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import android.content.Context;

/**
 * Shared state of the Onity lock integration. The web socket's Onity handlers hand it the
 * application context before they post their messages.
 */
public final class OnityUtils {

    public static Context applicationContext;

    private OnityUtils() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
