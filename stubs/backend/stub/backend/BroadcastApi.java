// Part of the backend stand-in (see Backend): the V1 broadcast API (BroadcastApi), the remote log.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class BroadcastApi implements Backend.Api {
    private final State state;

    BroadcastApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "Log")) {
            JsonObject entry = call.json();
            if (!entry.has("Level")) {
                return Call.status(400, "A log entry needs a Level");
            }
            entry.addProperty("ApplicationVersion", call.header("ApplicationVersion"));
            entry.addProperty("DeviceModel", call.header("DeviceModel"));
            state.addLogEntry(entry);
            return Call.empty();
        }
        return null;
    }
}
