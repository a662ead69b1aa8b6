package ag.app.android.view.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Seeing the hotel on a map: the map screen of a booking finds the booking and holds the
 * map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsFragmentTest {
    @Test
    public void showsTheMapOfTheBookingsHotel() {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        JsonObject booking = new JsonObject();
        booking.addProperty("Id", "b-1");
        booking.addProperty("HotelName", "Canal House");
        booking.addProperty("Latitude", 52.37);
        booking.addProperty("Longitude", 4.89);
        TripsTestSupport.store(app, booking);
        Bundle arguments = new Bundle();
        arguments.putString("BookingId", "b-1");

        MapsFragment fragment = TripsTestSupport.host(new MapsFragment(), arguments);

        assertEquals(52.37, fragment.booking.getLatitude(), 0.0001);
        assertNotNull((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map));
    }
}
