package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/**
 * In the check-in's room step the guest lets the hotel pick a room of the booked type.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomRoomTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static JsonObject room(String number, String type) {
        JsonObject room = new JsonObject();
        room.addProperty("UpsellId", "upsell-" + number);
        room.addProperty("Number", number);
        room.addProperty("RoomType", type);
        room.addProperty("Floor", "1");
        room.addProperty("Amount", "0");
        room.addProperty("Currency", "EUR");
        return room;
    }

    @Test
    public void theHotelPicksAFreeRoomOfTheBookedType() throws Exception {
        backend = new Backend().start();
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        JsonObject booking = addBooking(backend, signIn(backend, app), "ChooseRoom");
        List<JsonObject> rooms = new ArrayList<>(List.of(room("301", "Deluxe"), room("102", "Standard")));
        backend.state.hotelRooms.put("hotel-1", rooms);
        storeInApp(app, booking);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class,
                new Intent(app, CheckInActivity.class).putExtra("BookingId", booking.get("Id").getAsString())).setup().get();
        ChooseRoomDefaultFragment[] roomStep = new ChooseRoomDefaultFragment[1];
        waitFor(() -> {
            Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            roomStep[0] = step instanceof ChooseRoomDefaultFragment ? (ChooseRoomDefaultFragment) step : null;
            Fragment options = roomStep[0] == null ? null : roomStep[0].getChildFragmentManager().findFragmentById(R.id.list_frame_layout);
            return options instanceof ChooseRoomOptionsFragment
                    && ((ChooseRoomOptionsFragment) options).binding.weChooseRoom.getVisibility() == View.VISIBLE;
        });
        ChooseRoomOptionsFragment options = (ChooseRoomOptionsFragment) roomStep[0].getChildFragmentManager().findFragmentById(R.id.list_frame_layout);

        options.binding.weChooseRoom.getLayout().performClick();
        assertFalse(options.binding.weChooseRoom.getLayout().isEnabled());
        waitFor(() -> booking.getAsJsonObject("Room").get("Number").getAsString().equals("102"));

        assertEquals("Standard", booking.getAsJsonObject("Room").get("RoomType").getAsString());
        assertEquals(true, rooms.get(1).get("Occupied").getAsBoolean());
    }
}
