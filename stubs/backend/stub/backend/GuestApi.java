// Part of the backend stand-in (see Backend): the guest API (GuestApi): checking a guest in and their arrival time.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class GuestApi implements Backend.Api {
    private final State state;

    GuestApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.is("PUT", "Guest/CheckIn") && !call.is("PUT", "Guest/CheckInTime")) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        Map<String, String> form = call.form();
        synchronized (state) {
            JsonObject booking = bookingOfGuest(state, form.get("GuestId"));
            if (booking == null) {
                return Call.status(404, "No such guest");
            }
            JsonObject guest = guest(booking, form.get("GuestId"));
            if (call.path.equals("Guest/CheckInTime")) {
                LocalDate.parse(form.get("CheckInTime").substring(0, 10));
                guest.addProperty("CheckinTime", form.get("CheckInTime"));
                return Call.empty();
            }
            // Before the arrival day the guest is pre-checked in; from that day on, checked in.
            LocalDate start = LocalDate.parse(V2HotelApi.string(booking, "StartDate").substring(0, 10));
            String type = LocalDate.now().isBefore(start) ? "PreCheckIn" : "CheckIn";
            guest.addProperty("Status", type);
            booking.addProperty("BookingCardStatus", type.equals("CheckIn") ? "CHECKEDIN" : "PRECHECKEDIN");
            JsonObject response = new JsonObject();
            response.addProperty("CheckInType", type);
            if (booking.has("Room")) {
                response.add("AssignedRoom", booking.get("Room"));
            }
            return Call.ok(response);
        }
    }

    static JsonObject bookingOfGuest(State state, String guestId) {
        for (JsonObject booking : state.bookings.values()) {
            if (guest(booking, guestId) != null) {
                return booking;
            }
        }
        return null;
    }

    static JsonObject guest(JsonObject booking, String guestId) {
        if (guestId == null || !booking.has("Guests")) {
            return null;
        }
        for (JsonElement element : booking.getAsJsonArray("Guests")) {
            if (guestId.equals(V2HotelApi.string(element.getAsJsonObject(), "Id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
