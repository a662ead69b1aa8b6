// Part of the backend stand-in (see Backend): the payment API V2 (V2PaymentApi) and V3 (V3PaymentApi): a guest's saved cards, listed, renamed, deleted and made primary.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class V2PaymentApi implements Backend.Api {
    private final State state;

    V2PaymentApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean list = call.method.equals("GET") && call.path.startsWith("Customer/") && call.path.endsWith("/PaymentMethods");
        boolean one = call.path.startsWith("PaymentMethods/");
        if (!list && !one) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            List<JsonObject> cards = state.cards.computeIfAbsent(account.userId, id -> new ArrayList<>());
            if (list) {
                String customerId = call.path.substring("Customer/".length(), call.path.length() - "/PaymentMethods".length());
                return customerId.equals(account.userId) ? Call.ok(cards) : Call.status(403, "Not this customer");
            }
            String rest = call.path.substring("PaymentMethods/".length());
            boolean primary = rest.endsWith("/Primary");
            String cardId = primary ? rest.substring(0, rest.length() - "/Primary".length()) : rest;
            JsonObject card = null;
            for (JsonObject each : cards) {
                if (V2HotelApi.string(each, "CardId").equals(cardId)) {
                    card = each;
                }
            }
            if (card == null) {
                return Call.serverError("Bad request", "No such card");
            }
            if (call.method.equals("DELETE") && !primary) {
                cards.remove(card);
                return Call.empty();
            }
            if (call.method.equals("PATCH") && !primary) {
                JsonObject update = call.json();
                card.addProperty("Description", V2HotelApi.string(update, "Description"));
                if (update.has("IsPrimary") && update.get("IsPrimary").getAsBoolean()) {
                    makePrimary(cards, card);
                }
                return Call.empty();
            }
            if (call.method.equals("PUT") && primary) {
                if (call.query("description") != null) {
                    card.addProperty("Description", call.query("description"));
                }
                if (Boolean.parseBoolean(call.query("isPrimary"))) {
                    makePrimary(cards, card);
                } else {
                    card.addProperty("IsPrimary", false);
                }
                return Call.empty();
            }
            return null;
        }
    }

    /** One card of a guest is the primary one. */
    private static void makePrimary(List<JsonObject> cards, JsonObject card) {
        for (JsonObject each : cards) {
            each.addProperty("IsPrimary", each == card);
        }
    }
}
