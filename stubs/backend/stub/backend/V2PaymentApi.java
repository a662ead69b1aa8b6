// Part of the backend stand-in (see Backend): the payment API V2 (V2PaymentApi) and V3 (V3PaymentApi): a guest's saved cards, added (with a card gateway token), listed, renamed, deleted and made primary; a card number's brand.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class V2PaymentApi implements Backend.Api {
    private final State state;

    V2PaymentApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean list = call.method.equals("GET") && call.path.startsWith("Customer/") && call.path.endsWith("/PaymentMethods");
        boolean add = call.method.equals("POST") && call.path.startsWith("Customer/") && call.path.endsWith("/PaymentMethods");
        boolean one = call.path.startsWith("PaymentMethods/");
        if (!list && !add && !one && !call.is("GET", "CardType")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        if (call.is("GET", "CardType")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("Brand", brandOf(call.query("number")));
            return Call.ok(answer);
        }
        synchronized (state) {
            List<JsonObject> cards = state.cards.computeIfAbsent(account.userId, id -> new ArrayList<>());
            String customerPath = list || add ? call.path.substring("Customer/".length(), call.path.length() - "/PaymentMethods".length()) : null;
            if (add) {
                return add(account, customerPath, call.json(), cards);
            }
            if (list) {
                return customerPath.equals(account.userId) ? Call.ok(cards) : Call.status(403, "Not this customer");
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

    /**
     * Saves a card from the gateway's token and the card's details (PaymentTokens), for the guest
     * or, with "/Bill/{billId}", while paying that bill of the guest. A token is taken once and
     * must be of this card; a card the guest has already is refused (409).
     */
    private MockResponse add(State.Account account, String target, JsonObject tokens, List<JsonObject> cards) {
        String[] parts = target.split("/");
        if (!parts[0].equals(account.userId)) {
            return Call.status(403, "Not this customer");
        }
        if (parts.length == 3 && parts[1].equals("Bill")) {
            JsonObject bill = PaymentBillApi.billById(state, parts[2]);
            if (bill == null || !account.userId.equals(V2HotelApi.string(bill, "UserId"))) {
                return Call.serverError("Bad request", "No such bill");
            }
        } else if (parts.length != 1) {
            return null;
        }
        String firstSix = V2HotelApi.string(tokens, "FirstSixDigits"), lastFour = V2HotelApi.string(tokens, "LastFourDigits");
        JsonObject gateway = tokens.has("ApexxFintech") ? tokens.getAsJsonObject("ApexxFintech") : new JsonObject();
        String card = state.apexxTokens.remove(V2HotelApi.string(gateway, "encryptedPayload"));
        if (card == null || !card.equals(firstSix + lastFour)) {
            return Call.status(422, "No valid card token");
        }
        for (JsonObject each : cards) {
            if (V2HotelApi.string(each, "FirstSixDigits").equals(firstSix) && V2HotelApi.string(each, "LastFourDigits").equals(lastFour)
                    && V2HotelApi.string(each, "ExpiryMonth").equals(V2HotelApi.string(tokens, "ExpiryMonth"))
                    && V2HotelApi.string(each, "ExpiryYear").equals(V2HotelApi.string(tokens, "ExpiryYear"))) {
                return Call.status(409, "Card already saved");
            }
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("CardId", UUID.randomUUID().toString());
        saved.addProperty("Brand", brandOf(firstSix));
        saved.addProperty("MaskedNumber", "**** " + lastFour);
        saved.addProperty("FirstSixDigits", firstSix);
        saved.addProperty("LastFourDigits", lastFour);
        saved.addProperty("PaymentMethodType", "CreditCard");
        saved.addProperty("CardHolderName", V2HotelApi.string(tokens, "CardHolderName"));
        saved.addProperty("ExpiryMonth", V2HotelApi.string(tokens, "ExpiryMonth"));
        saved.addProperty("ExpiryYear", V2HotelApi.string(tokens, "ExpiryYear"));
        saved.addProperty("Description", "");
        saved.addProperty("Fee", 0.0);
        saved.addProperty("IsPrimary", cards.isEmpty());
        cards.add(saved);
        return Call.ok(saved);
    }

    /** The brand of a card number by its first digits (the card schemes' number ranges), or "Unknown". */
    static String brandOf(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
        int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
        if (digits.startsWith("4")) {
            return "visa";
        }
        if (two == 34 || two == 37) {
            return "american_express";
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "master";
        }
        if (four == 6011 || two == 65 || (four >= 6440 && four <= 6499)) {
            return "discover";
        }
        if (four >= 3528 && four <= 3589) {
            return "jcb";
        }
        if (two == 36 || two == 38 || two == 39 || (four >= 3000 && four <= 3059)) {
            return "diners_club";
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return "maestro";
        }
        return "Unknown";
    }

    /** One card of a guest is the primary one. */
    private static void makePrimary(List<JsonObject> cards, JsonObject card) {
        for (JsonObject each : cards) {
            each.addProperty("IsPrimary", each == card);
        }
    }
}
