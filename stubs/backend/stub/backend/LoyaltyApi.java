// Part of the backend stand-in (see Backend): the loyalty API (LoyaltyApi): whether the guest has seen the changes of the cards.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class LoyaltyApi implements Backend.Api {
    private final State state;

    LoyaltyApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.path.startsWith("Card/User/") || !call.path.endsWith("/IsSeen")) {
            return null;
        }
        String userId = call.path.substring(10, call.path.length() - 7);
        State.Account account = call.account();
        if (account == null || !account.userId.equals(userId)) {
            return Call.status(403, "Not this user's cards");
        }
        if (call.method.equals("GET")) {
            JsonObject hasChanges = new JsonObject();
            hasChanges.addProperty("IsSeen", !state.unseenLoyaltyChanges.contains(userId));
            return Call.ok(hasChanges);
        }
        if (call.method.equals("POST")) {
            state.unseenLoyaltyChanges.remove(userId);
            return Call.empty();
        }
        return null;
    }
}
