// Part of the backend stand-in (see Backend): the hotel API (HotelApi): choosing or upgrading the room, and rating the stay.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class HotelApi implements Backend.Api {
    private static final Pattern OPTIONS = Pattern.compile("Upselling/Booking/([^/]+)/Options");
    private static final Pattern ROOMS = Pattern.compile("Upselling/Booking/([^/]+)/Rooms");
    private static final Pattern RATING = Pattern.compile("Rating/Hotel/([^/]+)/Guest/([^/]+)");

    private final State state;

    HotelApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher options = OPTIONS.matcher(call.path), rooms = ROOMS.matcher(call.path), rating = RATING.matcher(call.path);
        boolean mine = options.matches() || rooms.matches() || rating.matches()
                || call.is("PUT", "Upselling/Upsell") || call.is("PUT", "Upselling/RandomRoom") || call.is("POST", "Rating");
        if (!mine) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (rating.matches()) {
                JsonObject rated = state.ratings.get(rating.group(2));
                return rated == null ? Call.status(404, "Not rated yet") : Call.ok(rated);
            }
            if (call.is("POST", "Rating")) {
                return rate(call.json());
            }
            String bookingId = options.matches() ? options.group(1) : rooms.matches() ? rooms.group(1) : V2HotelApi.string(call.json(), "BookingId");
            JsonObject booking = state.bookings.get(bookingId);
            if (booking == null) {
                return Call.status(404, "No such booking");
            }
            String bookedType = bookedRoomType(booking);
            List<JsonObject> free = new ArrayList<>();
            for (JsonObject room : state.hotelRooms.getOrDefault(V2HotelApi.string(booking, "HotelId"), List.of())) {
                if (!room.has("Occupied") || !room.get("Occupied").getAsBoolean()) {
                    free.add(room);
                }
            }
            if (rooms.matches()) {
                // The rooms of the booked type, free of charge.
                List<JsonObject> sameType = new ArrayList<>();
                for (JsonObject room : free) {
                    if (V2HotelApi.string(room, "RoomType").equals(bookedType)) {
                        sameType.add(room);
                    }
                }
                JsonObject model = new JsonObject();
                model.addProperty("RoomTypeDescription", bookedType);
                model.add("RoomOptions", roomOption(bookedType, sameType, call.request.getRequestUrl().queryParameterValues("features")));
                return Call.ok(model);
            }
            if (options.matches()) {
                // The other room types, each a priced option (dearest last).
                Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
                for (JsonObject room : free) {
                    String type = V2HotelApi.string(room, "RoomType");
                    if (!type.equals(bookedType) && amount(room) > 0
                            && (call.query("roomType") == null || call.query("roomType").equals(type))) {
                        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(room);
                    }
                }
                JsonArray roomOptions = new JsonArray();
                byType.forEach((type, list) -> roomOptions.add(roomOption(type, list, null)));
                JsonObject upgrades = new JsonObject();
                upgrades.add("RoomOptions", roomOptions);
                return Call.ok(upgrades);
            }
            if (call.is("PUT", "Upselling/Upsell")) {
                JsonObject request = call.json();
                for (JsonObject room : free) {
                    if (V2HotelApi.string(room, "Number").equals(V2HotelApi.string(request, "RoomNumber"))) {
                        assign(booking, room);
                        if (amount(room) > 0) {
                            PaymentApi.charge(state, booking, "Room " + V2HotelApi.string(room, "Number"), amount(room));
                        }
                        return Call.empty();
                    }
                }
                return Call.serverError("Room taken", "This room is no longer available.");
            }
            // Random room: the hotel picks a free room of the booked type.
            for (JsonObject room : free) {
                if (V2HotelApi.string(room, "RoomType").equals(bookedType)) {
                    assign(booking, room);
                    return Call.empty();
                }
            }
            return Call.serverError("No room", "No room of this type is free.");
        }
    }

    private MockResponse rate(JsonObject request) {
        int stars = request.get("Rating").getAsInt();
        if (stars < 1 || stars > 5) {
            return Call.status(400, "Rating must be 1 to 5");
        }
        String guestId = V2HotelApi.string(request, "GuestId");
        JsonObject booking = GuestApi.bookingOfGuest(state, guestId);
        if (booking == null) {
            return Call.status(404, "No such guest");
        }
        JsonObject guest = GuestApi.guest(booking, guestId);
        JsonObject rated = new JsonObject();
        rated.addProperty("Rating", stars);
        rated.addProperty("Comment", V2HotelApi.string(request, "Comment"));
        rated.addProperty("FirstName", V2HotelApi.string(guest, "FirstName"));
        rated.addProperty("LastName", V2HotelApi.string(guest, "LastName"));
        rated.addProperty("BookingId", V2HotelApi.string(booking, "Id"));
        rated.addProperty("PMSBookingNumber", V2HotelApi.string(booking, "PMSBookingNumber"));
        rated.addProperty("GuestId", guestId);
        state.ratings.put(guestId, rated);
        return Call.ok(rated);
    }

    static String bookedRoomType(JsonObject booking) {
        return booking.has("Room") ? V2HotelApi.string(booking.getAsJsonObject("Room"), "RoomType") : "";
    }

    private static double amount(JsonObject room) {
        String amount = V2HotelApi.string(room, "Amount");
        return amount.isEmpty() ? 0 : Double.parseDouble(amount);
    }

    /**
     * A room type's rooms (RoomUpsellingRoomModel JSON), available now, each with its feature list
     * (empty if none), with their floors as filters; features keeps the rooms that have all the
     * given feature codes.
     */
    private static JsonObject roomOption(String type, List<JsonObject> rooms, List<String> features) {
        JsonArray available = new JsonArray();
        Map<String, Integer> floors = new LinkedHashMap<>();
        double minimum = Double.MAX_VALUE;
        String currency = "EUR";
        for (JsonObject room : rooms) {
            if (features != null && !hasFeatures(room, features)) {
                continue;
            }
            JsonObject copy = room.deepCopy();
            if (!copy.has("RoomFeatures")) {
                copy.add("RoomFeatures", new JsonArray());
            }
            available.add(copy);
            floors.merge(V2HotelApi.string(room, "Floor"), 1, Integer::sum);
            minimum = Math.min(minimum, amount(room));
            if (room.has("Currency")) {
                currency = V2HotelApi.string(room, "Currency");
            }
        }
        JsonArray filters = new JsonArray();
        floors.forEach((floor, count) -> {
            JsonObject filter = new JsonObject();
            filter.addProperty("Category", "Floor");
            filter.addProperty("Description", floor);
            filter.addProperty("NumberOfRooms", count);
            filters.add(filter);
        });
        JsonObject option = new JsonObject();
        option.addProperty("RoomType", type);
        option.addProperty("Description", type);
        option.add("AvailableNowRooms", available);
        option.add("Filters", filters);
        option.addProperty("NumberOfRooms", available.size());
        option.addProperty("Currency", currency);
        option.addProperty("MinimumAmount", available.size() == 0 ? "0" : String.valueOf(minimum));
        return option;
    }

    private static boolean hasFeatures(JsonObject room, List<String> codes) {
        List<String> present = new ArrayList<>();
        if (room.has("RoomFeatures")) {
            for (JsonElement feature : room.getAsJsonArray("RoomFeatures")) {
                present.add(V2HotelApi.string(feature.getAsJsonObject(), "Code"));
            }
        }
        return present.containsAll(codes);
    }

    private static void assign(JsonObject booking, JsonObject room) {
        room.addProperty("Occupied", true);
        JsonObject assigned = new JsonObject();
        assigned.addProperty("Number", V2HotelApi.string(room, "Number"));
        assigned.addProperty("RoomType", V2HotelApi.string(room, "RoomType"));
        assigned.addProperty("Floor", V2HotelApi.string(room, "Floor"));
        assigned.addProperty("HotelId", V2HotelApi.string(booking, "HotelId"));
        booking.add("Room", assigned);
        if (booking.has("CheckInFlow")) {
            for (JsonElement step : booking.getAsJsonArray("CheckInFlow")) {
                if (V2HotelApi.string(step.getAsJsonObject(), "Step").equals("ChooseRoom")) {
                    step.getAsJsonObject().addProperty("Completed", true);
                }
            }
        }
    }
}
