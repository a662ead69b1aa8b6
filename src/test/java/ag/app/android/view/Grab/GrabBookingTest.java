package ag.app.android.view.Grab;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.view.Components.GrabHotelItem;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.Grab.GrabHotelFragment.GrabHotelFragment;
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
 * The guest claims ("grabs") a booking made outside the app. From the hotels found around
 * a place, the guest picks one; the flow asks its grab options, finds the guest's bookings there by
 * arrival date, checks the hotel's booking number the guest enters and claims the booking into
 * the guest's trips.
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
        hotel.addProperty("Latitude", 55.68);
        hotel.addProperty("Longitude", 12.59);
        backend.state.grabHotels.put("hotel-9", hotel);
        JsonObject city = new JsonObject();
        city.addProperty("Id", "place-cph");
        city.addProperty("Description", "Copenhagen, Denmark");
        city.addProperty("PredictionType", "City");
        city.addProperty("Latitude", 55.676);
        city.addProperty("Longitude", 12.568);
        backend.state.places.put("place-cph", city);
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

    private static View firstHotelRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.grab_hotel_item);
            if (row instanceof GrabHotelItem) {
                return row;
            }
        }
        return null;
    }

    /**
     * Searches the hotels around the city (what the search step hands on), picks the hotel,
     * chooses "grab a booking" and gives the arrival date.
     */
    private GrabDetermineBookingFragment searchBookingsArrivingOn(LocalDate arrival) throws InterruptedException {
        Prediction city = new Prediction();
        city.setId("place-cph");
        activity.searchForHotels(city, "session-1");
        waitFor(() -> shown() instanceof GrabHotelFragment && ((GrabHotelFragment) shown()).adapter != null
                && firstHotelRow(((GrabHotelFragment) shown()).binding.recyclerview) != null);
        ((GrabHotelItem) firstHotelRow(((GrabHotelFragment) shown()).binding.recyclerview)).binding.topView.performClick();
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

        // "Add to my trips" claims it: the booking is the guest's now, and the flow ends on the trips.
        determine.determineMultipleBookingsBinding.addToTripsButton.binding.agButton.performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject trip = backend.state.bookings.values().stream().filter(b -> "PMS-4711".equals(b.get("PMSBookingNumber").getAsString())).findFirst().get();
        assertEquals(account.userId, trip.getAsJsonArray("Guests").get(0).getAsJsonObject().get("UserId").getAsString());
        assertEquals("hotel-9", trip.get("HotelId").getAsString());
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
        assertEquals(activity.getString(R.string.grab_wrongBookingNumber), determine.binding.errorText.getText().toString());
        assertEquals("PMS-4711", determine.presenter.pmsBookingNumber);
    }
}
