package ag.app.android.view.Hotel.HotelUniverse;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.SnapCheckInWebSocketReceived;
import ag.app.android.Handler.Snap.SnapCheckInHandler;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.Model.RoomUpselling.IndoorMapRules;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * A booking's hotel page loading all it shows, cancelling a booking, and a snap
 * check-in linked to a journey reloading the page, through the hotel page's presenter against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelUniversePresenterTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account ada;
    private HotelUniversePresenter presenter;
    private final Screen screen = new Screen();

    /** The hotel page as the presenter sees it. */
    static final class Screen implements HotelUniverseView {
        final List<ReservationModel> shown = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        boolean cancelled;

        @Override public void setupUniverse(ReservationModel reservationModel) { shown.add(reservationModel); }
        @Override public void setupMap(IndoorMapRules rules) { }
        @Override public void showQuadaRix() { }
        @Override public void showRoomService(boolean showNotification, List<RoomServiceOrderModel> orders) { }
        @Override public void showNotificationDot(int numberOfOrders) { }
        @Override public void showCheckIn() { }
        @Override public void showCancelBooking() { }
        @Override public void showBookingCancelled() { cancelled = true; }
        @Override public void showGeneric(String message) { }
        @Override public void showChooseKeySheet(List<Door> doors) { }
        @Override public void showWIFI(HotelWifiModel hotelWifiModel) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showSuccess(String message) { }
        @Override public void showError(String message) { errors.add(message); }
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = app.component;
        // wired as HotelUniverseActivity.onCreate wires it
        presenter = new HotelUniversePresenter();
        presenter.preferences = component.preferences();
        presenter.context = app;
        presenter.logger = component.providesLoggerProvider.get();
        presenter.bookingNotificationController = component.bookingNotificationController();
        presenter.statisticsApi = component.providesStatisticsApiProvider.get();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.v2HotelApi = component.providesShareBookingApiProvider.get();
        presenter.bookAStayApi = component.providesBookAStayApiProvider.get();
        presenter.paymentApi = component.providesPaymentApiProvider.get();
        presenter.poSApi = component.providesPoSApiProvider.get();
        presenter.requestApi = component.providesRequestApiProvider.get();
        presenter.v3ServiceApi = component.providesV3ServiceApiProvider.get();
        presenter.bookingDb = component.bookingsDbProvider.get();
        presenter.attachView(screen);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        backend.stop();
    }

    @Test
    public void loadsTheBookingAndItsHotel() throws Exception {
        JsonObject booking = TripsTestSupport.booking(backend, "b-1", "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        TripsTestSupport.store(app, booking);
        booking.addProperty("HotelName", "Canal House (renamed)");

        presenter.getAllData("b-1", "hotel-1");
        waitFor(() -> !screen.shown.isEmpty());

        assertEquals("Canal House (renamed)", screen.shown.get(0).getHotelName());
        assertEquals("Canal House", presenter.getHotel().getName());
        assertEquals("Canal House Guests", presenter.getWifiModel().getWifiName());
        assertEquals("Canal tour", presenter.getExperiences().get(0).getName());
        assertEquals("Late check-out", presenter.getAddons().get(0).getName());
        assertEquals("CANCELBOOKING", presenter.getHotel().getServices().get(0).getType());
    }

    @Test
    public void aBookingThatIsNeitherStoredNorOnTheServerShowsAnError() throws Exception {
        presenter.getAllData("unknown", "hotel-1");
        waitFor(() -> !screen.errors.isEmpty());
        assertTrue(screen.shown.isEmpty());
    }

    @Test
    public void cancelsABooking() throws Exception {
        JsonObject booking = TripsTestSupport.booking(backend, "b-2", "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        presenter.setBooking(TripsTestSupport.store(app, booking));

        presenter.cancelBooking();
        waitFor(() -> screen.cancelled);

        assertEquals("BOOKINGCANCELED", booking.get("BookingCardStatus").getAsString());
        assertEquals("BOOKINGCANCELED", presenter.bookingDb.getBooking("b-2").getBookingCardStatus());
    }

    @Test
    public void aBookingThatCannotBeCancelledStaysAndTellsWhy() throws Exception {
        JsonObject booking = TripsTestSupport.booking(backend, "b-3", "hotel-1", ada.userId, "CHECKEDIN", "2030-05-01", "2030-05-04");
        booking.addProperty("Cancelable", false);
        presenter.setBooking(TripsTestSupport.store(app, booking));

        presenter.cancelBooking();
        waitFor(() -> !screen.errors.isEmpty());

        assertFalse(screen.cancelled);
        assertEquals("This booking can no longer be cancelled", screen.errors.get(0));
        assertEquals("CHECKEDIN", booking.get("BookingCardStatus").getAsString());
    }

    @Test
    public void aSnapCheckInLinkedToTheJourneyReloadsThePage() throws Exception {
        JsonObject booking = TripsTestSupport.booking(backend, "b-4", "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        presenter.setBooking(TripsTestSupport.store(app, booking));
        booking.addProperty("BookingCardStatus", "CHECKEDIN");

        String json = "{\"Id\":\"m-1\",\"Type\":\"SnapToJourneyLinked\",\"Message\":{\"SnapSessionId\":\"s-1\",\"HotelId\":\"hotel-1\"}}";
        SnapCheckInHandler handler = new SnapCheckInHandler(json, app);
        assertNotNull(handler.webSocketMessage.getMessage());
        handler.handleMessage();
        waitFor(() -> !screen.shown.isEmpty());

        assertTrue(screen.shown.get(0).isCheckedIn());
    }
}
