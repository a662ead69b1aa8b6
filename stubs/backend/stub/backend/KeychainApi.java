// Part of the backend stand-in (see Backend): the key API (KeychainApi): a hotel's key site (its
// lock provider), the doors of the door-list providers (Hotek, TESA PIN, Salto KS, Godo), Hotek's
// wireless opening and the door unlock session log.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class KeychainApi implements Backend.Api {
    private static final Pattern DOORS = Pattern.compile(
            "(?:Hotek/Hotel/([^/]+)/User/[^/]+/Guest/[^/]+"
            + "|Ruko/Pin/Hotel/([^/]+)/User/[^/]+/Guest/[^/]+/booking/[^/]+"
            + "|SaltoKS/Hotel/([^/]+)/User/[^/]+/Guest/[^/]+/booking/[^/]+"
            + "|Godo/Hotel/([^/]+)/Booking/[^/]+/[^/]+)");

    private final State state;

    KeychainApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher doors = DOORS.matcher(call.path);
        boolean known = (call.method.equals("GET") && (doors.matches() || call.path.equals("Site")))
                || call.is("POST", "Hotek/Open") || call.is("POST", "DoorUnlockSession");
        if (!known) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (call.path.equals("Site")) {
                JsonObject site = state.keySites.get(call.query("hotelId"));
                return site == null ? Call.status(404, "No key site") : Call.ok(site);
            }
            if (doors.matches()) {
                String hotelId = null;
                for (int i = 1; i <= doors.groupCount() && hotelId == null; i++) hotelId = doors.group(i);
                JsonObject response = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject door : state.doors.getOrDefault(hotelId, List.of())) list.add(door);
                response.add("Doors", list);
                return Call.ok(response);
            }
            if (call.path.equals("Hotek/Open")) {
                return open(account, call.json());
            }
            Map<String, String> session = call.form();
            state.doorUnlockSessions.add(session);
            return Call.ok(true);
        }
    }

    /** Opens the door when it is one of the hotel's doors and the user is a guest at that hotel. */
    private MockResponse open(State.Account account, JsonObject request) {
        String hotelId = V2HotelApi.string(request, "HotelId");
        String doorId = V2HotelApi.string(request, "DoorId");
        boolean door = false;
        for (JsonObject candidate : state.doors.getOrDefault(hotelId, List.of())) {
            door |= doorId.equals(V2HotelApi.string(candidate, "DoorId"));
        }
        boolean guest = false;
        for (JsonObject booking : state.bookings.values()) {
            if (!hotelId.equals(V2HotelApi.string(booking, "HotelId")) || !booking.has("Guests")) continue;
            for (JsonElement g : booking.getAsJsonArray("Guests")) {
                guest |= account.userId.equals(V2HotelApi.string(g.getAsJsonObject(), "UserId"));
            }
        }
        boolean success = door && guest;
        if (success) state.openedDoors.add(request);
        JsonObject response = new JsonObject();
        response.addProperty("Success", success);
        return Call.ok(response);
    }
}
