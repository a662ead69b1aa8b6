// Part of the backend stand-in (see Backend): the payment API V6 (V6PaymentApi): paying a bill with a saved card, with the bank's 3-D Secure challenge first for a card whose bank asks for one (a card with "ChallengeRequired"); the bill is paid only where a test has allowed it (State.payableBills), otherwise the answer is "not paid".
package stub.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class V6PaymentApi implements Backend.Api {
    private final State state;

    V6PaymentApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean start = call.is("POST", "Payment/3DSecure/Start");
        if (!start && !call.is("POST", "Payment/3DSecure/Continue")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            return start ? pay(state, account, call.json()) : afterChallenge(state, account, call.json());
        }
    }

    /**
     * Charges the guest's card for the guest's open bill. A card whose bank asks for a challenge
     * is answered with one (kept by its transaction id) and charged once it is passed. A payment
     * the test has not allowed is answered as not completed, and the bill stays open.
     */
    static MockResponse pay(State state, State.Account account, JsonObject request) {
        JsonObject bill = PaymentBillApi.billById(state, V2HotelApi.string(request, "BillId"));
        if (bill == null || !account.userId.equals(V2HotelApi.string(bill, "UserId"))) {
            return Call.serverError("Bad request", "No such bill");
        }
        String cardId = V2HotelApi.string(request, "CardId");
        JsonObject card = null;
        for (JsonObject candidate : state.cards.getOrDefault(account.userId, List.of())) {
            card = V2HotelApi.string(candidate, "CardId").equals(cardId) ? candidate : card;
        }
        if (card == null) {
            return Call.serverError("Bad request", "No such card");
        }
        if ("Paid".equals(V2HotelApi.string(bill, "Status"))) {
            return Call.serverError("Bad request", "The bill is paid already");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TransactionId", UUID.randomUUID().toString());
        if (card.has("ChallengeRequired") && card.get("ChallengeRequired").getAsBoolean()) {
            JsonObject challenge = new JsonObject();
            challenge.addProperty("AuthenticationTransactionId", V2HotelApi.string(answer, "TransactionId"));
            challenge.addProperty("PaReq", UUID.randomUUID().toString());
            challenge.addProperty("AcsUrl", "/acs/" + cardId);
            answer.add("LookupChallengeResponse", challenge);
            answer.addProperty("PaymentCompleted", false);
            state.threeDSecureChallenges.put(V2HotelApi.string(answer, "TransactionId"), V2HotelApi.string(bill, "Id"));
            return Call.ok(answer);
        }
        return settle(state, account, bill, answer);
    }

    /**
     * Pays the bill of a passed challenge (its transaction id, once), with the bill's own 3-D
     * Secure token; a payment the test has not allowed is refused.
     */
    private static MockResponse afterChallenge(State state, State.Account account, JsonObject request) {
        JsonObject details = request.getAsJsonObject("PaymentDetails");
        String billId = state.threeDSecureChallenges.remove(V2HotelApi.string(request, "TransactionId"));
        JsonObject bill = billId == null ? null : PaymentBillApi.billById(state, billId);
        if (bill == null || details == null || !billId.equals(V2HotelApi.string(details, "BillId"))
                || !account.userId.equals(V2HotelApi.string(bill, "UserId"))
                || !V2HotelApi.string(bill, "ThreeDSServerJwt").equals(V2HotelApi.string(request, "ThreeDSecureToken"))) {
            return Call.serverError("Bad request", "No such challenge");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TransactionId", V2HotelApi.string(request, "TransactionId"));
        if (!state.payableBills.contains(billId)) {
            JsonObject refused = new JsonObject();
            refused.addProperty("ReasonCode", "Refused");
            return new MockResponse().setResponseCode(521).setBody(refused.toString());
        }
        return settle(state, account, bill, answer);
    }

    /**
     * The bill is paid (with a receipt) where the test allows it; a paid room-service bill places
     * its order with the hotel.
     */
    private static MockResponse settle(State state, State.Account account, JsonObject bill, JsonObject answer) {
        boolean paid = state.payableBills.contains(V2HotelApi.string(bill, "Id"));
        if (paid) {
            bill.addProperty("Status", "Paid");
            JsonObject receipt = new JsonObject();
            receipt.addProperty("Id", UUID.randomUUID().toString());
            receipt.addProperty("BillId", V2HotelApi.string(bill, "Id"));
            receipt.addProperty("UserId", account.userId);
            receipt.addProperty("BookingId", V2HotelApi.string(bill, "BookingId"));
            receipt.addProperty("TotalAmount", bill.get("TotalAmount").getAsDouble());
            receipt.addProperty("CurrencyCode", V2HotelApi.string(bill, "CurrencyCode"));
            state.receipts.add(receipt);
            answer.add("Receipt", receipt);
            JsonObject order = state.roomServiceOrders.get(V2HotelApi.string(bill, "OrderId"));
            if (order != null) {
                order.addProperty("Status", "Confirmed");
            }
        }
        answer.addProperty("PaymentCompleted", paid);
        return Call.ok(answer);
    }
}
