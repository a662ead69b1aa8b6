// Part of the backend stand-in (see Backend): the V3 service API (V3ServiceApi): a hotel's Wi-Fi and add-ons.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class V3ServiceApi implements Backend.Api {
    private static final Pattern WIFI = Pattern.compile("Wifi/Hotel/([^/]+)");
    private static final Pattern ADD_ONS = Pattern.compile("AddOns/Hotel/([^/]+)");

    private final State state;

    V3ServiceApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.method.equals("GET")) {
            return null;
        }
        Matcher wifi = WIFI.matcher(call.path);
        Matcher addOns = ADD_ONS.matcher(call.path);
        synchronized (state) {
            if (wifi.matches()) {
                JsonObject hotel = state.hotels.get(wifi.group(1));
                return hotel != null && hotel.has("Wifi") ? Call.ok(hotel.get("Wifi")) : Call.status(404, "No Wi-Fi for this hotel");
            }
            if (addOns.matches()) {
                JsonObject hotel = state.hotels.get(addOns.group(1));
                if (hotel == null) {
                    return Call.status(404, "No such hotel");
                }
                return Call.ok(hotel.has("AddOns") ? hotel.get("AddOns") : new JsonArray());
            }
        }
        return null;
    }
}
