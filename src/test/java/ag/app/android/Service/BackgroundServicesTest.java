package ag.app.android.Service;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The prefetch and shortcut services are declared to the system, and once the
 * trips know the guest's reservations the prefetch stores each one's hotel not cached yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    private Backend backend;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void servicesAreDeclared() {
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, FetchHotelsService.class), 0));
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, ShortCutService.class), 0));
    }

    @Test
    public void onceTheTripsAreKnownTheirHotelsNotCachedYetAreFetched() throws Exception {
        State.Account ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "h-2", "Harbour Hotel");
        TripsTestSupport.booking(backend, "b-1", "h-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        TripsTestSupport.booking(backend, "b-2", "h-2", ada.userId, "CHECKIN", "2030-06-01", "2030-06-04");
        HotelDb hotelDb = app.component.hotelDbProvider.get();
        hotelDb.storeHotel(new Gson().fromJson("{\"Name\":\"Cached Hotel\"}", Hotel.class), "h-1");

        Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        Intent[] prefetch = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (new ComponentName(app, FetchHotelsService.class).equals(next.getComponent())) {
                    prefetch[0] = next;
                }
            }
            return prefetch[0] != null;
        });
        // The system starts the service as asked.
        Robolectric.buildService(FetchHotelsService.class, prefetch[0]).create().startCommand(0, 1);
        waitFor(() -> hotelDb.getHotel("h-2") != null);

        assertEquals("Harbour Hotel", hotelDb.getHotel("h-2").getName());
        assertEquals("Cached Hotel", hotelDb.getHotel("h-1").getName());
    }
}
