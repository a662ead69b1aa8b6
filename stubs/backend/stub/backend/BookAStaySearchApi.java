// Part of the backend stand-in (see Backend): searching places and the hotels near them (the search endpoints of BookAStayApi).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class BookAStaySearchApi implements Backend.Api {
    private final State state;

    BookAStaySearchApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean mine = call.is("GET", "Search/Place/Autocomplete") || call.is("POST", "Content/Hotel/Info");
        if (!mine) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            return call.is("POST", "Content/Hotel/Info") ? hotelsNear(call.json()) : autocomplete(call);
        }
    }

    /** The places whose description holds the input, hotels apart from the other places. */
    private MockResponse autocomplete(Call call) {
        String input = call.query("input") == null ? "" : call.query("input").trim().toLowerCase(Locale.ROOT);
        JsonArray hotels = new JsonArray(), places = new JsonArray();
        for (JsonObject place : state.places.values()) {
            if (!input.isEmpty() && V2HotelApi.string(place, "Description").toLowerCase(Locale.ROOT).contains(input)) {
                ("Hotel".equals(V2HotelApi.string(place, "PredictionType")) ? hotels : places).add(place.deepCopy());
            }
        }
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
