package ag.app.android.view.Hotel.MyBookings.Bookings;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Injection.DatabaseModule;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * My trips, active and archived, paged, and a booking arriving live that reloads them,
 * through the trips list's presenter against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingsPresenterTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account ada;
    private BookingsPresenter presenter;
    private final Trips trips = new Trips();

    /** The trips list as the presenter sees it. */
    static final class Trips implements BookingsView {
        List<ReservationModel> active = new ArrayList<>();
        final List<ReservationModel> archived = new ArrayList<>();
        int shown;
        boolean easterEgg;

        @Override public void showBookAStay(ReservationModel currentBooking) { }
        @Override public void setBookings(ArrayList<ReservationModel> list, ArrayList<ReservationModel> activeList, List<FutureTrip> futureTrips) {
            active = new ArrayList<>(activeList);
            shown++;
        }
        @Override public void showBookings(ArrayList<ReservationModel> list, ArrayList<ReservationModel> activeList, List<FutureTrip> futureTrips) { }
        @Override public void enableScrolling(boolean enable) { }
        @Override public void setListState() { }
        @Override public void hideSpinner() { }
        @Override public void addArchivedReservations(List<ReservationModel> reservations) { archived.addAll(reservations); }
        @Override public void overWriteArchivedReservations(List<ReservationModel> reservations) { archived.clear(); archived.addAll(reservations); }
        @Override public void clearArchive() { archived.clear(); }
        @Override public void showArchiveLoader(boolean show) { }
        @Override public void addEasterEgg() { easterEgg = true; }
        @Override public void showOneSignalBookingReceived(String booking) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        // wired as the component wires the trips list's presenter
        presenter = new BookingsPresenter();
        presenter.bookingApi = app.component.providesBookingApiProvider.get();
        presenter.guestApi = app.component.providesGuestApiProvider.get();
        presenter.hotelApi = app.component.providesHotelApiProvider.get();
        presenter.requestApi = app.component.providesRequestApiProvider.get();
        presenter.bookingNotificationController = app.component.bookingNotificationController();
        presenter.paymentApi = app.component.providesPaymentApiProvider.get();
        presenter.registrationCardApi = app.component.registrationCardApiProvider.get();
        presenter.preferences = app.component.preferences();
        presenter.bookingsdb = app.component.bookingsDbProvider.get();
        presenter.keychainApi = app.component.providesKeychainApiProvider.get();
        presenter.v2HotelApi = app.component.providesV2HotelApiProvider.get();
        presenter.context = app;
        presenter.db = app.component.hotelDbProvider.get();
        presenter.attachView(trips);
        EventBus.getDefault().register(presenter);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(presenter);
        backend.stop();
    }

    @Test
    public void showsActiveTripsThenPagesThroughArchivedOnes() throws Exception {
        TripsTestSupport.booking(backend, "now", "hotel-1", ada.userId, "CHECKEDIN", "2030-05-01", "2030-05-04");
        for (int i = 1; i <= 7; i++) {
            TripsTestSupport.booking(backend, "past-" + i, "hotel-1", ada.userId, "CHECKEDOUT", "2020-01-0" + i, "2020-01-0" + (i + 1));
        }
        TripsTestSupport.booking(backend, "someone-elses", "hotel-1", "another-user", "CHECKIN", "2030-05-01", "2030-05-04");

        presenter.loadBookings(false, true);
        waitFor(() -> trips.archived.size() >= 5);
        assertEquals(1, trips.active.size());
        assertEquals("now", trips.active.get(0).getId());
        assertEquals(1, presenter.bookingsdb.getActiveBookingList(ada.userId).size());
        // a header row, then the five latest stays
        assertEquals("past-7", trips.archived.get(1).getId());

        presenter.getArchivedBookings(false);
        waitFor(() -> trips.archived.size() >= 8);
        assertEquals("past-1", trips.archived.get(trips.archived.size() - 1).getId());
        assertTrue(presenter.isLastPage);
        assertTrue(trips.easterEgg);
    }

    @Test
    public void aBookingClaimedElsewhereShowsUpLive() throws Exception {
        TripsTestSupport.booking(backend, "claimed", "hotel-1", ada.userId, "CHECKIN", "2030-06-01", "2030-06-03");
        // the web socket's "BookingClaimed" message
        new DatabaseModule().handleMessage();
        waitFor(() -> !trips.active.isEmpty());
        assertEquals("claimed", trips.active.get(0).getId());
    }
}
