// Part of the backend stand-in (see Backend): the V3 user API (V3UserApi), confirmation codes by SMS.
package stub.backend;

import okhttp3.mockwebserver.MockResponse;

final class V3UserApi implements Backend.Api {
    private final State state;

    V3UserApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "User/ConfirmationCode")) {
            // Only a signed-in number (V2SecurityApi Session/SignIn) gets a code; a number with an
            // account gets none.
            String phoneNumber = call.form().get("PhoneNumber");
            if (call.header("AGID") == null || !state.sessions.containsKey(call.header("AGID"))) {
                return Call.status(401, "Not signed in");
            }
            if (phoneNumber == null || state.findAccount(phoneNumber) != null) {
                return Call.status(409, "The number has an account");
            }
            UserApi.sendCode(state, phoneNumber);
            return Call.empty();
        }
        return null;
    }
}
