// Part of the backend stand-in (see Backend): the V2 hotel API (V2HotelApi): a guest's bookings, sharing and taking them over, hotels and experiences.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class V2HotelApi implements Backend.Api {
    private static final Pattern ACTIVE = Pattern.compile("Reservation/User/([^/]+)");
    private static final Pattern ARCHIVED = Pattern.compile("Reservation/Archived/User/([^/]+)");
    private static final Pattern BOOKING = Pattern.compile("Reservation/User/([^/]+)/Booking/([^/]+)");
    private static final Pattern NFC = Pattern.compile("Booking/Share/NFC/Booking/([^/]+)/User/([^/]+)");

    private final State state;

    V2HotelApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean mine = ACTIVE.matcher(call.path).matches() || ARCHIVED.matcher(call.path).matches()
                || BOOKING.matcher(call.path).matches() || NFC.matcher(call.path).matches()
                || List.of("Booking/Share", "User/Phone", "Hotel", "Experience/Published/Active", "Guest/CheckinStarted", "Booking/TakeOver").contains(call.path);
        if (!mine) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        Matcher m;
        synchronized (state) {
            if (call.method.equals("GET") && (m = BOOKING.matcher(call.path)).matches()) {
                JsonObject booking = state.bookings.get(m.group(2));
                return booking != null && guestOf(booking, m.group(1)) != null ? Call.ok(booking) : Call.status(404, "No such booking");
            }
            if (call.method.equals("GET") && (m = ACTIVE.matcher(call.path)).matches()) {
                List<JsonObject> active = bookingsOf(m.group(1), false);
                return Call.ok(page(active, null, active.size(), m.group(1)));
            }
            if (call.method.equals("GET") && (m = ARCHIVED.matcher(call.path)).matches()) {
                int size = call.query("pageSize") == null ? 5 : Integer.parseInt(call.query("pageSize"));
                return Call.ok(page(bookingsOf(m.group(1), true), call.query("pageState"), size, m.group(1)));
            }
            if (call.is("POST", "Booking/Share")) {
                return share(call.form());
            }
            if (call.is("DELETE", "Booking/Share")) {
                return revoke(call);
            }
            if (call.method.equals("GET") && (m = NFC.matcher(call.path)).matches()) {
                JsonObject booking = state.bookings.get(m.group(1));
                if (booking == null || guestOf(booking, m.group(2)) == null) {
                    return Call.status(404, "No such booking");
                }
                JsonObject details = new JsonObject();
                details.addProperty("Id", m.group(1));
                details.addProperty("Code", UUID.randomUUID().toString().substring(0, 8));
                state.shareCodes.put(details.get("Code").getAsString(), m.group(1));
                return Call.ok(details);
            }
            if (call.is("GET", "User/Phone")) {
                State.Account receiver = state.findAccount(call.query("phoneNumber"));
                if (receiver == null) {
                    return Call.status(404, "No user with this number");
                }
                JsonObject user = new JsonObject();
                user.addProperty("UserId", receiver.userId);
                user.addProperty("FirstName", receiver.firstName);
                user.addProperty("LastName", receiver.lastName);
                user.addProperty("PhoneNumber", receiver.phoneNumber);
                return Call.ok(user);
            }
            if (call.is("GET", "Hotel")) {
                JsonObject hotel = state.hotels.get(call.query("id"));
                return hotel != null ? Call.ok(hotel) : Call.status(404, "No such hotel");
            }
            if (call.is("GET", "Experience/Published/Active")) {
                JsonObject hotel = state.hotels.get(call.query("HotelId"));
                return Call.ok(hotel != null && hotel.has("Experiences") ? hotel.get("Experiences") : new JsonArray());
            }
            if (call.is("POST", "Guest/CheckinStarted")) {
                JsonObject started = call.json();
                JsonObject booking = state.bookings.get(started.has("BookingId") ? started.get("BookingId").getAsString() : null);
                if (booking == null) {
                    return Call.status(404, "No such booking");
                }
                booking.addProperty("CheckInStarted", true);
                return Call.empty();
            }
            if (call.is("PUT", "Booking/TakeOver")) {
                return takeOver(call.form(), call.account());
            }
        }
        return null;
    }

    /**
     * The guest becomes the booking's primary guest, unless another guest already is (409).
     */
    private MockResponse takeOver(Map<String, String> form, State.Account account) {
        JsonObject booking = state.bookings.get(form.get("BookingId"));
        JsonObject guest = booking == null ? null : guestOf(booking, account.userId);
        if (guest == null || !string(guest, "Id").equals(form.get("GuestId"))) {
            return Call.status(404, "No such guest of the booking");
        }
        JsonObject primary = booking.has("PrimaryGuest") ? booking.getAsJsonObject("PrimaryGuest") : null;
        if (primary != null && !account.userId.equals(string(primary, "UserId"))) {
            return Call.status(409, "The booking has another primary guest");
        }
        booking.add("PrimaryGuest", guest.deepCopy());
        return Call.empty();
    }

    /**
     * The user's bookings, active (not ended, not checked out or cancelled) or archived, in order
     * of start date (archived ones latest first).
     */
    private List<JsonObject> bookingsOf(String userId, boolean archived) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject booking : state.bookings.values()) {
            if (guestOf(booking, userId) != null && isArchived(booking) == archived) {
                result.add(booking);
            }
        }
        result.sort((a, b) -> string(a, "StartDate").compareTo(string(b, "StartDate")) * (archived ? -1 : 1));
        return result;
    }

    static boolean isArchived(JsonObject booking) {
        switch (string(booking, "BookingCardStatus").toUpperCase(Locale.ROOT)) {
            case "CHECKEDOUT":
            case "NORATE":
            case "BOOKINGCANCELED":
            case "BOOKAGAIN":
                return true;
            default:
                String end = string(booking, "EndDate");
                return end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now());
        }
    }

    /** One page of a list: pageState is the offset of the page, PagingState that of the next one. */
    private JsonObject page(List<JsonObject> list, String pageState, int size, String userId) {
        int from = pageState == null ? 0 : Math.min(Integer.parseInt(pageState), list.size());
        int to = Math.min(from + size, list.size());
        JsonArray items = new JsonArray();
        for (JsonObject booking : list.subList(from, to)) {
            items.add(booking);
        }
        JsonObject model = new JsonObject();
        model.add("ReservationResponseList", items);
        model.addProperty("ActiveReservations", bookingsOf(userId, false).size());
        model.addProperty("ArchivedReservations", bookingsOf(userId, true).size());
        if (to < list.size()) {
            model.addProperty("PagingState", String.valueOf(to));
        }
        return model;
    }

    /** Adds the receiver as a guest of the booking; a receiver who is a guest already is a conflict. */
    private MockResponse share(Map<String, String> form) {
        JsonObject booking = state.bookings.get(form.get("BookingId"));
        if (booking == null || guestOf(booking, form.get("SenderUserId")) == null) {
            return Call.status(404, "No such booking");
        }
        if (!booking.has("ShareEnabled") || !booking.get("ShareEnabled").getAsBoolean()) {
            return Call.serverError("Sharing is off", "This booking cannot be shared");
        }
        String receiver = form.get("ReceiverUserId");
        if (receiver == null || receiver.equals(form.get("SenderUserId")) || guestOf(booking, receiver) != null) {
            return Call.status(409, "Already shared");
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("Id", UUID.randomUUID().toString());
        guest.addProperty("UserId", receiver);
        guest.addProperty("BookingId", string(booking, "Id"));
        guest.addProperty("FirstName", form.get("ReceiverUserFirstName"));
        guest.addProperty("LastName", form.get("ReceiverUserLastName"));
        guest.addProperty("PhoneNumber", form.get("ReceiverPhoneNumber"));
        booking.getAsJsonArray("Guests").add(guest);
        JsonObject answer = new JsonObject();
        answer.addProperty("GuestId", guest.get("Id").getAsString());
        return Call.ok(answer);
    }

    /** Removes a guest from the booking given by hotel and booking numbers. */
    private MockResponse revoke(Call call) {
        for (JsonObject booking : state.bookings.values()) {
            if (string(booking, "HotelId").equals(call.query("hotelId"))
                    && string(booking, "PMSBookingNumber").equals(String.valueOf(call.query("pmsBookingNumber")))
                    && string(booking, "ReservationNumber").equals(String.valueOf(call.query("reservationNumber")))) {
                JsonArray guests = booking.getAsJsonArray("Guests");
                for (int i = 0; i < guests.size(); i++) {
                    if (string(guests.get(i).getAsJsonObject(), "Id").equals(call.query("guestId"))) {
                        guests.remove(i);
                        return Call.empty();
                    }
                }
            }
        }
        return Call.status(404, "No such guest");
    }

    static JsonObject guestOf(JsonObject booking, String userId) {
        if (userId == null || !booking.has("Guests")) {
            return null;
        }
        for (JsonElement guest : booking.getAsJsonArray("Guests")) {
            if (userId.equals(string(guest.getAsJsonObject(), "UserId"))) {
                return guest.getAsJsonObject();
            }
        }
        return null;
    }

    static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
