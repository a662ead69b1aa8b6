// Part of the backend stand-in (see Backend): the booking API (BookingApi): sharing a booking with someone who has no account.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class BookingApi implements Backend.Api {
    private final State state;

    BookingApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("PUT", "Site/SharedBookingSignal")) {
            if (call.account() == null) {
                return Call.status(403, "No session");
            }
            Map<String, String> form = call.form();
            synchronized (state) {
                for (JsonObject booking : state.bookings.values()) {
                    if (V2HotelApi.string(booking, "HotelId").equals(form.get("HotelId"))
                            && V2HotelApi.string(booking, "PMSBookingNumber").equals(String.valueOf(form.get("PMSBookingNumber")))
                            && V2HotelApi.string(booking, "ReservationNumber").equals(String.valueOf(form.get("InternalReservationNumber")))) {
                        JsonObject invitation = new JsonObject();
                        invitation.addProperty("BookingId", V2HotelApi.string(booking, "Id"));
                        invitation.addProperty("Phone", form.get("Phone"));
                        invitation.addProperty("SenderEmail", form.get("Email"));
                        state.shareInvitations.add(invitation);
                        return Call.empty();
                    }
                }
            }
            return Call.status(404, "No such booking");
        }
        return null;
    }
}
