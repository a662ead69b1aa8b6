// Part of the backend stand-in (see Backend): the payment API's bill part (PaymentApi): a bill by id with the guest's saved cards, the pre-authorisation of a card on file, and the card-check error log.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class PaymentBillApi implements Backend.Api {
    private final State state;

    PaymentBillApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean bill = call.method.equals("GET") && call.path.startsWith("Bill/") && call.path.indexOf('/', 5) < 0;
        if (!bill && !call.is("POST", "CreditCardOnFile/Authenticate") && !call.is("POST", "PaymentActivity/LogActionCodeError")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (bill) {
                JsonObject found = billById(state, call.path.substring("Bill/".length()));
                if (found == null || !account.userId.equals(V2HotelApi.string(found, "UserId"))) {
                    return Call.status(404, "No such bill");
                }
                return Call.ok(withCards(state, found));
            }
            if (call.path.startsWith("CreditCardOnFile/")) {
                return V6PaymentApi.pay(state, account, call.json());
            }
            state.paymentErrors.add(call.json());
            return Call.empty();
        }
    }

    static JsonObject billById(State state, String billId) {
        for (JsonObject bill : state.bills.values()) {
            if (billId.equals(V2HotelApi.string(bill, "Id"))) {
                return bill;
            }
        }
        return null;
    }

    /**
     * The bill as the guest sees it: with the cards the guest saved to pay it with.
     */
    static JsonObject withCards(State state, JsonObject bill) {
        JsonObject copy = bill.deepCopy();
        JsonArray methods = new JsonArray();
        for (JsonObject card : state.cards.getOrDefault(V2HotelApi.string(bill, "UserId"), List.of())) {
            methods.add(card);
        }
        copy.add("PaymentMethods", methods);
        if (!copy.has("PreAuthorisationAmount")) {
            copy.addProperty("PreAuthorisationAmount", 0.0);
        }
        return copy;
    }
}
