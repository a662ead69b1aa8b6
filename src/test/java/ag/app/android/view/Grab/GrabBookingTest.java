package ag.app.android.view.Grab;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsFragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.seldavel.calendarview2.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Job 20: the guest claims ("grabs") a booking made outside the app. Once a hotel is picked, the
 * flow asks the hotel's grab options, finds the guest's bookings there by arrival date and checks
 * the hotel's booking number the guest enters.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabBookingTest {
    private static final LocalDate ARRIVAL = LocalDate.now().plusDays(10);

    private Backend backend;
    private State.Account account;
    private ActivityController<GrabActivity> controller;
    private GrabActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        User user = app.component.preferences().getCurrentUser();
        user.setPhoneNumber(account.phoneNumber);
        app.component.preferences().setCurrentUser(user);

        JsonObject hotel = new JsonObject();
        hotel.addProperty("HotelId", "hotel-9");
        hotel.addProperty("HotelName", "Harbour Hotel");
        hotel.addProperty("HotelColor", "#7B5EA7");
        hotel.addProperty("AeroGuestReady", true);
        backend.state.grabHotels.put("hotel-9", hotel);
        backend.state.hotelSystemBookings.add(hotelBooking("OTA-1", "PMS-4711", ARRIVAL));
        backend.state.hotelSystemBookings.add(hotelBooking("OTA-2", "PMS-9999", ARRIVAL.plusDays(30)));

        controller = Robolectric.buildActivity(GrabActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        backend.stop();
    }

    private JsonObject hotelBooking(String ota, String pms, LocalDate arrival) {
        JsonObject booking = new JsonObject();
        booking.addProperty("HotelId", "hotel-9");
        booking.addProperty("HotelName", "Harbour Hotel");
        booking.addProperty("OTABookingNumber", ota);
        booking.addProperty("PMSBookingNumber", pms);
        booking.addProperty("ReservationNumber", "R-" + ota);
        booking.addProperty("StartDate", arrival + "T00:00:00");
        booking.addProperty("EndDate", arrival.plusDays(2) + "T00:00:00");
        booking.addProperty("FirstName", account.firstName);
        booking.addProperty("LastName", account.lastName);
        booking.addProperty("PhoneNumber", account.phoneNumber);
        return booking;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.grab_fragment_container);
    }

    /** Picks the hotel, chooses "grab a booking" and gives the arrival date. */
    private GrabDetermineBookingFragment searchBookingsArrivingOn(LocalDate arrival) throws InterruptedException {
        activity.searchGrabOptions(new GrabHotelModel("hotel-9"), null);
        waitFor(() -> shown() instanceof GrabOptionsFragment);
        RecyclerView options = ((GrabOptionsFragment) shown()).binding.optionsRecyclerView;
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof GrabDetermineBookingFragment);
        GrabDetermineBookingFragment determine = (GrabDetermineBookingFragment) shown();
        determine.onDoneClicked(CalendarDay.from(Date.from(arrival.atStartOfDay(ZoneId.systemDefault()).toInstant())), "Arrival");
        return determine;
    }

    private static void enterBookingNumber(GrabDetermineBookingFragment determine, String number) {
        determine.enterPmsBinding.enterBookingNumber.setText(number);
        determine.multipleBookingsFoundBinding.pmsConfirmButton.binding.agButton.performClick();
    }

    @Test
    public void theGuestFindsTheBookingByArrivalDateAndProvesItWithTheHotelsNumber() throws Exception {
        GrabDetermineBookingFragment determine = searchBookingsArrivingOn(ARRIVAL);
        waitFor(() -> determine.multipleBookingsFoundBinding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(1, determine.presenter.bookingsToGrab.size());

        enterBookingNumber(determine, "PMS-4711");
        waitFor(() -> determine.adapter != null);
        assertTrue(determine.determineMultipleBookingsBinding.addToTripsButton.isEnabled());
        assertEquals("PMS-4711", determine.adapter.getCurrentPMSNumber());
        assertEquals("ReadyToClaim", determine.presenter.bookingsToGrab.get(0).getBookingState());
    }

    @Test
    public void aWrongHotelNumberIsRefusedAndRepeatedFailuresMakeTheGuestWait() throws Exception {
        GrabDetermineBookingFragment determine = searchBookingsArrivingOn(ARRIVAL);
        waitFor(() -> determine.multipleBookingsFoundBinding.getRoot().getVisibility() == View.VISIBLE);

        enterBookingNumber(determine, "PMS-9999");
        waitFor(() -> determine.binding.errorText.getVisibility() == View.VISIBLE);
        waitFor(() -> backend.state.grabFailures.getOrDefault(account.userId, 0) == 1);

        // The number of another booking of the guest at the hotel does not prove this one either.
        enterBookingNumber(determine, "PMS-9999 ");
        enterBookingNumber(determine, "");
        waitFor(() -> backend.state.grabFailures.getOrDefault(account.userId, 0) == 3);

        // A new search in the cooldown is refused, and the guest is told how long to wait.
        determine.presenter.grabBookingByHotelId(ARRIVAL.toString(), null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoBookingOnTheDateTheFlowAsksForTheNumberAndReportsANumberThatDoesNotFit() throws Exception {
        GrabDetermineBookingFragment determine = searchBookingsArrivingOn(ARRIVAL.plusDays(1));
        waitFor(() -> determine.enterPmsBinding.getRoot().getVisibility() == View.VISIBLE);
        assertTrue(determine.presenter.bookingsToGrab.isEmpty());
        assertEquals(View.GONE, determine.binding.errorText.getVisibility());

        determine.enterPmsBinding.enterBookingNumber.setText("PMS-4711");
        assertEquals(View.VISIBLE, determine.binding.searchButton.getVisibility());
        determine.binding.searchButton.binding.agButton.performClick();
        waitFor(() -> determine.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("PMS-4711", determine.presenter.pmsBookingNumber);
    }
}
