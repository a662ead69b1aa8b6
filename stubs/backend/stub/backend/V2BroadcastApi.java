// Part of the backend stand-in (see Backend): the V2 broadcast API (V2BroadcastApi), push players.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * A player is one app install's push registration for a guest (agent), keyed by both ids.
 */
final class V2BroadcastApi implements Backend.Api {
    private final State state;

    V2BroadcastApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "Player")) {
            JsonObject player = state.player(call.query("agentId"), call.query("playerId"));
            return player == null ? Call.status(404, "No such player") : Call.ok(player);
        }
        if (call.is("PUT", "Player")) {
            Map<String, String> form = call.form();
            if (form.get("AgentId") == null || form.get("PlayerId") == null) {
                return Call.status(400, "A player needs an AgentId and a PlayerId");
            }
            JsonObject player = new JsonObject();
            player.addProperty("AgentId", form.get("AgentId"));
            player.addProperty("PlayerId", form.get("PlayerId"));
            player.addProperty("Id", form.get("PlayerId"));
            player.addProperty("Context", form.get("Application"));
            player.addProperty("DeviceType", form.get("Platform"));
            player.addProperty("FirstName", form.get("FirstName"));
            player.addProperty("LastName", form.get("LastName"));
            player.addProperty("IsActive", true);
            player.addProperty("IsLoggedIn", true);
            player.addProperty("IsEnabled", false);
            state.putPlayer(player);
            return Call.empty();
        }
        if (call.is("POST", "Player") || call.is("POST", "Player/Notifications")) {
            Map<String, String> form = call.form();
            JsonObject player = state.player(form.get("AgentId"), form.get("PlayerId"));
            if (player == null) {
                return Call.status(404, "No such player");
            }
            if (call.path.equals("Player")) {
                player.addProperty("IsActive", Boolean.parseBoolean(form.get("Active")));
                player.addProperty("IsLoggedIn", Boolean.parseBoolean(form.get("LoggedIn")));
            } else {
                player.addProperty("IsEnabled", Boolean.parseBoolean(form.get("Enabled")));
            }
            return Call.empty();
        }
        return null;
    }
}
