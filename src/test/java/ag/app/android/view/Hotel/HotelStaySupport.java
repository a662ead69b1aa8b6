package ag.app.android.view.Hotel;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.UUID;

import stub.backend.Backend;
import stub.backend.State;

/**
 * What the hotel stay tests share: a booking of the signed-in guest on the backend stand-in, stored
 * in the app as the hotel page stores it before opening a flow.
 */
public final class HotelStaySupport {
    private HotelStaySupport() {
    }

    /** A booking at hotel "hotel-1" that starts today, with these check-in steps in order. */
    public static JsonObject addBooking(Backend backend, State.Account account, String... steps) {
        JsonObject booking = new JsonObject();
        String id = UUID.randomUUID().toString();
        booking.addProperty("Id", id);
        booking.addProperty("UserId", account.userId);
        booking.addProperty("HotelId", "hotel-1");
        booking.addProperty("HotelName", "Harbour Hotel");
        booking.addProperty("HotelColor", "#7B5EA7");
        booking.addProperty("ReservationNumber", "R-" + id.substring(0, 6));
        booking.addProperty("StartDate", LocalDate.now() + "T00:00:00");
        booking.addProperty("EndDate", LocalDate.now().plusDays(2) + "T00:00:00");
        booking.addProperty("StartTime", "15:00");
        booking.addProperty("BookingCardStatus", "CHECKIN");
        JsonObject room = new JsonObject();
        room.addProperty("RoomType", "Standard");
        room.addProperty("Number", "101");
        booking.add("Room", room);
        booking.add("Guests", account.asOnlyGuest("guest-" + id.substring(0, 6), id));
        JsonArray flow = new JsonArray();
        for (int i = 0; i < steps.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("Step", steps[i]);
            step.addProperty("StepOrder", i + 1);
            flow.add(step);
        }
        booking.add("CheckInFlow", flow);
        backend.state.bookings.put(id, booking);
        return booking;
    }

    /** Stores the booking in the app, as the hotel page does before it opens check-in or check-out. */
    public static ReservationModel storeInApp(AeroGuestApplication app, JsonObject booking) {
        ReservationModel model = new Gson().fromJson(booking, ReservationModel.class);
        app.component.bookingsDbProvider.get().storeBooking(model.getId(), model);
        return model;
    }

    /** The guest entry of the booking on the backend. */
    public static JsonObject guest(JsonObject booking) {
        return booking.getAsJsonArray("Guests").get(0).getAsJsonObject();
    }
}
