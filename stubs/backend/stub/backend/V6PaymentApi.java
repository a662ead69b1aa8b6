// Part of the backend stand-in (see Backend): the payment API V6 (V6PaymentApi): paying a bill with a saved card; the bill is paid only where a test has allowed it (State.payableBills), otherwise the answer is "not paid".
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
        if (!call.is("POST", "Payment/3DSecure/Start")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            return pay(state, account, call.json());
        }
    }

    /**
     * Charges the guest's card for the guest's open bill. A payment the test has not allowed is
     * answered as not completed, and the bill stays open.
     */
    static MockResponse pay(State state, State.Account account, JsonObject request) {
        JsonObject bill = PaymentBillApi.billById(state, V2HotelApi.string(request, "BillId"));
        if (bill == null || !account.userId.equals(V2HotelApi.string(bill, "UserId"))) {
            return Call.serverError("Bad request", "No such bill");
        }
        String cardId = V2HotelApi.string(request, "CardId");
        boolean ownCard = false;
        for (JsonObject card : state.cards.getOrDefault(account.userId, List.of())) {
            ownCard |= V2HotelApi.string(card, "CardId").equals(cardId);
        }
        if (!ownCard) {
            return Call.serverError("Bad request", "No such card");
        }
        if ("Paid".equals(V2HotelApi.string(bill, "Status"))) {
            return Call.serverError("Bad request", "The bill is paid already");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TransactionId", UUID.randomUUID().toString());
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
        }
        answer.addProperty("PaymentCompleted", paid);
        return Call.ok(answer);
    }
}
