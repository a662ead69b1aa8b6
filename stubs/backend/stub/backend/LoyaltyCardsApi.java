// Part of the backend stand-in (see Backend): the loyalty API's cards and members (LoyaltyApi): a guest's program cards, joining, pausing and leaving, and the activity of a membership.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class LoyaltyCardsApi implements Backend.Api {
    private final State state;

    LoyaltyCardsApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        boolean cards = call.method.equals("GET") && call.path.startsWith("Card/User/") && !call.path.endsWith("/IsSeen");
        boolean member = call.method.equals("PUT") && call.path.startsWith("Member/");
        boolean entries = call.method.equals("GET") && call.path.startsWith("Entry/Member/");
        boolean registrationCard = call.method.equals("GET") && call.path.startsWith("RegistrationCard/Program/") && call.path.endsWith("/Latest");
        boolean sign = call.is("POST", "Member/Sign/RegistrationCard");
        if (!(cards || member || entries || registrationCard || sign)) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        synchronized (state) {
            List<JsonObject> members = state.loyaltyMembers.computeIfAbsent(account.userId, id -> new ArrayList<>());
            if (cards) {
                if (!call.path.substring("Card/User/".length()).equals(account.userId)) {
                    return Call.status(403, "Not this guest's cards");
                }
                return Call.ok(cardsOf(account.userId, members));
            }
            if (registrationCard) {
                String programId = call.path.substring("RegistrationCard/Program/".length(), call.path.length() - "/Latest".length());
                JsonObject program = state.loyaltyPrograms.get(programId);
                if (program == null) {
                    return Call.status(404, "No such program");
                }
                JsonObject card = new JsonObject();
                card.addProperty("ProgramId", programId);
                card.addProperty("Version", program.has("RegistrationCardVersion") ? program.get("RegistrationCardVersion").getAsInt() : 1);
                card.addProperty("IsEnabled", true);
                return Call.ok(card);
            }
            if (sign) {
                JsonObject body = call.json();
                String programId = V2HotelApi.string(body, "ProgramId");
                JsonObject program = state.loyaltyPrograms.get(programId);
                if (program == null) {
                    return Call.status(404, "No such program");
                }
                int version = program.has("RegistrationCardVersion") ? program.get("RegistrationCardVersion").getAsInt() : 1;
                if (body.get("RegistrationCardVersion").getAsInt() != version) {
                    return Call.serverError("Outdated", "The registration card has a newer version");
                }
                JsonObject joined = memberOf(members, programId);
                if (joined == null) {
                    joined = new JsonObject();
                    joined.addProperty("Id", UUID.randomUUID().toString());
                    joined.addProperty("ProgramId", programId);
                    joined.addProperty("UserId", account.userId);
                    joined.add("Entries", new JsonArray());
                    members.add(joined);
                }
                setStatus(joined, program, "Active", "Welcome");
                return Call.empty();
            }
            String memberId = call.path.substring(member ? "Member/".length() : "Entry/Member/".length());
            JsonObject membership = null;
            for (JsonObject candidate : members) {
                if (memberId.equals(V2HotelApi.string(candidate, "Id"))) {
                    membership = candidate;
                }
            }
            if (membership == null) {
                return Call.status(404, "No such membership");
            }
            if (entries) {
                return Call.ok(membership.getAsJsonArray("Entries"));
            }
            String status = V2HotelApi.string(call.json(), "MemberStatus");
            if (!status.equals("Active") && !status.equals("Paused") && !status.equals("Canceled")) {
                return Call.serverError("Bad request", "No such membership state: " + status);
            }
            setStatus(membership, state.loyaltyPrograms.get(V2HotelApi.string(membership, "ProgramId")), status,
                    status.equals("Active") ? "Custom" : status.equals("Paused") ? "Pause" : "Cancel");
            return Call.ok(membership);
        }
    }

    private static JsonObject memberOf(List<JsonObject> members, String programId) {
        for (JsonObject candidate : members) {
            if (programId.equals(V2HotelApi.string(candidate, "ProgramId"))) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Sets the membership's state and records it as the membership's latest activity (the kind of
     * bonus event, under the program's reward type).
     */
    private static void setStatus(JsonObject membership, JsonObject program, String status, String activity) {
        membership.addProperty("MemberStatus", status);
        JsonObject entry = new JsonObject();
        entry.addProperty("CreatedDate", Instant.now().toString());
        entry.addProperty("Text", "Membership " + status.toLowerCase());
        entry.addProperty("BonusPoint", activity);
        entry.addProperty("RewardType", V2HotelApi.string(program, "RewardType"));
        entry.addProperty("PointAmount", 0);
        membership.getAsJsonArray("Entries").add(entry);
    }

    /**
     * Every program as a card of this guest: pending while not a member, active or paused while
     * one, archived once left.
     */
    private JsonObject cardsOf(String userId, List<JsonObject> members) {
        JsonArray pending = new JsonArray(), active = new JsonArray(), archived = new JsonArray();
        for (Map.Entry<String, JsonObject> program : state.loyaltyPrograms.entrySet()) {
            JsonObject card = program.getValue().deepCopy();
            card.addProperty("Id", program.getKey());
            card.addProperty("ProgramId", program.getKey());
            card.addProperty("UserId", userId);
            JsonObject membership = memberOf(members, program.getKey());
            String status = membership == null ? "Pending" : V2HotelApi.string(membership, "MemberStatus");
            card.addProperty("CardStatus", status);
            if (membership != null) {
                card.addProperty("MemberId", V2HotelApi.string(membership, "Id"));
            }
            (status.equals("Pending") ? pending : status.equals("Canceled") ? archived : active).add(card);
        }
        JsonObject answer = new JsonObject();
        answer.add("PendingCards", pending);
        answer.add("ActiveCards", active);
        answer.add("ArchivedCards", archived);
        return answer;
    }
}
