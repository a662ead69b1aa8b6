// Part of the backend stand-in (see Backend): the payment API (PaymentApi): a booking's bill, the auto charge setting, the card gateway's credentials, and Adyen's payment methods and payment results.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class PaymentApi implements Backend.Api {
    private static final Pattern BILL = Pattern.compile("Bill/Booking/([^/]+)/Customer/([^/]+)");
    private static final Pattern AUTO_CHARGE = Pattern.compile("Site/AutoChargeChooseRoom/Hotel/([^/]+)");

    private final State state;

    PaymentApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "Adyen/GetPaymentMethods") || call.is("POST", "Adyen/GetPaymentResult")) {
            return adyen(call);
        }
        Matcher bill = BILL.matcher(call.path), autoCharge = AUTO_CHARGE.matcher(call.path);
        boolean credentials = call.is("GET", "Apexx/Credentials");
        if (!call.method.equals("GET") || !(bill.matches() || autoCharge.matches() || credentials)) {
            return null;
        }
        if (call.account() == null) {
            return Call.status(403, "No session");
        }
        if (credentials) {
            // The card gateway's tokenising endpoint (ApexxFintechApi, on this server) and the merchant's organisation there.
            JsonObject answer = new JsonObject();
            answer.addProperty("Endpoint", call.request.getRequestUrl().resolve("/ApexxFintech/Tokenise").toString());
            answer.addProperty("OrgId", state.apexxOrgId);
            return Call.ok(answer);
        }
        synchronized (state) {
            if (bill.matches()) {
                JsonObject booking = state.bookings.get(bill.group(1));
                return booking == null ? Call.status(404, "No such booking") : Call.ok(billOf(state, booking));
            }
            // The setting is the booking's hotel's; a hotel without it charges nothing by itself.
            JsonObject booking = state.bookings.get(autoCharge.group(1));
            JsonObject hotel = booking == null ? null : state.hotels.get(V2HotelApi.string(booking, "HotelId"));
            return Call.ok(hotel != null && hotel.has("AutoChargeChooseRoom") && hotel.get("AutoChargeChooseRoom").getAsBoolean());
        }
    }

    /**
     * Adyen's drop-in: the ways to pay the guest's bill (cards of the brands the hotel takes, and
     * the guest's saved cards), and the result of a payment after its follow-up step: paid only
     * where a test has allowed it (State.payableBills), otherwise refused.
     */
    private MockResponse adyen(Call call) {
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        JsonObject request = call.json();
        boolean methods = call.path.endsWith("GetPaymentMethods");
        synchronized (state) {
            JsonObject bill = PaymentBillApi.billById(state, V2HotelApi.string(request, methods ? "billId" : "BillId"));
            if (bill == null || !account.userId.equals(V2HotelApi.string(bill, "UserId"))) {
                return Call.serverError("Bad request", "No such bill");
            }
            JsonObject answer = new JsonObject();
            if (methods) {
                JsonArray brands = new JsonArray();
                for (JsonElement accepted : bill.has("AcceptedCards") ? bill.getAsJsonArray("AcceptedCards") : new JsonArray()) {
                    if (accepted.getAsJsonObject().has("Enabled") && accepted.getAsJsonObject().get("Enabled").getAsBoolean()) {
                        brands.add(V2HotelApi.string(accepted.getAsJsonObject(), "Type").toLowerCase());
                    }
                }
                JsonObject scheme = new JsonObject();
                scheme.addProperty("type", "scheme");
                scheme.addProperty("name", "Cards");
                scheme.add("brands", brands);
                JsonArray offered = new JsonArray();
                offered.add(scheme);
                answer.add("paymentMethods", offered);
                JsonArray stored = new JsonArray();
                for (JsonObject card : state.cards.getOrDefault(account.userId, java.util.List.of())) {
                    JsonObject method = new JsonObject();
                    method.addProperty("id", V2HotelApi.string(card, "CardId"));
                    method.addProperty("type", "scheme");
                    method.addProperty("brand", V2HotelApi.string(card, "Brand"));
                    String number = V2HotelApi.string(card, "MaskedNumber");
                    method.addProperty("lastFour", number.substring(Math.max(0, number.length() - 4)));
                    stored.add(method);
                }
                answer.add("storedPaymentMethods", stored);
                return Call.ok(answer);
            }
            boolean paid = "Paid".equals(V2HotelApi.string(bill, "Status")) || state.payableBills.contains(V2HotelApi.string(bill, "Id"));
            if (paid) {
                bill.addProperty("Status", "Paid");
            }
            answer.addProperty("pspReference", V2HotelApi.string(request, "PaymentId"));
            answer.addProperty("resultCode", paid ? "Authorised" : "Refused");
            return Call.ok(answer);
        }
    }

    /**
     * The booking's bill, opened empty (and so settled) on first use.
     */
    static JsonObject billOf(State state, JsonObject booking) {
        String bookingId = V2HotelApi.string(booking, "Id");
        return state.bills.computeIfAbsent(bookingId, id -> {
            JsonObject bill = new JsonObject();
            bill.addProperty("Id", UUID.randomUUID().toString());
            bill.addProperty("BookingId", id);
            bill.addProperty("UserId", V2HotelApi.string(booking, "UserId"));
            bill.addProperty("CurrencyCode", "EUR");
            bill.addProperty("Context", "Checkout");
            bill.add("BillItemList", new JsonArray());
            bill.addProperty("TotalAmount", 0.0);
            bill.addProperty("Status", "Paid");
            return bill;
        });
    }

    /**
     * Adds a charge to the booking's bill, which is then open until paid.
     */
    static void charge(State state, JsonObject booking, String description, double amount) {
        JsonObject bill = billOf(state, booking);
        JsonObject item = new JsonObject();
        item.addProperty("Id", UUID.randomUUID().toString());
        item.addProperty("Description", description);
        item.addProperty("Amount", amount);
        bill.getAsJsonArray("BillItemList").add(item);
        double total = 0;
        for (JsonElement element : bill.getAsJsonArray("BillItemList")) {
            total += element.getAsJsonObject().get("Amount").getAsDouble();
        }
        bill.addProperty("TotalAmount", total);
        bill.addProperty("Status", total > 0 ? "Open" : "Paid");
    }
}
