// Part of the backend stand-in (see Backend): the card gateway's tokenising endpoint (ApexxFintechApi), a plain stand-in: it encrypts nothing, it gives a card a token that the payment API takes once.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class ApexxFintechApi implements Backend.Api {
    private final State state;

    ApexxFintechApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.is("POST", "Tokenise")) {
            return null;
        }
        JsonObject request = call.json();
        if (!state.apexxOrgId.equals(V2HotelApi.string(request, "organisation_id"))) {
            return Call.status(401, "Unknown organisation");
        }
        JsonObject card = request.has("card") ? request.getAsJsonObject("card") : new JsonObject();
        String number = V2HotelApi.string(card, "card_number");
        String month = V2HotelApi.string(card, "expiry_month");
        if (!number.matches("\\d{12,19}") || !month.matches("0[1-9]|1[0-2]") || !V2HotelApi.string(card, "expiry_year").matches("\\d{4}")) {
            return Call.status(422, "Invalid card");
        }
        JsonObject data = new JsonObject();
        data.addProperty("encryptedPayload", UUID.randomUUID().toString());
        data.addProperty("encryptedKey", UUID.randomUUID().toString());
        synchronized (state) {
            state.apexxTokens.put(data.get("encryptedPayload").getAsString(), number.substring(0, 6) + number.substring(number.length() - 4));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Call.ok(answer);
    }
}
