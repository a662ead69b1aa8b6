package ag.app.android.Control.RateApp;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval;
import ag.app.android.view.Components.UnderlinedItem;
import ag.app.android.view.Hotel.Dashboard.RoomKey.ChooseKeySheetFragment;
import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyFragment;
import ag.app.android.view.Hotel.HotelStaySupport;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.SplashScreen.LaunchRoutingActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Being asked to rate the app: after door openings with the key, closing the key sheet opens
 * the review prompt as Remote Config's interval allows; the counts and intervals that decide it are
 * kept in the app's UserDb.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppControllerTest {
    private AeroGuestApplication app;
    private RateAppController controller;
    private Activity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        controller = app.component.rateAppController();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void keyUsesAreCountedUntilAPromptIsDue() {
        assertNull(controller.userDb.getAppReviewStatus());
        controller.bumpUnlockCount();
        controller.bumpUnlockCount();
        AppReviewStatus status = controller.userDb.getAppReviewStatus();
        assertEquals(2, status.getUnlockCount());
        // never prompted and more than one key use: due
        assertTrue(status.shouldShowAppReviewWithCount(1));
    }

    @Test
    public void aPromptIsNotRepeatedWithinItsInterval() {
        controller.handleAppRateRequest(new ReviewPromptInterval(24, true), activity);
        Date first = controller.userDb.getAppReviewStatus().getTimeStamp();
        assertNotNull(first);

        controller.handleAppRateRequest(new ReviewPromptInterval(24, true), activity);
        assertEquals(first, controller.userDb.getAppReviewStatus().getTimeStamp());
    }

    @Test
    public void theIntervalIsCountedInWholeHours() {
        long hour = 3_600_000L;
        controller.userDb.storeAppReviewStatus(new AppReviewStatus(new Date(System.currentTimeMillis() - 2 * hour)));
        controller.handleAppRateRequest(new ReviewPromptInterval(1, true), activity);
        assertTrue(controller.userDb.getAppReviewStatus().getTimeStamp().after(new Date(System.currentTimeMillis() - hour)));

        // Thirty days (720 hours) are not over an hour after the last prompt
        controller.userDb.storeAppReviewStatus(new AppReviewStatus(new Date(System.currentTimeMillis() - hour)));
        Date last = controller.userDb.getAppReviewStatus().getTimeStamp();
        controller.handleAppRateRequest(new ReviewPromptInterval(720, true), activity);
        assertEquals(last, controller.userDb.getAppReviewStatus().getTimeStamp());
    }

    @Test
    public void aDisabledIntervalNeverPrompts() {
        controller.handleAppRateRequest(new ReviewPromptInterval(1, false), activity);
        assertNull(controller.userDb.getAppReviewStatus());
    }

    @Test
    public void twoDoorOpeningsThenClosingTheKeySheetAskForAReview() throws Exception {
        Backend backend = new Backend().start();
        try {
            // The review prompt's configuration, published on Remote Config and fetched at the start.
            FirebaseRemoteConfig.getInstance().publish("AppReviewConfiguration",
                    "{\"SuccessfulKeyUnlockingConfiguration\":{\"IntervalInCompleteHours\":1,\"IsEnabled\":true}}");
            Robolectric.buildActivity(LaunchRoutingActivity.class).setup();
            waitFor(() -> false);
            State.Account account = signIn(backend, app);
            app.component.preferences().setDevId("device-1");
            TripsTestSupport.hotel(backend, "hotel-1", "Harbour Hotel");
            JsonObject booking = HotelStaySupport.addBooking(backend, account);
            booking.addProperty("BookingCardStatus", "CHECKEDIN");
            JsonObject site = new JsonObject();
            site.addProperty("HotelId", "hotel-1");
            site.addProperty("LockProvider", "Hotek");
            backend.state.keySites.put("hotel-1", site);
            JsonObject main = new JsonObject();
            main.addProperty("Type", "Main");
            main.addProperty("DoorId", "door-main");
            JsonObject room = new JsonObject();
            room.addProperty("Type", "Room");
            room.addProperty("DoorId", "door-101");
            backend.state.doors.put("hotel-1", List.of(main, room));
            // The trips learn the hotel's lock; the booking's hotel page opens.
            Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
            waitFor(() -> app.component.hotelDbProvider.get().getHotelKeySite("hotel-1") != null);
            Intent page = new Intent(app, HotelUniverseActivity.class);
            page.putExtra("bookingId", booking.get("Id").getAsString());
            page.putExtra("HotelId", "hotel-1");
            HotelUniverseActivity hotel = Robolectric.buildActivity(HotelUniverseActivity.class, page).setup().get();
            waitFor(() -> hotel.bookingBinding != null && hotel.binding.reservationLayout.binding.bookingButton.primaryButton.isShown());

            for (int opening = 1; opening <= 2; opening++) {
                hotel.binding.reservationLayout.binding.bookingButton.primaryButton.binding.agButton.performClick();
                waitFor(() -> keySheet(hotel) != null && keySheet(hotel).binding != null && keySheet(hotel).binding.keyLayout.getChildCount() == 2);
                ChooseKeySheetFragment doors = keySheet(hotel);
                ((UnderlinedItem) doors.binding.keyLayout.getChildAt(1)).binding.topLayout.performClick();
                waitFor(() -> doors.getChildFragmentManager().findFragmentByTag("KeySheet") instanceof HotekKeyFragment
                        && ((HotekKeyFragment) doors.getChildFragmentManager().findFragmentByTag("KeySheet")).binding != null);
                HotekKeyFragment key = (HotekKeyFragment) doors.getChildFragmentManager().findFragmentByTag("KeySheet");
                key.binding.agButton.binding.agButton.performClick();
                int opened = opening;
                waitFor(() -> backend.state.openedDoors.size() == opened && controller.userDb.getAppReviewStatus() != null
                        && controller.userDb.getAppReviewStatus().getUnlockCount() == opened);
                // The guest closes the key sheet.
                doors.dismiss();
                waitFor(() -> keySheet(hotel) == null);
            }

            // The second closing is due a prompt: the count starts again as the review opens.
            AppReviewStatus status = controller.userDb.getAppReviewStatus();
            assertEquals(1, status.getUnlockCount());
            assertNotNull(status.getTimeStamp());
        } finally {
            backend.stop();
        }
    }

    private static ChooseKeySheetFragment keySheet(HotelUniverseActivity hotel) {
        Fragment sheet = hotel.getSupportFragmentManager().findFragmentByTag("SheetTag");
        return sheet instanceof ChooseKeySheetFragment && sheet.isAdded() ? (ChooseKeySheetFragment) sheet : null;
    }
}
