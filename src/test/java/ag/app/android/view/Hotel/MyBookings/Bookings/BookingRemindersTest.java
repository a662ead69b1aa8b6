package ag.app.android.view.Hotel.MyBookings.Bookings;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.R;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Booking reminders: when the guest comes back to the trips tab, it asks for the listed
 * bookings' requests and keeps each booking's count of the hotel's unseen answers, and their total
 * for the app's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRemindersTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void unseenAnswersAreCountedWhenTripsComeBack() throws Exception {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        State.Account ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        TripsTestSupport.hotel(backend, "hotel-2", "Dune Lodge");
        TripsTestSupport.booking(backend, "now", "hotel-1", ada.userId, "CHECKEDIN", "2030-05-01", "2030-05-04");
        TripsTestSupport.booking(backend, "past", "hotel-2", ada.userId, "CHECKEDOUT", "2020-01-01", "2020-01-03");
        JsonObject request = new JsonObject();
        request.addProperty("Id", "request-1");
        request.addProperty("BookingId", "past");
        request.addProperty("GuestId", "guest-past");
        request.addProperty("UserId", ada.userId);
        request.addProperty("Subject", "Lost property");
        JsonArray messages = new JsonArray();
        messages.add(message("I left a scarf in room 12", "Request"));
        messages.add(message("We found it and keep it for you", "Reply"));
        request.add("Messages", messages);
        backend.state.requests.put("request-1", request);

        ActivityController<NavigationDrawerActivity> home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        waitFor(() -> trips(home) != null && !trips(home).presenter.archivedReservationsList.isEmpty());
        BookingNotificationController reminders = app.component.bookingNotificationController();
        assertEquals(0, reminders.getTotalMessageCount());

        home.pause().resume();
        waitFor(() -> reminders.getTotalMessageCount() == 1);

        assertEquals(1, reminders.getBookingMessageCount("past"));
        assertEquals(1, reminders.getTotalMessageCount());
    }

    private static TripsFragment trips(ActivityController<NavigationDrawerActivity> home) {
        return (TripsFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.navigation_content);
    }

    private static JsonObject message(String text, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("Message", text);
        message.addProperty("Type", type);
        message.addProperty("Time", "2030-04-20T10:00:00Z");
        return message;
    }
}
