// Part of the backend stand-in (see Backend): the booking API V3 (V3BookingApi): one booking of the signed-in guest.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class V3BookingApi implements Backend.Api {
    private final State state;

    V3BookingApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.method.equals("GET") || !call.path.startsWith("Reservation/")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        synchronized (state) {
            JsonObject booking = state.bookings.get(call.path.substring("Reservation/".length()));
            if (booking == null || V2HotelApi.guestOf(booking, account.userId) == null) {
                return Call.status(404, "No such booking");
            }
            return Call.ok(booking);
        }
    }
}
