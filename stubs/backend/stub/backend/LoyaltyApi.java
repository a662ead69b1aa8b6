// Part of the backend stand-in (see Backend): the loyalty API (LoyaltyApi): whether the guest has seen the changes of the cards, and a hotel's programs.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class LoyaltyApi implements Backend.Api {
    private final State state;

    LoyaltyApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.method.equals("GET") && call.path.startsWith("Hotel/")) {
            return call.account() == null ? Call.status(403, "No session") : Call.ok(programsOf(call.path.substring("Hotel/".length())));
        }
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

    /** The programs that the hotel takes part in (listed under the program's "HotelIds"), as Program JSON. */
    private JsonArray programsOf(String hotelId) {
        JsonArray programs = new JsonArray();
        synchronized (state) {
            for (Map.Entry<String, JsonObject> entry : state.loyaltyPrograms.entrySet()) {
                JsonObject program = entry.getValue();
                if (program.has("HotelIds") && program.getAsJsonArray("HotelIds").contains(new JsonPrimitive(hotelId))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("Id", entry.getKey());
                    answer.addProperty("IsEnabled", true);
                    for (String field : new String[]{"Name", "Title", "Description", "Information", "RewardColor"}) {
                        answer.add(field, program.get("Program" + field));
                    }
                    answer.add("RewardType", program.get("RewardType"));
                    answer.add("DiscountRatio", program.get("DiscountRatio"));
                    programs.add(answer);
                }
            }
        }
        return programs;
    }
}
