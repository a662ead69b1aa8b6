// Part of the backend stand-in (see Backend): the book-a-stay availability (V2BookAStayApi): the stored hotels in a circle or a square, and a hotel's content with its room types' rates for a stay.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class V2BookAStayApi implements Backend.Api {
    /** The radius of a point search, which names no radius (e.g. booking a hotel again). */
    static final double POINT_SEARCH_KILOMETRES = 1;

    private final State state;

    V2BookAStayApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean circle = call.is("POST", "Availability/Circle"), square = call.is("POST", "Availability/Square");
        boolean content = call.is("POST", "Content/Hotel");
        if (!circle && !square && !content) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        JsonObject request = call.json();
        synchronized (state) {
            return content ? content(request) : circle ? inCircle(request) : inSquare(request);
        }
    }

    /**
     * The hotel's content (BookAStayHotelContent JSON) for the asked stay: each stored room type
     * (its "Rooms": Type, Name, Rate a night, Includes, RoomsLeft, FreeCancellation, Images) with
     * its rate for the whole stay, the nights times the rooms asked, and its photos; the types with
     * no room left are out.
     */
    private MockResponse content(JsonObject request) {
        JsonObject hotel = state.stayHotels.get(V2HotelApi.string(request, "HotelCode"));
        if (hotel == null) {
            return Call.status(404, "No such hotel");
        }
        String code = V2HotelApi.string(request, "HotelCode"), currency = V2HotelApi.string(hotel, "Currency");
        int units = stayUnits(V2HotelApi.string(request, "CheckIn"), V2HotelApi.string(request, "CheckOut"), request.getAsJsonArray("RoomAvailabilityList"));
        JsonArray types = new JsonArray(), includes = new JsonArray(), rooms = new JsonArray();
        double min = Double.MAX_VALUE;
        for (JsonElement element : hotel.has("Rooms") ? hotel.getAsJsonArray("Rooms") : new JsonArray()) {
            JsonObject stored = element.getAsJsonObject();
            if (number(stored, "RoomsLeft") < 1) {
                continue;
            }
            double price = number(stored, "Rate") * units;
            min = Math.min(min, price);
            JsonObject rate = new JsonObject();
            rate.addProperty("RateKey", code + "/" + V2HotelApi.string(stored, "Type"));
            rate.addProperty("MinRate", price);
            rate.addProperty("ConvertedMinRate", price);
            rate.addProperty("Currency", currency);
            rate.add("Includes", stored.get("Includes").deepCopy());
            rate.addProperty("FreeCancellation", stored.has("FreeCancellation") && stored.get("FreeCancellation").getAsBoolean());
            JsonObject room = new JsonObject();
            room.addProperty("Type", V2HotelApi.string(stored, "Type"));
            room.addProperty("Name", V2HotelApi.string(stored, "Name"));
            room.addProperty("RoomsLeft", (int) number(stored, "RoomsLeft"));
            room.addProperty("MinRate", price);
            room.addProperty("ConvertedMinRate", price);
            room.add("RateAvailableList", stored.get("Includes").deepCopy());
            room.add("BaseRateInformation", rate);
            room.add("Images", stored.has("Images") ? stored.get("Images").deepCopy() : new JsonArray());
            // The room list of a type opens with a header entry, whose comment names the type.
            JsonObject header = new JsonObject();
            header.addProperty("Type", V2HotelApi.string(stored, "Type"));
            header.addProperty("Comment", V2HotelApi.string(stored, "Name"));
            header.add("RateAvailableList", new JsonArray());
            JsonArray additional = new JsonArray();
            additional.add(header);
            additional.add(room);
            JsonObject type = new JsonObject();
            type.addProperty("Type", V2HotelApi.string(stored, "Type"));
            type.add("BaseRateInformation", rate);
            type.add("AdditionalRooms", additional);
            type.add("Images", room.get("Images").deepCopy());
            types.add(type);
            includes.add(rate);
            rooms.add(room);
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("MinRate", types.isEmpty() ? 0 : min);
        availability.addProperty("ConvertedMinRate", types.isEmpty() ? 0 : min);
        availability.add("Includes", includes);
        availability.add("RoomAvailabilityList", types);
        JsonObject content = hotel.deepCopy();
        content.addProperty("HotelCode", code);
        content.addProperty("StartDate", V2HotelApi.string(request, "CheckIn"));
        content.addProperty("EndDate", V2HotelApi.string(request, "CheckOut"));
        content.add("Rooms", rooms);
        content.add("BaseAvailability", availability);
        return Call.ok(content);
    }

    /** The nights of the stay times the rooms asked (at least one of each). */
    static int stayUnits(String checkIn, String checkOut, JsonArray rooms) {
        long nights = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(checkIn), java.time.LocalDate.parse(checkOut));
        return (int) Math.max(1, nights) * Math.max(1, rooms == null ? 0 : rooms.size());
    }

    /**
     * The hotels within RadiusInKilometers of the centre: the searched place (Id) when the search
     * knows it, else the request's point (Latitude/Longitude), else the user's position. With a
     * HotelCode, only that hotel.
     */
    private MockResponse inCircle(JsonObject request) {
        double lat, lng;
        JsonObject place = state.places.get(V2HotelApi.string(request, "Id"));
        if (place != null) {
            lat = number(place, "Latitude");
            lng = number(place, "Longitude");
        } else if (number(request, "Latitude") != 0 || number(request, "Longitude") != 0) {
            lat = number(request, "Latitude");
            lng = number(request, "Longitude");
        } else {
            lat = number(request, "UserLatitude");
            lng = number(request, "UserLongitude");
        }
        double radius = number(request, "RadiusInKilometers") > 0 ? number(request, "RadiusInKilometers") : POINT_SEARCH_KILOMETRES;
        String hotelCode = V2HotelApi.string(request, "HotelCode");
        JsonObject response = answer();
        for (JsonObject hotel : state.stayHotels.values()) {
            double km = BookAStaySearchApi.kilometres(lat, lng, number(hotel, "Latitude"), number(hotel, "Longitude"));
            if (km <= radius && (hotelCode.isEmpty() || hotelCode.equals(code(hotel)))) {
                JsonObject found = add(response, hotel, request);
                found.addProperty("DistanceFromCentreInMeters", (int) Math.round(km * 1000));
            }
        }
        return Call.ok(response);
    }

    /**
     * The hotels inside the box from its north-west to its south-east corner (a box across the
     * 180th meridian has its west edge east of its east edge).
     */
    private MockResponse inSquare(JsonObject request) {
        double north = number(request, "NorthWestLatitude"), west = number(request, "NorthWestLongitude");
        double south = number(request, "SouthEastLatitude"), east = number(request, "SouthEastLongitude");
        JsonObject response = answer();
        for (JsonObject hotel : state.stayHotels.values()) {
            double lat = number(hotel, "Latitude"), lng = number(hotel, "Longitude");
            boolean inLongitude = west <= east ? lng >= west && lng <= east : lng >= west || lng <= east;
            if (lat <= north && lat >= south && inLongitude) {
                add(response, hotel, request);
            }
        }
        return Call.ok(response);
    }

    /** An answer without hotels (HotelsAvailabilityResponse JSON). */
    private static JsonObject answer() {
        JsonObject response = new JsonObject();
        response.add("AgHotelAvailabilityList", new JsonArray());
        response.add("AgNearByHotelByOrganizationAvailabilityList", new JsonArray());
        response.add("AgHotelByOrganizationAvailabilityList", new JsonArray());
        response.add("GeneralAvailabilityList", new JsonArray());
        return response;
    }

    /** A copy of the hotel for the asked stay, in the list of the hotels ready for the app or the general one. */
    private static JsonObject add(JsonObject response, JsonObject hotel, JsonObject request) {
        JsonObject found = hotel.deepCopy();
        found.addProperty("StartDate", V2HotelApi.string(request, "CheckIn"));
        found.addProperty("EndDate", V2HotelApi.string(request, "CheckOut"));
        boolean ready = hotel.has("AeroGuestReadyHotel") && hotel.get("AeroGuestReadyHotel").getAsBoolean();
        response.getAsJsonArray(ready ? "AgHotelAvailabilityList" : "GeneralAvailabilityList").add(found);
        return found;
    }

    private static String code(JsonObject hotel) {
        return hotel.has("Provider") ? V2HotelApi.string(hotel.getAsJsonObject("Provider"), "Code") : "";
    }

    private static double number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsDouble() : 0;
    }
}
