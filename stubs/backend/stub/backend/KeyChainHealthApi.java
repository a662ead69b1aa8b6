// Part of the backend stand-in (see Backend): the key API's key chain endpoints (KeychainApi):
// the guest key (server-side unlock) endpoint's health and its door unlocks, and the DormaKaba key
// chain (its health, the chain itself and its activation), and the Seos (ASSA ABLOY) key chain
// (its health, its update and deletion, and a hotel's lock service code), and the Onity key chain
// (its health and its activation).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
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
        boolean known = call.is("GET", "GuestKey/Health") || call.is("POST", "GuestKey/Unlock")
                || call.is("GET", "DormaKaba/Key/Chain/Health") || call.is("GET", "DormaKaba/Key/Chain")
                || call.is("POST", "DormaKaba/Key/Chain/Activate")
                || call.is("GET", "Key/Chain/Health") || call.is("POST", "Key/Chain") || call.is("POST", "Key/Chain/Delete")
                || call.is("GET", "Site/LockServiceCode")
                || call.is("GET", "Onity/Key/Chain/Health") || call.is("POST", "Onity/Key/Chain/Activate");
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
                    return unknownEndpoint();
                }
                return Call.ok(state.guestKeys.computeIfAbsent(guestId, id -> newEndpoint()));
            }
            if (call.path.equals("Onity/Key/Chain/Health")) {
                String guestId = call.query("guestId");
                if (!isGuestAtHotel(account, guestId, call.query("hotelId"))) {
                    return unknownEndpoint();
                }
                return Call.ok(state.onityKeyChains.computeIfAbsent(guestId, id -> newOnityKeyChain(account, call.query("deviceId"))));
            }
            if (call.path.equals("Onity/Key/Chain/Activate")) {
                JsonObject request = call.json();
                if (!account.userId.equals(V2HotelApi.string(request, "UserId"))) {
                    return Call.status(403, "Not this user's key chain");
                }
                state.onityActivations.add(request);
                return Call.empty();
            }
            if (call.path.equals("Key/Chain/Health")) {
                if (!isGuestAtHotel(account, call.query("guestId"), call.query("hotelId"))) {
                    return unknownEndpoint();
                }
                return Call.ok(state.seosKeyChains.computeIfAbsent(account.userId, id -> newSeosKeyChain()));
            }
            if (call.path.equals("Key/Chain") || call.path.equals("Key/Chain/Delete")) {
                Map<String, String> form = call.form();
                if (!account.userId.equals(form.get("UserId"))) {
                    return Call.status(403, "Not this user's key chain");
                }
                if (call.path.equals("Key/Chain/Delete")) {
                    state.seosKeyChains.remove(account.userId);
                    state.seosKeyChainDeletes.add(form);
                } else {
                    state.seosKeyChainUpdates.add(form);
                }
                return Call.empty();
            }
            if (call.path.equals("Site/LockServiceCode")) {
                JsonObject site = state.keySites.get(call.query("hotelId"));
                if (site == null || !site.has("LockUUID")) {
                    return Call.status(404, "No lock service code");
                }
                JsonObject code = new JsonObject();
                code.addProperty("UUID", site.get("LockUUID").getAsInt());
                return Call.ok(code);
            }
            if (call.path.equals("DormaKaba/Key/Chain/Health")) {
                if (!isGuest(account, call.query("guestId"), call.query("bookingId"))) {
                    return unknownEndpoint();
                }
                return Call.ok(state.dormaKabaKeyChains.computeIfAbsent(account.userId, id -> newDormaKabaKeyChain(account, call.query("deviceId"))));
            }
            if (call.path.equals("DormaKaba/Key/Chain")) {
                JsonObject chain = state.dormaKabaKeyChains.get(account.userId);
                return chain == null ? Call.status(404, "No key chain") : Call.ok(chain);
            }
            if (call.path.equals("DormaKaba/Key/Chain/Activate")) {
                JsonObject chain = state.dormaKabaKeyChains.get(account.userId);
                boolean activated = chain != null && account.userId.equals(call.form().get("UserId"));
                if (activated) {
                    chain.addProperty("Status", "Active");
                }
                return Call.ok(activated);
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

    /** A new DormaKaba key chain: its endpoint is registered, the device still has to sign up. */
    private static JsonObject newDormaKabaKeyChain(State.Account account, String deviceId) {
        JsonObject chain = newEndpoint();
        chain.addProperty("Id", UUID.randomUUID().toString());
        chain.addProperty("UserId", account.userId);
        chain.addProperty("DeviceId", deviceId);
        chain.addProperty("Context", "AG.User");
        chain.addProperty("Status", "Pending");
        chain.addProperty("VerificationCode", UUID.randomUUID().toString().substring(0, 8));
        chain.add("CheckIns", new JsonObject());
        return chain;
    }

    /** A new Onity key chain: this device still has to authorize with its verification code. */
    private static JsonObject newOnityKeyChain(State.Account account, String deviceId) {
        JsonObject chain = newEndpoint();
        chain.addProperty("Id", UUID.randomUUID().toString());
        chain.addProperty("UserId", account.userId);
        chain.addProperty("DeviceId", deviceId);
        chain.addProperty("Context", "AG.User");
        chain.addProperty("VerificationCode", UUID.randomUUID().toString().substring(0, 8));
        return chain;
    }

    /** A new Seos key chain: its endpoint waits for this device to redeem the invitation. */
    /** The health answer for a guest the backend has no key endpoint for. */
    private static MockResponse unknownEndpoint() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("EndpointStatus", "UnableToFindEndpoint");
        return Call.ok(unknown);
    }

    private static JsonObject newSeosKeyChain() {
        JsonObject chain = newEndpoint();
        chain.addProperty("InvitationCode", UUID.randomUUID().toString().substring(0, 16).toUpperCase());
        return chain;
    }

    /** Whether the account is this guest of a booking at the hotel. */
    private boolean isGuestAtHotel(State.Account account, String guestId, String hotelId) {
        for (JsonObject booking : state.bookings.values()) {
            if (hotelId != null && hotelId.equals(V2HotelApi.string(booking, "HotelId"))
                    && isGuest(account, guestId, V2HotelApi.string(booking, "Id"))) {
                return true;
            }
        }
        return false;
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
