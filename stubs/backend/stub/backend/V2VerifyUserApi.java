// Part of the backend stand-in (see Backend): the verification user API (V2VerifyUserApi).
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * Registers a phone number for verification: the new user id signs it in (Session/SignIn) until
 * the number is confirmed by its SMS code.
 */
final class V2VerifyUserApi implements Backend.Api {
    private final State state;

    V2VerifyUserApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "User")) {
            String phoneNumber = call.form().get("PhoneNumber");
            if (phoneNumber == null || !SecurityApi.validate(phoneNumber).get("IsValid").getAsBoolean()) {
                return Call.status(400, "Not a valid phone number");
            }
            String userId = UUID.randomUUID().toString();
            synchronized (state) {
                for (Map.Entry<String, String> pending : state.pendingUsers.entrySet()) {
                    if (pending.getValue().equals(phoneNumber)) {
                        userId = pending.getKey();
                    }
                }
                state.pendingUsers.put(userId, phoneNumber);
            }
            JsonObject user = new JsonObject();
            user.addProperty("UserId", userId);
            user.addProperty("PhoneNumber", phoneNumber);
            return Call.ok(user);
        }
        return null;
    }
}
