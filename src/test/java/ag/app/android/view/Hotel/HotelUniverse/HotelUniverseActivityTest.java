package ag.app.android.view.Hotel.HotelUniverse;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.view.Components.AGExpandTextSheet;
import ag.app.android.view.Components.ServiceComponent;
import ag.app.android.view.Hotel.Wifi.WifiInformationFragment;
import ag.app.android.view.Map.MapsFragment;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;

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
 * A booking's hotel page and its actions, booking the same hotel again, the
 * hotel's Wi-Fi from the page, the whole about text and opening a booking from a link, on the hotel page against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelUniverseActivityTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account ada;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        booking = TripsTestSupport.booking(backend, "b-1", "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        booking.addProperty("ChainCode", "CH");
        booking.addProperty("SiteCode", "AMS");
        ArrayList<ReservationModel> active = new ArrayList<>();
        active.add(TripsTestSupport.store(app, booking));
        app.component.bookingsDbProvider.get().db.putData("ACTIVEBOOKINGSLIST" + ada.userId, active);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private HotelUniverseActivity open(Intent intent) throws InterruptedException {
        ActivityController<HotelUniverseActivity> controller = Robolectric.buildActivity(HotelUniverseActivity.class, intent).setup();
        HotelUniverseActivity activity = controller.get();
        waitFor(() -> activity.binding.servicesLayout.getChildCount() > 0);
        return activity;
    }

    private Intent page() {
        Intent intent = new Intent(app, HotelUniverseActivity.class);
        intent.putExtra("bookingId", "b-1");
        intent.putExtra("HotelId", "hotel-1");
        return intent;
    }

    @Test
    public void showsTheBookingsHotelPage() throws Exception {
        HotelUniverseActivity activity = open(page());
        assertEquals("Canal House", activity.bookingBinding.hotelName.getText().toString());
        assertEquals("About Canal House", activity.binding.aboutTitle.getText().toString());
        assertEquals("PMS-b-1", activity.binding.reservationNumberItem.getLabelText());
        // the hotel's cancel service, then Wi-Fi, then the add-on
        assertEquals(3, activity.binding.servicesLayout.getChildCount());

        // the Wi-Fi row opens the hotel's Wi-Fi
        ((ServiceComponent) activity.binding.servicesLayout.getChildAt(1)).binding.topLayout.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.hoteluniverse_container) instanceof WifiInformationFragment);
        WifiInformationFragment wifi = (WifiInformationFragment) activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.hoteluniverse_container);
        assertEquals("Canal House Guests", wifi.binding.networkName.getText().toString());
    }

    @Test
    public void aLongAboutTextOffersReadMoreWhichShowsItWhole() throws Exception {
        // Eight paragraphs: more lines than the page shows (four).
        String about = "A quiet hotel by the canal, with rooms over the water and a garden at the back.\n".repeat(8).trim();
        backend.state.hotels.get("hotel-1").addProperty("Description", about);
        HotelUniverseActivity activity = open(page());
        waitFor(() -> activity.binding.aboutReadMore.hasOnClickListeners());
        assertEquals(android.view.View.VISIBLE, activity.binding.aboutReadMore.getVisibility());

        activity.binding.aboutReadMore.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SheetTag") instanceof AGExpandTextSheet);
        AGExpandTextSheet sheet = (AGExpandTextSheet) activity.getSupportFragmentManager().findFragmentByTag("SheetTag");
        assertEquals(about, sheet.binding.expandSheetText.getText().toString());
        assertEquals("About Canal House", sheet.binding.expandSheetTitle.getText().toString());
    }

    @Test
    public void bookAgainHandsTheBookingBack() throws Exception {
        booking.addProperty("BookingCardStatus", "BOOKAGAIN");
        TripsTestSupport.store(app, booking);
        HotelUniverseActivity activity = open(page());
        activity.binding.reservationLayout.binding.bookingButton.fullButton.binding.agButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(HotelUniverseActivity.RESULT_BOOK_AGAIN, shadowOf(activity).getResultCode());
        assertEquals("b-1", shadowOf(activity).getResultIntent().getStringExtra("BookAgainId"));
    }

    @Test
    public void aLinkToTheSiteOpensItsBooking() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aeroguest://l/CH/AMS"));
        link.setClass(app, HotelUniverseActivity.class);
        HotelUniverseActivity activity = open(link);
        assertEquals("b-1", activity.presenter.getBooking().getId());
        assertEquals("Canal House", activity.bookingBinding.hotelName.getText().toString());
    }

    @Test
    public void aLinkToTheSitesMapOpensTheMap() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aeroguest://l/CH/AMS/map"));
        link.setClass(app, HotelUniverseActivity.class);
        HotelUniverseActivity activity = open(link);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.hoteluniverse_container) instanceof MapsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ag.app.android.R.id.hoteluniverse_container) instanceof MapsFragment);
    }

    @Test
    public void aLinkWhileSignedOutOpensTheApp() throws Exception {
        app.component.preferences().setCurrentUser(null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aeroguest://l/CH/AMS"));
        link.setClass(app, HotelUniverseActivity.class);
        Activity activity = Robolectric.buildActivity(HotelUniverseActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkToAnUnknownSiteOpensTheTrips() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aeroguest://l/CH/NOWHERE"));
        link.setClass(app, HotelUniverseActivity.class);
        Activity activity = Robolectric.buildActivity(HotelUniverseActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        Intent trips = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationDrawerActivity.class.getName(), trips.getComponent().getClassName());
        assertTrue(trips.getBooleanExtra("enableBookingsLoading", false));
    }
}
