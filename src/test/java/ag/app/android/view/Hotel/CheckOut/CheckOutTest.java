package ag.app.android.view.Hotel.CheckOut;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Check out from the hotel page's intent, declaring the minibar and rating
 * the stay; what was taken from the minibar is charged and leads to the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        booking = addBooking(backend, account);
        JsonObject water = new JsonObject();
        water.addProperty("ItemId", "1");
        water.addProperty("Header", "Water");
        water.addProperty("PriceCurrency", "EUR");
        water.addProperty("Price", 350);
        water.addProperty("PriceDenominator", 100);
        water.addProperty("Enabled", true);
        water.addProperty("TransactionCode", "MB-WATER");
        JsonObject ale = water.deepCopy();
        ale.addProperty("ItemId", "2");
        ale.addProperty("Header", "Ale");
        ale.addProperty("Price", 550);
        ale.addProperty("TransactionCode", "MB-ALE");
        backend.state.minibarItems.put("hotel-1", List.of(water, ale));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private CheckOutActivity start() {
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckOutActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("IsFromHotelUniverse", true);
        return Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
    }

    private static Fragment step(CheckOutActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.fragment_container);
    }

    /** Takes nothing from the minibar and returns the rating step that follows. */
    private static RateHotelFragment rateStep(CheckOutActivity activity) throws Exception {
        waitFor(() -> step(activity) instanceof MinibarFragment && !((MinibarFragment) step(activity)).items.isEmpty());
        ((MinibarFragment) step(activity)).binding.button.binding.agButton.performClick();
        waitFor(() -> step(activity) instanceof RateHotelFragment);
        return (RateHotelFragment) step(activity);
    }

    @Test
    public void aGuestWhoTookNothingRatesTheStayAndIsCheckedOut() throws Exception {
        CheckOutActivity activity = start();
        RateHotelFragment rating = rateStep(activity);
        rating.binding.ratingLayout.binding.five.performClick();
        rating.binding.commentField.setText("Quiet room");
        rating.binding.submitButton.binding.agButton.performClick();
        waitFor(activity::isFinishing);

        JsonObject rated = backend.state.ratings.get(guest(booking).get("Id").getAsString());
        assertEquals(5, rated.get("Rating").getAsInt());
        assertEquals("Quiet room", rated.get("Comment").getAsString());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(CheckOutActivity.RESULT_CHECK_OUT_CODE, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("CompletedFlowKey", false));
    }

    @Test
    public void aRatingWithoutStarsIsNotSent() throws Exception {
        CheckOutActivity activity = start();
        RateHotelFragment rating = rateStep(activity);

        rating.binding.commentField.setText("Quiet room");
        rating.binding.submitButton.binding.agButton.performClick();
        waitFor(() -> false);

        assertTrue(backend.state.ratings.isEmpty());
        assertTrue(step(activity) instanceof RateHotelFragment);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aRatingTheBackendRefusesLeavesTheSubmitButtonReadyAgain() throws Exception {
        CheckOutActivity activity = start();
        RateHotelFragment rating = rateStep(activity);
        // the hotel's system no longer has the booking, so the backend knows no such guest
        synchronized (backend.state) {
            backend.state.bookings.remove(booking.get("Id").getAsString());
        }

        rating.binding.ratingLayout.binding.five.performClick();
        rating.binding.submitButton.binding.agButton.performClick();
        waitFor(() -> rating.binding.submitButton.binding.agButton.isEnabled());

        assertTrue(backend.state.ratings.isEmpty());
        assertTrue(rating.binding.submitButton.binding.agButton.isEnabled());
        assertEquals(android.view.View.GONE, rating.binding.submitButton.binding.loader.getVisibility());
    }

    @Test
    public void whatIsTakenFromTheMinibarIsChargedAndPaidNext() throws Exception {
        CheckOutActivity activity = start();
        waitFor(() -> step(activity) instanceof MinibarFragment && !((MinibarFragment) step(activity)).items.isEmpty());
        MinibarFragment minibar = (MinibarFragment) step(activity);
        minibar.items.get(0).getAddItem().performClick();
        minibar.items.get(0).getStepper().findViewById(ag.app.android.R.id.ag_single_stepper_plus_sign).performClick();
        minibar.items.get(1).getAddItem().performClick();
        // water 3.50 twice and an ale at 5.50, each shown at its price
        assertEquals("EUR3.5", minibar.items.get(0).binding.price.getText().toString());
        assertEquals("Continue (EUR12.5)", minibar.binding.button.binding.buttonText.getText().toString());
        minibar.binding.button.binding.agButton.performClick();

        waitFor(() -> step(activity) instanceof PaymentFragment);
        JsonObject bill = backend.state.bills.get(booking.get("Id").getAsString());
        assertEquals(12.5, bill.get("TotalAmount").getAsDouble(), 0.001);
        assertEquals("Open", bill.get("Status").getAsString());
        assertEquals(bill.get("Id").getAsString(), step(activity).getArguments().getString("BillId"));
    }

    @Test
    public void theMinibarStepperKeepsCountingPastItsLayoutsDefaultMaximum() throws Exception {
        CheckOutActivity activity = start();
        waitFor(() -> step(activity) instanceof MinibarFragment && !((MinibarFragment) step(activity)).items.isEmpty());
        MinibarFragment minibar = (MinibarFragment) step(activity);
        minibar.items.get(0).getAddItem().performClick();
        android.view.View plus = minibar.items.get(0).getStepper().findViewById(ag.app.android.R.id.ag_single_stepper_plus_sign);
        // the minibar sets no upper limit: 40 waters (the stepper's own default maximum) and one more
        for (int taken = 1; taken < 41; taken++) {
            assertTrue(plus.isEnabled());
            plus.performClick();
        }
        assertEquals(41, minibar.items.get(0).getStepperValue());
        assertEquals("Continue (EUR143.5)", minibar.binding.button.binding.buttonText.getText().toString());
    }
}
