// Part of the backend stand-in (see Backend): the key API's key chain endpoints (KeychainApi):
// the guest key (server-side unlock) endpoint's health and its door unlocks.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class KeyChainHealthApi implements Backend.Api {
    private final State state;

    KeyChainHealthApi(State state) {
        this.state = state;
    }

    /** A new endpoint: registered, its key not yet issued. */
    static JsonObject newEndpoint() {
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("EndpointId", UUID.randomUUID().toString());
        endpoint.addProperty("EndpointStatus", "ReceivedEndpoint");
        endpoint.addProperty("EndpointStatusPercentage", 25);
        return endpoint;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean known = call.is("GET", "GuestKey/Health") || call.is("POST", "GuestKey/Unlock");
        if (!known) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (call.path.equals("GuestKey/Health")) {
                String guestId = call.query("guestId");
                if (!isGuest(account, guestId, call.query("bookingId"))) {
                    JsonObject unknown = new JsonObject();
                    unknown.addProperty("EndpointStatus", "UnableToFindEndpoint");
                    return Call.ok(unknown);
                }
                return Call.ok(state.guestKeys.computeIfAbsent(guestId, id -> newEndpoint()));
            }
            JsonObject request = call.json();
            String guestId = V2HotelApi.string(request, "GuestId");
            JsonObject endpoint = state.guestKeys.get(guestId);
            boolean unlocked = endpoint != null && account.userId.equals(V2HotelApi.string(request, "UserId"))
                    && "ActiveKeychainWithIssuedCredential".equals(V2HotelApi.string(endpoint, "EndpointStatus"));
            state.guestKeyUnlocks.add(request);
            JsonObject response = new JsonObject();
            response.addProperty("UnlockedDoor", unlocked);
            return Call.ok(response);
        }
    }

    /** Whether the account is this guest of the booking. */
    private boolean isGuest(State.Account account, String guestId, String bookingId) {
        JsonObject booking = bookingId == null ? null : state.bookings.get(bookingId);
        if (guestId == null || booking == null || !booking.has("Guests")) {
            return false;
        }
        for (JsonElement g : booking.getAsJsonArray("Guests")) {
            JsonObject guest = g.getAsJsonObject();
            if (guestId.equals(V2HotelApi.string(guest, "Id")) && account.userId.equals(V2HotelApi.string(guest, "UserId"))) {
                return true;
            }
        }
        return false;
    }
}
