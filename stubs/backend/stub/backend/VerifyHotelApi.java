// Part of the backend stand-in (see Backend): the hotel verification API (VerifyHotelApi): a hotel's registration card.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class VerifyHotelApi implements Backend.Api {
    private static final Pattern CARD = Pattern.compile("Hotel/RegistrationCard/([^/]+)");

    private final State state;

    VerifyHotelApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher card = CARD.matcher(call.path);
        if (!call.method.equals("GET") || !card.matches()) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            JsonObject registrationCard = state.registrationCards.get(card.group(1));
            return registrationCard == null ? Call.status(404, "No registration card") : Call.ok(registrationCard);
        }
    }
}
