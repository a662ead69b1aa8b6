package ag.app.android.view.Map;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragment;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/**
 * From the book tab the guest opens the map, which asks the hotels available in the area
 * it shows; a hotel's card opens its page. The Google map never reports ready here, so
 * the test asks for the area as the map's info card does, with the map's corners.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    /** The area the map shows: the centre of Amsterdam. */
    private static final LatLng NORTH_WEST = new LatLng(52.40, 4.85);
    private static final LatLng SOUTH_EAST = new LatLng(52.34, 4.95);

    private Backend backend;
    private AeroGuestApplication app;
    private NavigationDrawerActivity home;
    private MapFragment map;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        signIn(backend, app);
        stayHotel("hb-1", "Canal House", 52.37, 4.89, false, false);
        stayHotel("ag-2", "Harbour Hotel", 52.38, 4.90, true, false);
        stayHotel("ag-3", "Dam Square Hotel", 52.373, 4.893, true, true);
        stayHotel("hb-4", "Maas Hotel", 51.92, 4.48, false, false);

        home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_book);
        waitFor(() -> content() instanceof BookAStayFragment);
        ((BookAStayFragment) content()).binding.mapCardViewLayout.performClick();
        waitFor(() -> content() instanceof MapFragment);
        map = (MapFragment) content();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theAreasHotelsAreFoundAndACardOpensTheHotelsPage() throws Exception {
        map.mapPresenter.loadHotels(NORTH_WEST, SOUTH_EAST, "ag-2");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        // In the area: the general hotel and the app's hotel that has rooms; the sold-out one and
        // the hotel in Rotterdam are not on the map.
        List<String> found = new ArrayList<>();
        for (BookAStayHotel hotel : map.mapPresenter.hotels) {
            found.add(hotel.getHotelCode());
        }
        assertEquals(List.of("hb-1", "ag-2"), found);

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(BookAStayHotelActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("ag-2", page.getStringExtra("hotel"));
        assertNotNull(app.getPackageManager().resolveActivity(page, 0));
        assertEquals("Harbour Hotel", app.component.bookAStayDbProvider.get().getHotel("ag-2").getName());
    }

    @Test
    public void aHotelOutsideTheAreaIsNotOpened() throws Exception {
        map.mapPresenter.loadHotels(NORTH_WEST, SOUTH_EAST, "hb-4");
        waitFor(() -> shows(home.getWindow().getDecorView(), home.getString(R.string.common_networkNotReachable)));

        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.common_networkNotReachable)));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, map.getView().findViewById(R.id.map_loading_indicator).getVisibility());
    }

    private Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_content);
    }

    /** A hotel that can be booked, at a rate of 120 EUR. */
    private void stayHotel(String code, String name, double latitude, double longitude, boolean appReady, boolean soldOut) {
        JsonObject hotel = new JsonObject();
        hotel.addProperty("Name", name);
        hotel.addProperty("Latitude", String.valueOf(latitude));
        hotel.addProperty("Longitude", String.valueOf(longitude));
        hotel.addProperty("MinRate", 120.0);
        hotel.addProperty("Currency", "EUR");
        hotel.addProperty("SoldOut", soldOut);
        hotel.addProperty("AeroGuestReadyHotel", appReady);
        JsonObject provider = new JsonObject();
        provider.addProperty("Code", code);
        provider.addProperty("Name", "HotelBeds");
        hotel.add("Provider", provider);
        backend.state.stayHotels.put(code, hotel);
    }
}
