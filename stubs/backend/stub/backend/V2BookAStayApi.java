// Part of the backend stand-in (see Backend): the book-a-stay availability (V2BookAStayApi): the stored hotels in a circle or a square.
package stub.backend;

import com.google.gson.JsonArray;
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
        if (!circle && !square) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        JsonObject request = call.json();
        synchronized (state) {
            return circle ? inCircle(request) : inSquare(request);
        }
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
