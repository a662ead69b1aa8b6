// Part of the backend stand-in (see Backend): the point of sale API (PoSApi): a hotel's minibar and facilities, and minibar charges.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class PoSApi implements Backend.Api {
    private static final Pattern MINIBAR = Pattern.compile("Minibar/Hotel/([^/]+)");
    private static final Pattern FACILITIES = Pattern.compile("Facility/Hotel/([^/]+)");

    private final State state;

    PoSApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher minibar = MINIBAR.matcher(call.path), facilities = FACILITIES.matcher(call.path);
        if (!(call.method.equals("GET") && (minibar.matches() || facilities.matches())) && !call.is("POST", "Minibar/Purchase")) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (minibar.matches()) {
                JsonObject response = new JsonObject();
                response.add("Items", array(state.minibarItems.getOrDefault(minibar.group(1), List.of())));
                return Call.ok(response);
            }
            if (facilities.matches()) {
                JsonObject response = new JsonObject();
                response.addProperty("HotelId", facilities.group(1));
                response.add("Facilities", array(state.facilities.getOrDefault(facilities.group(1), List.of())));
                return Call.ok(response);
            }
            return purchase(call.json());
        }
    }

    /**
     * Charges the items to the bill of the hotel's booking with that reservation number, each at
     * the hotel's own price (the total the app sends must match it).
     */
    private MockResponse purchase(JsonObject request) {
        JsonObject booking = null;
        for (JsonObject candidate : state.bookings.values()) {
            if (V2HotelApi.string(candidate, "HotelId").equals(V2HotelApi.string(request, "HotelId"))
                    && V2HotelApi.string(candidate, "ReservationNumber").equals(V2HotelApi.string(request, "ReservationNumber"))) {
                booking = candidate;
            }
        }
        if (booking == null) {
            return Call.serverError("No booking", "No booking with this reservation number.");
        }
        double total = 0;
        for (JsonElement element : request.getAsJsonArray("MinibarItems")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = product(V2HotelApi.string(request, "HotelId"), V2HotelApi.string(item, "TransactionCode"));
            if (product == null) {
                return Call.serverError("Unknown item", "No minibar item " + V2HotelApi.string(item, "Header"));
            }
            total += product.get("Price").getAsDouble() / product.get("PriceDenominator").getAsInt();
        }
        if (Math.abs(total - request.get("TotalBalance").getAsDouble()) > 0.001) {
            return Call.serverError("Wrong total", "The total does not match the items.");
        }
        for (JsonElement element : request.getAsJsonArray("MinibarItems")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = product(V2HotelApi.string(request, "HotelId"), V2HotelApi.string(item, "TransactionCode"));
            PaymentApi.charge(state, booking, "Minibar: " + V2HotelApi.string(product, "Header"),
                    product.get("Price").getAsDouble() / product.get("PriceDenominator").getAsInt());
        }
        return Call.empty();
    }

    private JsonObject product(String hotelId, String transactionCode) {
        for (JsonObject product : state.minibarItems.getOrDefault(hotelId, List.of())) {
            if (V2HotelApi.string(product, "TransactionCode").equals(transactionCode)) {
                return product;
            }
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }
}
