// Part of the backend stand-in (see Backend): the payment API V7 (V7PaymentApi): paying a bill through Adyen; the bill is paid only where a test has allowed it (State.payableBills), otherwise the payment is refused.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class V7PaymentApi implements Backend.Api {
    private final State state;

    V7PaymentApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.is("POST", "Payment/Adyen")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        JsonObject request = call.json();
        synchronized (state) {
            JsonObject bill = PaymentBillApi.billById(state, V2HotelApi.string(request, "BillId"));
            if (bill == null || !account.userId.equals(V2HotelApi.string(bill, "UserId"))) {
                return Call.serverError("Bad request", "No such bill");
            }
            if (!request.has("PaymentMethod") || !state.payableBills.contains(V2HotelApi.string(bill, "Id"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("ReasonCode", "Refused");
                return new MockResponse().setResponseCode(521).setBody(refused.toString());
            }
            bill.addProperty("Status", "Paid");
            JsonObject answer = new JsonObject();
            answer.addProperty("PaymentId", UUID.randomUUID().toString());
            answer.addProperty("ResultCode", "Authorised");
            answer.addProperty("PaymentCompleted", true);
            return Call.ok(answer);
        }
    }
}
