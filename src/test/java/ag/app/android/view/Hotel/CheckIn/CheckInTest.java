package ag.app.android.view.Hotel.CheckIn;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Start online check-in from the hotel page's intent, go through its steps and
 * finish with the arrival time.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private CheckInActivity start(JsonObject booking) {
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckInActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("IsFromHotelUniverse", true);
        return Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
    }

    private static Fragment step(CheckInActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.fragment_container);
    }

    @Test
    public void theGuestIsCheckedInAndTheHotelPageHearsOfIt() throws Exception {
        JsonObject booking = addBooking(backend, account, "Info", "Arrival");
        CheckInActivity activity = start(booking);

        waitFor(() -> step(activity) instanceof OnBoardingFragment);
        ((OnBoardingFragment) step(activity)).binding.gotItButton.binding.agButton.performClick();
        waitFor(() -> step(activity) instanceof CheckInCompleteFragment);
        assertEquals("CheckIn", guest(booking).get("Status").getAsString());

        ((CheckInCompleteFragment) step(activity)).binding.myBookingsLayout.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertTrue(shadow.getResultIntent().getBooleanExtra("CompletedFlowKey", false));
        assertEquals(booking.get("Id").getAsString(), shadow.getResultIntent().getStringExtra("BookingId"));
        assertEquals("CHECKEDIN", app.component.bookingsDbProvider.get()
                .getBooking(booking.get("Id").getAsString()).getBookingCardStatus());
    }

    @Test
    public void anEarlyCheckInStepWithoutAScreenIsPassedOver() throws Exception {
        CheckInActivity activity = start(addBooking(backend, account, "Early", "Info", "Arrival"));
        waitFor(() -> step(activity) instanceof OnBoardingFragment);
        assertTrue(step(activity) instanceof OnBoardingFragment);
    }

    /** A booking whose check-in starts by taking it over, then shows the onboarding. */
    private CheckInActivity startTakingOver(JsonObject booking) throws InterruptedException {
        CheckInActivity activity = start(booking);
        waitFor(() -> step(activity) instanceof OnBoardingFragment && activity.hotelProgramId != null);
        return activity;
    }

    @Test
    public void theGuestTakesOverTheBookingUnlessAnotherGuestHasAndSeesTheHotelsProgram() throws Exception {
        JsonObject program = new JsonObject();
        program.addProperty("ProgramName", "Harbour Friends");
        JsonArray hotels = new JsonArray();
        hotels.add("hotel-1");
        program.add("HotelIds", hotels);
        backend.state.loyaltyPrograms.put("program-1", program);

        JsonObject booking = addBooking(backend, account, "TakeOver", "Info", "Arrival");
        CheckInActivity activity = startTakingOver(booking);
        assertEquals(account.userId, booking.getAsJsonObject("PrimaryGuest").get("UserId").getAsString());
        assertEquals("program-1", activity.hotelProgramId);

        // Another guest took this one over: the check-in goes on all the same.
        JsonObject taken = addBooking(backend, account, "TakeOver", "Info", "Arrival");
        JsonObject other = new JsonObject();
        other.addProperty("UserId", "someone-else");
        taken.add("PrimaryGuest", other);
        startTakingOver(taken);
        assertEquals("someone-else", taken.getAsJsonObject("PrimaryGuest").get("UserId").getAsString());
    }
}
