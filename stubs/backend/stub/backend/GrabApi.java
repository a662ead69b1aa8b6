// Part of the backend stand-in (see Backend): claiming ("grabbing") a booking made outside the app (the Grab endpoints of HotelApi):
// finding it, proving it with the hotel's booking number, and moving it into the guest's trips.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class GrabApi implements Backend.Api {
    private static final Pattern HOTEL = Pattern.compile("Grab/Hotel/([^/]+)");
    private static final Pattern BOOKINGS = Pattern.compile("Grab/Hotel/([^/]+)/Bookings");
    /** Failed booking number checks after which the guest waits before searching again. */
    static final int FAILURES_BEFORE_COOLDOWN = 3;
    static final int COOLDOWN_SECONDS = 300;

    private final State state;

    GrabApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher hotel = HOTEL.matcher(call.path), bookings = BOOKINGS.matcher(call.path);
        boolean mine = (call.method.equals("GET") && (hotel.matches() || bookings.matches()))
                || call.is("POST", "Grab/ComparePMS") || call.is("POST", "Grab/Cooldown") || call.is("POST", "Grab/Claim");
        if (!mine) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (call.is("POST", "Grab/Cooldown")) {
                state.grabFailures.merge(account.userId, 1, Integer::sum);
                return Call.empty();
            }
            if (call.is("POST", "Grab/Claim")) {
                return claim(account, call.json());
            }
            if (hotel.matches()) {
                JsonObject options = state.grabHotels.get(hotel.group(1));
                return options == null ? Call.status(404, "No such hotel") : Call.ok(options);
            }
            if (state.grabFailures.getOrDefault(account.userId, 0) >= FAILURES_BEFORE_COOLDOWN) {
                JsonObject wait = new JsonObject();
                wait.addProperty("TimeOutSeconds", COOLDOWN_SECONDS);
                return Call.status(429, wait.toString());
            }
            return bookings.matches() ? bookings(call, bookings.group(1)) : compare(call.json());
        }
    }

    /**
     * The hotel's bookings of the guest named in the query (last name, and email or phone number),
     * narrowed by arrival date and hotel booking number when given. A booking is ready to claim
     * once the guest gave its hotel booking number; until then it misses it.
     */
    private MockResponse bookings(Call call, String hotelId) {
        String arrival = call.query("arrivalDate"), pms = call.query("pmsBookingNumber");
        JsonArray found = new JsonArray();
        for (JsonObject booking : state.hotelSystemBookings) {
            if (!hotelId.equals(V2HotelApi.string(booking, "HotelId")) || !V2HotelApi.string(booking, "LastName").equalsIgnoreCase(nonNull(call.query("lastName")))
                    || !(V2HotelApi.string(booking, "Email").equalsIgnoreCase(nonNull(call.query("email"))) && call.query("email") != null
                    || V2HotelApi.string(booking, "PhoneNumber").equals(nonNull(call.query("phoneNumber"))) && call.query("phoneNumber") != null)
                    || arrival != null && !V2HotelApi.string(booking, "StartDate").startsWith(arrival)
                    || pms != null && !V2HotelApi.string(booking, "PMSBookingNumber").equalsIgnoreCase(pms.trim())) {
                continue;
            }
            JsonObject answer = booking.deepCopy();
            answer.remove("Email");
            answer.remove("PhoneNumber");
            answer.remove("ClaimedBy");
            if (booking.has("ClaimedBy")) {
                answer.addProperty("BookingState", "AlreadyClaimed");
            } else if (pms != null) {
                answer.addProperty("BookingState", "ReadyToClaim");
            } else {
                answer.addProperty("BookingState", "MissingPmsNumber");
            }
            found.add(answer);
        }
        return Call.ok(found);
    }

    /** The listed booking whose hotel booking number is the one the guest entered. */
    private MockResponse compare(JsonObject request) {
        String entered = V2HotelApi.string(request, "EnteredBookingNumber").trim();
        JsonArray listed = request.has("BookingToCompareList") && request.get("BookingToCompareList").isJsonArray()
                ? request.getAsJsonArray("BookingToCompareList") : new JsonArray();
        for (JsonElement element : listed) {
            String ota = V2HotelApi.string(element.getAsJsonObject(), "OTABookingNumber");
            for (JsonObject booking : state.hotelSystemBookings) {
                if (!entered.isEmpty() && ota.equals(V2HotelApi.string(booking, "OTABookingNumber"))
                        && entered.equalsIgnoreCase(V2HotelApi.string(booking, "PMSBookingNumber"))) {
                    JsonObject match = new JsonObject();
                    for (String field : new String[]{"OTABookingNumber", "PMSBookingNumber", "ReservationNumber", "StartDate", "EndDate"}) {
                        match.addProperty(field, V2HotelApi.string(booking, field));
                    }
                    return Call.ok(match);
                }
            }
        }
        return Call.status(404, "No booking with this number");
    }

    /**
     * Claims the listed bookings of the hotel's system for the guest: each one whose booking numbers
     * match and that nobody has claimed becomes a booking of the guest's trips; each answer tells
     * the booking's outcome.
     */
    private MockResponse claim(State.Account account, JsonObject request) {
        String hotelId = V2HotelApi.string(request, "HotelId");
        JsonArray listed = request.has("BookingToClaimList") && request.get("BookingToClaimList").isJsonArray()
                ? request.getAsJsonArray("BookingToClaimList") : new JsonArray();
        JsonArray answers = new JsonArray();
        for (JsonElement element : listed) {
            JsonObject claim = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("PMSBookingNumber", V2HotelApi.string(claim, "PMSBookingNumber"));
            JsonObject booking = null;
            for (JsonObject candidate : state.hotelSystemBookings) {
                if (hotelId.equals(V2HotelApi.string(candidate, "HotelId"))
                        && V2HotelApi.string(claim, "OTABookingNumber").equals(V2HotelApi.string(candidate, "OTABookingNumber"))
                        && V2HotelApi.string(claim, "PMSBookingNumber").equalsIgnoreCase(V2HotelApi.string(candidate, "PMSBookingNumber"))) {
                    booking = candidate;
                }
            }
            answer.addProperty("SuccessfullyClaimed", booking != null && !booking.has("ClaimedBy"));
            if (booking == null) {
                answer.addProperty("OccurredError", "UnknownReservationNumber");
            } else if (booking.has("ClaimedBy")) {
                answer.addProperty("OccurredError", "BookingAlreadyClaimed");
            } else {
                booking.addProperty("ClaimedBy", account.userId);
                JsonObject trip = trip(booking, account);
                state.bookings.put(trip.get("Id").getAsString(), trip);
                answer.addProperty("BookingId", trip.get("Id").getAsString());
                answer.addProperty("GuestId", trip.getAsJsonArray("Guests").get(0).getAsJsonObject().get("Id").getAsString());
                answer.addProperty("CardStatus", trip.get("BookingCardStatus").getAsString());
            }
            answers.add(answer);
        }
        return Call.ok(answers);
    }

    /** The claimed booking as one of the guest's trips (ReservationModel JSON), the guest its only guest. */
    private static JsonObject trip(JsonObject booking, State.Account account) {
        JsonObject trip = new JsonObject();
        String id = java.util.UUID.randomUUID().toString();
        trip.addProperty("Id", id);
        for (String field : new String[]{"HotelId", "HotelName", "OTABookingNumber", "PMSBookingNumber", "ReservationNumber", "StartDate", "EndDate"}) {
            trip.addProperty(field, V2HotelApi.string(booking, field));
        }
        trip.addProperty("BookingCardStatus", "CHECKIN");
        trip.add("Guests", account.asOnlyGuest(java.util.UUID.randomUUID().toString(), id));
        return trip;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
