// Part of the backend stand-in (see Backend): the statistics API (StatisticsApi): check-ins that skipped payment.
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class StatisticsApi implements Backend.Api {
    private final State state;

    StatisticsApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.is("POST", "Statistics/SkipPayment")) {
            return null;
        }
        JsonObject entry = call.json();
        entry.addProperty("Event", "SkipPayment");
        state.addLogEntry(entry);
        return Call.empty();
    }
}
