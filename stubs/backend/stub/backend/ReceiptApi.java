// Part of the backend stand-in (see Backend): the receipts part of the payment API (PaymentApi): a guest's receipts, for one booking or all.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class ReceiptApi implements Backend.Api {
    private final State state;

    ReceiptApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean forBooking = call.is("GET", "Receipt/List");
        boolean forUser = call.method.equals("GET") && call.path.startsWith("Receipt/List/User/");
        if (!forBooking && !forUser) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        if (forUser && !call.path.substring("Receipt/List/User/".length()).equals(account.userId)) {
            return Call.status(403, "Not this guest's receipts");
        }
        String bookingId = forBooking ? call.query("bookingId") : null;
        JsonArray result = new JsonArray();
        synchronized (state) {
            for (JsonObject receipt : state.receipts) {
                if (account.userId.equals(V2HotelApi.string(receipt, "UserId"))
                        && (bookingId == null || bookingId.equals(V2HotelApi.string(receipt, "BookingId")))) {
                    result.add(receipt);
                }
            }
        }
        return Call.ok(result);
    }
}
