/*
 * Keeps message counts in hotelDb: one count per booking and one total per user, keyed by a fixed
 * prefix plus the current user id. Storing the total also sets the launcher badge. Both reads
 * return 0 when the lookup or its conversion throws.
 */
package ag.app.android.Control.Notifications;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;

import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadger;

import javax.inject.Inject;

public final class BookingNotificationController {

    @Inject
    public Preferences preferences;
    @Inject
    public HotelDb hotelDb;
    @Inject
    public Context context;

    @Inject
    public BookingNotificationController() {
    }

    public void storeBookingMessageCount(String bookingId, int count) {
        hotelDb.storeRequestCount(bookingId, count);
    }

    public void storeTotalMessageCount(int count) {
        // The key includes the user id, so each user's total is separate, and a missing current
        // user throws before anything is written.
        hotelDb.db.putData("TOTAL_MESSAGE_COUNT" + preferences.getCurrentUser().getUserId(), count);
        // The badge uses the value read back from the store, not the count argument, so it shows
        // whatever getTotalMessageCount returns.
        ShortcutBadger.applyCount(context, getTotalMessageCount());
    }

    public int getBookingMessageCount(String bookingId) {
        int count = 0;
        try {
            // If getData returns null, unboxing into int throws NullPointerException, which the
            // catch turns into 0.
            count = (Integer) hotelDb.db.getData("BOOKING_MESSAGE_COUNT" + bookingId, Integer.class);
        } catch (Exception e) {
            // no stored count, keep 0
        }
        return count;
    }

    public int getTotalMessageCount() {
        // This line sits outside the try, so a missing current user throws NullPointerException
        // instead of returning 0.
        String userId = preferences.getCurrentUser().getUserId();
        int count = 0;
        try {
            count = (Integer) hotelDb.db.getData("TOTAL_MESSAGE_COUNT" + userId, Integer.class);
        } catch (Exception e) {
            // no stored count, keep 0
        }
        return count;

    }
}
