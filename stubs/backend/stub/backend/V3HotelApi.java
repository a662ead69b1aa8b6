// Part of the backend stand-in (see Backend): the V3 hotel API (V3HotelApi): a booking's journey type.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class V3HotelApi implements Backend.Api {
    private final State state;

    V3HotelApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.is("POST", "Journey/JourneyType")) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        JsonObject request = call.json();
        synchronized (state) {
            JsonObject booking = state.bookings.get(V2HotelApi.string(request, "BookingId"));
            if (booking == null) {
                return Call.status(404, "No such booking");
            }
            if (V2HotelApi.string(request, "JourneyType").isEmpty()) {
                return Call.status(400, "No journey type");
            }
            booking.addProperty("JourneyType", V2HotelApi.string(request, "JourneyType"));
            return Call.empty();
        }
    }
}
