// Part of the backend stand-in (see Backend): the V2 security API (V2SecurityApi).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

final class SecurityApi implements Backend.Api {
    private final State state;

    SecurityApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "AppVersion/Check")) {
            String version = call.query("version");
            JsonObject answer = new JsonObject();
            answer.addProperty("ForceUpdate", State.compareVersions(version, state.minimumVersion) < 0);
            answer.addProperty("RecommendUpdate", State.compareVersions(version, state.recommendedVersion) < 0);
            return Call.ok(answer);
        }
        if (call.is("POST", "Session")) {
            JsonObject login = call.json();
            State.Account account = state.findAccount(normalise(string(login, "Identifier")));
            if (account == null) {
                return Call.status(404, "No such user");
            }
            if (!account.password.equals(string(login, "Password"))) {
                return Call.status(401, "Wrong password");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Identifier", account.phoneNumber);
            answer.addProperty("UserId", account.userId);
            answer.addProperty("Result", true);
            answer.add("Sessions", sessions(state.openSession(account), 1));
            return Call.ok(answer);
        }
        if (call.is("POST", "Session/ThirdParty")) {
            JsonObject login = call.json();
            String type = string(login, "Type"), id = string(login, "ThirdPartyId");
            if (id == null || string(login, "ThirdPartyToken") == null) {
                return Call.status(401, "No third party token");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("IsValid", false);
            for (State.Account account : state.accounts.values()) {
                if (id.equals("Facebook".equals(type) ? account.facebookId : "LinkedIn".equals(type) ? account.linkedInId : null)) {
                    answer.addProperty("IsValid", true);
                    answer.addProperty("Token", state.openSession(account));
                    answer.addProperty("Identifier", account.phoneNumber);
                    answer.addProperty("Level", 1);
                    answer.addProperty("Email", account.emails.isEmpty() ? null : account.emails.get(0));
                }
            }
            return Call.ok(answer);
        }
        if (call.is("GET", "Session/Logout")) {
            State.Account account = state.findAccount(call.query("phoneNumber"));
            if (account == null) {
                return Call.status(404, "No such user");
            }
            if (account != call.account()) {
                return Call.status(401, "Not signed in as this user");
            }
            synchronized (state) {
                state.sessions.values().removeIf(account.userId::equals);
            }
            return Call.empty();
        }
        if (call.is("GET", "Session/SignIn")) {
            // Signs in the number registered for verification (V2VerifyUserApi), until it is confirmed.
            String userId = call.query("userId");
            if (userId == null || !String.valueOf(call.query("phoneNumber")).equals(state.pendingUsers.get(userId))) {
                return Call.status(401, "Not registered for verification");
            }
            String token = java.util.UUID.randomUUID().toString();
            synchronized (state) {
                state.sessions.put(token, userId);
            }
            JsonObject answer = new JsonObject();
            answer.add("Sessions", sessions(token, 0));
            return Call.ok(answer);
        }
        if (call.is("GET", "PhoneNumber/Validate/User")) {
            return Call.ok(validate(call.query("phoneNumber")));
        }
        if (call.is("GET", "PhoneNumber/Validate")) {
            return Call.ok(validate(call.query("phoneNumber")));
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonArray sessions(String token, int level) {
        JsonObject session = new JsonObject();
        session.addProperty("Token", token);
        session.addProperty("Level", level);
        JsonArray sessions = new JsonArray();
        sessions.add(session);
        return sessions;
    }

    /** An e-mail address in lower case; a phone number in its E.164 form when it is valid. */
    static String normalise(String identifier) {
        if (identifier == null || identifier.contains("@")) {
            return identifier == null ? null : identifier.trim().toLowerCase(Locale.ROOT);
        }
        JsonObject number = validate(identifier);
        return number.get("IsValid").getAsBoolean() ? number.get("E164Number").getAsString() : identifier;
    }

    /**
     * Reads "+<calling code><number>" (or 00 for +): the longest known calling code, then the
     * national number without its leading 0, of 6 to 12 digits.
     */
    static JsonObject validate(String phoneNumber) {
        String cleaned = phoneNumber == null ? "" : phoneNumber.replaceAll("[^+0-9]", "").replaceFirst("^00", "+");
        JsonObject answer = new JsonObject();
        answer.addProperty("CleanedNumber", cleaned);
        answer.addProperty("IsValid", false);
        if (!cleaned.matches("\\+[0-9]+")) {
            return answer;
        }
        for (int length = 3; length >= 1; length--) {
            String code = cleaned.substring(1, Math.min(1 + length, cleaned.length()));
            for (String alpha2 : Locale.getISOCountries()) {
                if (code.equals(CallingCodes.of(alpha2))) {
                    String national = cleaned.substring(1 + code.length()).replaceFirst("^0", "");
                    if (national.length() < 6 || national.length() > 12) {
                        return answer;
                    }
                    answer.addProperty("IsValid", true);
                    answer.addProperty("E164Number", "+" + code + national);
                    answer.addProperty("InternationalNumber", "+" + code + " " + national);
                    answer.addProperty("CountryCode", alpha2);
                    return answer;
                }
            }
        }
        return answer;
    }
}
