package ag.app.android.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * Jobs 114 and 115: the prefetch and shortcut services are declared to the system, and the
 * prefetch stores each reservation's hotel that is not cached yet.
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
    public void prefetchStoresOnlyHotelsNotCachedYet() throws Exception {
        JsonObject hotel = new JsonObject();
        hotel.addProperty("Id", "h-2");
        hotel.addProperty("Name", "Harbour Hotel");
        backend.state.hotels.put("h-2", hotel);
        app.component.preferences().setToken(backend.state.openSession(
                backend.state.addAccount("Ada", "Guest", "+4520000000", "ada@example.com", "secret")));
        FetchHotelsService service = Robolectric.buildService(FetchHotelsService.class).create().get();
        service.hotelDb = app.component.hotelDbProvider.get();
        service.hotelApi = app.component.providesV2HotelApiProvider.get();
        Gson gson = new Gson();
        service.hotelDb.storeHotel(gson.fromJson("{\"Name\":\"Cached Hotel\"}", Hotel.class), "h-1");

        new HotelFetchRunnable(service, Arrays.asList(
                gson.fromJson("{\"HotelId\":\"h-1\"}", ReservationModel.class),
                gson.fromJson("{\"HotelId\":\"h-2\"}", ReservationModel.class),
                gson.fromJson("{\"HotelId\":\"h-404\"}", ReservationModel.class))).run();
        for (int i = 0; i < 100 && service.hotelDb.getHotel("h-2") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("Harbour Hotel", service.hotelDb.getHotel("h-2").getName());
        assertEquals("Cached Hotel", service.hotelDb.getHotel("h-1").getName());
        assertNull(service.hotelDb.getHotel("h-404"));
    }
}
