// Part of the backend stand-in (see Backend): searching places and the hotels near them, the place around a point, a place's area, and ranking a search (the search endpoints of BookAStayApi).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class BookAStaySearchApi implements Backend.Api {
    /** The radius of the hotel list's search around a place (BookAStayFragment asks 20 km). */
    static final double AREA_KILOMETRES = 20;

    private final State state;

    BookAStaySearchApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean mine = call.is("GET", "Search/Place/Autocomplete") || call.is("POST", "Content/Hotel/Info")
                || call.is("GET", "Search/Location") || call.is("POST", "Search/Rank")
                || call.method.equals("GET") && call.path.startsWith("Search/Location/");
        if (!mine) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (call.is("GET", "Search/Location")) {
                return around(Double.parseDouble(call.query("latitude")), Double.parseDouble(call.query("longitude")));
            }
            if (call.path.startsWith("Search/Location/")) {
                return area(state.places.get(call.path.substring("Search/Location/".length())));
            }
            if (call.is("POST", "Search/Rank")) {
                JsonObject place = state.places.get(V2HotelApi.string(call.json(), "AgSearchId"));
                if (place == null) {
                    return Call.status(404, "No such place");
                }
                place.addProperty("Rank", number(place, "Rank") + 1);
                return Call.empty();
            }
            return call.is("POST", "Content/Hotel/Info") ? hotelsNear(call.json()) : autocomplete(call);
        }
    }

    /** The place nearest to the point (a place, not a hotel). */
    private MockResponse around(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : state.places.values()) {
            double km = kilometres(lat, lng, number(place, "Latitude"), number(place, "Longitude"));
            if (!"Hotel".equals(V2HotelApi.string(place, "PredictionType")) && km < best) {
                nearest = place;
                best = km;
            }
        }
        return nearest == null ? Call.status(404, "No place here") : Call.ok(nearest.deepCopy());
    }

    /**
     * The place's centre, and the box around it that holds the bookable hotels within the list's
     * search radius (AREA_KILOMETRES) of it.
     */
    private MockResponse area(JsonObject place) {
        if (place == null) {
            return Call.status(404, "No such place");
        }
        double lat = number(place, "Latitude"), lng = number(place, "Longitude");
        double north = lat, south = lat, west = lng, east = lng;
        for (JsonObject hotel : state.stayHotels.values()) {
            double hLat = number(hotel, "Latitude"), hLng = number(hotel, "Longitude");
            if (kilometres(lat, lng, hLat, hLng) <= AREA_KILOMETRES) {
                north = Math.max(north, hLat);
                south = Math.min(south, hLat);
                west = Math.min(west, hLng);
                east = Math.max(east, hLng);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("CenterLatitude", lat);
        answer.addProperty("CenterLongitude", lng);
        answer.addProperty("NorthWestLatitude", north);
        answer.addProperty("NorthWestLongitude", west);
        answer.addProperty("SouthEastLatitude", south);
        answer.addProperty("SouthEastLongitude", east);
        return Call.ok(answer);
    }

    /**
     * The places whose description holds the input, hotels apart from the other places; the
     * hotels searched most (Search/Rank) come first.
     */
    private MockResponse autocomplete(Call call) {
        String input = call.query("input") == null ? "" : call.query("input").trim().toLowerCase(Locale.ROOT);
        JsonArray hotels = new JsonArray(), places = new JsonArray();
        for (JsonObject place : state.places.values()) {
            if (!input.isEmpty() && V2HotelApi.string(place, "Description").toLowerCase(Locale.ROOT).contains(input)) {
                ("Hotel".equals(V2HotelApi.string(place, "PredictionType")) ? hotels : places).add(place.deepCopy());
            }
        }
        List<JsonElement> ranked = new ArrayList<>();
        hotels.forEach(ranked::add);
        ranked.sort((a, b) -> Double.compare(number(b.getAsJsonObject(), "Rank"), number(a.getAsJsonObject(), "Rank")));
        hotels = new JsonArray();
        ranked.forEach(hotels::add);
        JsonObject response = new JsonObject();
        response.add("HotelPredictions", hotels);
        response.add("PlacesPredictions", places);
        response.add("LandmarkPredictions", new JsonArray());
        response.add("TransportPredictions", new JsonArray());
        response.add("OrganizationPredictions", new JsonArray());
        response.addProperty("SessionToken", call.query("sessionToken") != null ? call.query("sessionToken") : UUID.randomUUID().toString());
        return Call.ok(response);
    }

    /** The grab hotels within RadiusInKilometers of the place, those ready for the app apart. */
    private MockResponse hotelsNear(JsonObject request) {
        JsonObject place = state.places.get(V2HotelApi.string(request, "Id"));
        if (place == null) {
            return Call.status(404, "No such place");
        }
        double radius = request.has("RadiusInKilometers") ? request.get("RadiusInKilometers").getAsDouble() : 0;
        JsonArray ready = new JsonArray(), others = new JsonArray();
        for (JsonObject hotel : state.grabHotels.values()) {
            double km = kilometres(number(place, "Latitude"), number(place, "Longitude"), number(hotel, "Latitude"), number(hotel, "Longitude"));
            if (km <= radius) {
                JsonObject found = hotel.deepCopy();
                found.addProperty("DistanceToCoordinate", km * 1000);
                (hotel.has("AeroGuestReady") && hotel.get("AeroGuestReady").getAsBoolean() ? ready : others).add(found);
            }
        }
        JsonObject response = new JsonObject();
        response.add("AgReadyHotelList", ready);
        response.add("HotelList", others);
        return Call.ok(response);
    }

    private static double number(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsDouble() : 0;
    }

    /** Great-circle distance. */
    static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
