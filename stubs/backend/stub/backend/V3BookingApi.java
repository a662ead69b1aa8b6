// Part of the backend stand-in (see Backend): the booking API V3 (V3BookingApi): booking a stay's rate (the booking and its open bill), one booking of the signed-in guest, and the guest's contact details on it.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class V3BookingApi implements Backend.Api {
    /** How this API gives a booking's dates: as the guest reads them (the booking summary parses them). */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("EEE MMM d, yyyy", Locale.ENGLISH);

    private final State state;

    V3BookingApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean reserve = call.is("POST", "Reservation");
        boolean contact = call.method.equals("PUT") && call.path.matches("Reservation/[^/]+/Contact");
        if (!reserve && !contact && !(call.method.equals("GET") && call.path.startsWith("Reservation/"))) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        synchronized (state) {
            if (reserve) {
                return reserve(account, call.json());
            }
            JsonObject booking = state.bookings.get(call.path.split("/")[1]);
            if (booking == null || V2HotelApi.guestOf(booking, account.userId) == null) {
                return Call.status(404, "No such booking");
            }
            if (contact) {
                booking.add("Contact", call.json());
                return Call.empty();
            }
            JsonObject answer = booking.deepCopy();
            answer.addProperty("StartDate", LocalDate.parse(V2HotelApi.string(booking, "StartDate").substring(0, 10)).format(SHOWN));
            answer.addProperty("EndDate", LocalDate.parse(V2HotelApi.string(booking, "EndDate").substring(0, 10)).format(SHOWN));
            return Call.ok(answer);
        }
    }

    /**
     * Books the rate (RateKey "hotel code/room type", as V2BookAStayApi gives it) for the stay and
     * its rooms: a booking of the guest (upcoming, at check-in) and its open bill for the rate a
     * night times the nights and rooms, which the answer gives; the rooms booked are no longer
     * left. A rate with too few rooms left is refused.
     */
    private MockResponse reserve(State.Account account, JsonObject request) {
        JsonObject hotel = state.stayHotels.get(V2HotelApi.string(request, "HotelCode"));
        JsonObject stored = null;
        for (JsonElement room : hotel != null && hotel.has("Rooms") ? hotel.getAsJsonArray("Rooms") : new JsonArray()) {
            if ((V2HotelApi.string(request, "HotelCode") + "/" + V2HotelApi.string(room.getAsJsonObject(), "Type")).equals(V2HotelApi.string(request, "RateKey"))) {
                stored = room.getAsJsonObject();
            }
        }
        JsonArray rooms = request.getAsJsonArray("RoomAvailabilityList");
        int count = Math.max(1, rooms == null ? 0 : rooms.size());
        if (stored == null || stored.get("RoomsLeft").getAsInt() < count) {
            return Call.serverError("Not available", "This rate can no longer be booked");
        }
        stored.addProperty("RoomsLeft", stored.get("RoomsLeft").getAsInt() - count);
        String id = UUID.randomUUID().toString();
        JsonObject booking = new JsonObject();
        booking.addProperty("Id", id);
        booking.addProperty("UserId", account.userId);
        booking.addProperty("HotelId", V2HotelApi.string(request, "HotelCode"));
        booking.addProperty("HotelName", V2HotelApi.string(hotel, "Name"));
        booking.addProperty("ReservationNumber", "R-" + id.substring(0, 6).toUpperCase(Locale.ROOT));
        booking.addProperty("StartDate", V2HotelApi.string(request, "CheckIn") + "T00:00:00");
        booking.addProperty("EndDate", V2HotelApi.string(request, "CheckOut") + "T00:00:00");
        booking.addProperty("BookingCardStatus", "CHECKIN");
        booking.addProperty("Cancelable", true);
        booking.add("Guests", account.asOnlyGuest("guest-" + id.substring(0, 6), id));
        state.bookings.put(id, booking);

        double amount = stored.get("Rate").getAsDouble() * V2BookAStayApi.stayUnits(V2HotelApi.string(request, "CheckIn"), V2HotelApi.string(request, "CheckOut"), rooms);
        JsonObject item = new JsonObject();
        item.addProperty("Id", UUID.randomUUID().toString());
        item.addProperty("Description", V2HotelApi.string(stored, "Name"));
        item.addProperty("Amount", amount);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject bill = new JsonObject();
        bill.addProperty("Id", UUID.randomUUID().toString());
        bill.addProperty("BookingId", id);
        bill.addProperty("UserId", account.userId);
        bill.addProperty("CurrencyCode", V2HotelApi.string(hotel, "Currency"));
        bill.addProperty("Context", "HotelBeds");
        bill.add("BillItemList", items);
        bill.addProperty("TotalAmount", amount);
        bill.addProperty("Status", "Open");
        state.bills.put(id, bill);
        return Call.ok(bill);
    }
}
