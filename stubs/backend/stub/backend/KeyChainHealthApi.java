// Part of the backend stand-in (see Backend): the key API's key chain endpoints (KeychainApi):
// the guest key (server-side unlock) endpoint's health and its door unlocks, and the DormaKaba key
// chain (its health, the chain itself and its activation), and the Seos (ASSA ABLOY) key chain
// (its health, its update and deletion, and a hotel's lock service code), and the Onity key chain
// (its health and its activation), the Ruko (TESA) key chain (its health and its activation), a
// Salto guest's key, and the doors that a key reports unlocked.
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
                || call.is("GET", "Onity/Key/Chain/Health") || call.is("POST", "Onity/Key/Chain/Activate")
                || call.is("GET", "Ruko/Key/Chain/Health") || call.is("POST", "Ruko/Key/Chain/Activate")
                || call.is("GET", "Salto/Key/Chain/Health") || call.is("POST", "Key/Chain/DoorUnlocked");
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
            if (call.path.equals("Ruko/Key/Chain/Health")) {
                String guestId = call.query("guestId");
                if (!isGuestAtHotel(account, guestId, call.query("hotelId"))) {
                    return unknownEndpoint();
                }
                return Call.ok(state.rukoKeyChains.computeIfAbsent(guestId, id -> newRukoKeyChain(account)));
            }
            if (call.path.equals("Ruko/Key/Chain/Activate")) {
                return activateRuko(account, call.json());
            }
            if (call.path.equals("Salto/Key/Chain/Health")) {
                return saltoKey(account, call.query("guestId"), call.query("hotelId"));
            }
            if (call.path.equals("Key/Chain/DoorUnlocked")) {
                Map<String, String> form = call.form();
                if (!isGuestAtHotel(account, form.get("GuestId"), form.get("HotelId"))) {
                    return Call.status(403, "Not a guest of this hotel");
                }
                state.doorUnlocks.add(form);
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
                    updateDormaKabaEndpoint(chain);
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

    /** An active DormaKaba key chain has its credential once the hotel checked a guest in on it. */
    static void updateDormaKabaEndpoint(JsonObject chain) {
        if (!"Active".equals(V2HotelApi.string(chain, "Status"))) {
            return;
        }
        boolean issued = chain.getAsJsonObject("CheckIns").size() > 0;
        chain.addProperty("EndpointStatus", issued ? "ActiveKeychainWithIssuedCredential" : "ActiveKeychainMissingCredentials");
        chain.addProperty("EndpointStatusPercentage", issued ? 100 : 50);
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

    /** The health answer for a guest the backend has no key endpoint for. */
    private static MockResponse unknownEndpoint() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("EndpointStatus", "UnableToFindEndpoint");
        return Call.ok(unknown);
    }

    /** A new Ruko key chain: the TESA app on this device still has to log in with its code. */
    private static JsonObject newRukoKeyChain(State.Account account) {
        JsonObject chain = newEndpoint();
        chain.addProperty("UserId", account.userId);
        chain.addProperty("VerificationCode", UUID.randomUUID().toString().substring(0, 8));
        return chain;
    }

    /** The user's Ruko endpoint is activated: its key chain waits for the hotel's credential. */
    private MockResponse activateRuko(State.Account account, JsonObject request) {
        String endpointId = V2HotelApi.string(request, "endpointId");
        for (JsonObject chain : state.rukoKeyChains.values()) {
            if (account.userId.equals(V2HotelApi.string(request, "userId")) && account.userId.equals(V2HotelApi.string(chain, "UserId"))
                    && endpointId != null && endpointId.equals(V2HotelApi.string(chain, "EndpointId"))) {
                chain.addProperty("EndpointStatus", "ActiveKeychainMissingCredentials");
                chain.addProperty("EndpointStatusPercentage", 50);
                return Call.empty();
            }
        }
        return Call.status(404, "No such Ruko endpoint");
    }

    /** A Salto guest's key: being issued until the hotel's key system has made it. */
    private MockResponse saltoKey(State.Account account, String guestId, String hotelId) {
        JsonObject health = new JsonObject();
        if (!isGuestAtHotel(account, guestId, hotelId)) {
            health.addProperty("SaltoKeyHealthStatus", "UnableToFindCheckedInGuest");
            return Call.ok(health);
        }
        String keyId = state.saltoKeys.get(guestId);
        health.addProperty("KeyId", keyId);
        health.addProperty("HotelId", hotelId);
        health.addProperty("UserId", account.userId);
        health.addProperty("GuestId", guestId);
        health.addProperty("SaltoKeyHealthStatus", keyId == null ? "IssuingSaltoKeys" : "SaltoKeysCreated");
        health.addProperty("SaltoKeyHealthStatusPercentage", keyId == null ? 50 : 100);
        return Call.ok(health);
    }

    /** A new Seos key chain: its endpoint waits for this device to redeem the invitation. */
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
