package ag.app.android.view.Hotel.MyBookings.Bookings;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * My trips, active and archived: the drawer's trips tab shows the guest's current
 * stay as a card and the past ones below it; a tap on the card opens the booking's hotel page.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsFragmentTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account ada;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        TripsTestSupport.hotel(backend, "hotel-2", "Dune Lodge");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void showsCurrentAndPastTrips() throws Exception {
        TripsTestSupport.booking(backend, "now", "hotel-1", ada.userId, "CHECKEDIN", "2030-05-01", "2030-05-04");
        TripsTestSupport.booking(backend, "past", "hotel-2", ada.userId, "CHECKEDOUT", "2020-01-01", "2020-01-03");

        TripsFragment trips = TripsTestSupport.host(new TripsFragment(), new Bundle());
        waitFor(() -> trips.adapter != null && trips.adapter.getItemCount() >= 4);
        trips.binding.bookingHotelListView.measure(0, 0);
        trips.binding.bookingHotelListView.layout(0, 0, 1080, 6000);

        assertEquals(1, trips.adapter.activeBookings.size());
        assertTrue(shows(trips.binding.getRoot(), "Canal House"));
        assertTrue(shows(trips.binding.getRoot(), "Past trips"));
        assertTrue(shows(trips.binding.getRoot(), "Dune Lodge"));
    }

    @Test
    public void theDrawersTripsTabOpensABookingsHotelPage() throws Exception {
        TripsTestSupport.booking(backend, "now", "hotel-1", ada.userId, "CHECKEDIN", "2030-05-01", "2030-05-04");
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        waitFor(() -> trips(home) != null && trips(home).adapter != null && trips(home).adapter.activeBookings.size() == 1);
        TripsFragment trips = trips(home);
        trips.binding.bookingHotelListView.measure(0, 0);
        trips.binding.bookingHotelListView.layout(0, 0, 1080, 6000);

        find(trips.binding.getRoot(), ReservationLayout.class).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("now", page.getStringExtra("bookingId"));
        assertEquals("hotel-1", page.getStringExtra("HotelId"));
    }

    private static TripsFragment trips(NavigationDrawerActivity home) {
        return (TripsFragment) home.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.navigation_content);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutTripsItOffersToBookOrAddOne() throws Exception {
        TripsFragment trips = TripsTestSupport.host(new TripsFragment(), new Bundle());
        waitFor(() -> false);
        trips.binding.bookingHotelListView.measure(0, 0);
        trips.binding.bookingHotelListView.layout(0, 0, 1080, 6000);
        assertTrue(shows(trips.binding.getRoot(), "No trips yet"));
        assertTrue(shows(trips.binding.getRoot(), "Add a booking I already have"));
    }
}
