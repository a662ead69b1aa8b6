// Part of the backend stand-in (see Backend): the payment API's customer part (PaymentApi): a customer's preferred currency and the currencies on offer.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class PaymentCustomerApi implements Backend.Api {
    private final State state;

    PaymentCustomerApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "Currency/All")) {
            synchronized (state) {
                return Call.ok(state.currencies);
            }
        }
        if (!call.path.startsWith("Customer/")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        String rest = call.path.substring("Customer/".length());
        String customerId = rest.endsWith("/Currency") ? rest.substring(0, rest.length() - "/Currency".length()) : rest;
        if (customerId.contains("/")) {
            return null;
        }
        if (!customerId.equals(account.userId)) {
            return Call.status(403, "Not this customer");
        }
        synchronized (state) {
            if (call.method.equals("GET") && rest.equals(customerId)) {
                JsonObject customer = new JsonObject();
                customer.addProperty("Id", account.userId);
                customer.addProperty("PhoneNumber", account.phoneNumber);
                customer.addProperty("PreferredCurrency", state.preferredCurrencies.getOrDefault(account.userId, "EUR"));
                return Call.ok(customer);
            }
            if (call.method.equals("PUT") && rest.endsWith("/Currency")) {
                String code = call.query("preferredCurrency");
                if (code == null || !state.currencies.containsKey(code)) {
                    return Call.serverError("Bad request", "No such currency: " + code);
                }
                state.preferredCurrencies.put(account.userId, code);
                return Call.empty();
            }
        }
        return null;
    }
}
