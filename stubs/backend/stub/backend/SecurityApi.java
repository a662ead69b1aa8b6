// Part of the backend stand-in (see Backend): the V2 security API (V2SecurityApi).
package stub.backend;

import com.google.gson.JsonObject;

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
        return null;
    }
}
