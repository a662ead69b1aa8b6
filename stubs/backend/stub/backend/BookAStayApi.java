// Part of the backend stand-in (see Backend): the book-a-stay API (BookAStayApi): cancelling a booking.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class BookAStayApi implements Backend.Api {
    private final State state;

    BookAStayApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("DELETE", "HotelBeds/Booking")) {
            State.Account account = call.account();
            if (account == null) {
                return Call.status(403, "No session");
            }
            synchronized (state) {
                JsonObject booking = state.bookings.get(call.query("bookingId"));
                if (booking == null || V2HotelApi.guestOf(booking, account.userId) == null) {
                    return Call.status(404, "No such booking");
                }
                if (!booking.has("Cancelable") || !booking.get("Cancelable").getAsBoolean() || V2HotelApi.isArchived(booking)) {
                    return Call.serverError("Not cancelable", "This booking can no longer be cancelled");
                }
                booking.addProperty("BookingCardStatus", "BOOKINGCANCELED");
                booking.addProperty("Cancelable", false);
                return Call.empty();
            }
        }
        return null;
    }
}
