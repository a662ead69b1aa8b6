// Part of the backend stand-in (see Backend): the user web socket (UserWs).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The socket over which the backend pushes events to a guest's app. A socket counts for a guest
 * once it has sent an "Authenticate" frame with a session token of that guest; a "Support" frame
 * opens an anonymous socket. Every message pushed carries a MessageId and stays unacknowledged
 * until the app answers it with an "ACK" frame.
 */
public final class UserWs implements Backend.Api {
    private final State state;
    /** Open sockets and the user id each authenticated as ("" for an anonymous support socket). */
    private final Map<WebSocket, String> sockets = new LinkedHashMap<>();
    private final Map<String, String> unacknowledged = new LinkedHashMap<>();
    private final List<String> acknowledged = new ArrayList<>();

    UserWs(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "")) {
            return new MockResponse().withWebSocketUpgrade(new Listener());
        }
        return null;
    }

    /**
     * Pushes a message of the given type to every socket of the user, with the user's id as the
     * frame's Id; returns its MessageId, or null when the user has no authenticated socket.
     */
    public String push(String userId, String type, JsonElement message) {
        return push(userId, userId, type, message);
    }

    /** Support answers a ticket: the comment is stored and pushed under the ticket's id. */
    public String supportReply(State.Ticket ticket, String supportName, String text) {
        return push(ticket.userId, ticket.id, "SupportMessageReply", state.supportReply(ticket, supportName, text));
    }

    /** As push, with the id of what the message is about (a ticket's, say) as the frame's Id. */
    private synchronized String push(String userId, String id, String type, JsonElement message) {
        String messageId = UUID.randomUUID().toString();
        JsonObject frame = new JsonObject();
        frame.addProperty("Id", id);
        frame.addProperty("MessageId", messageId);
        frame.addProperty("Type", type);
        frame.add("Message", message);
        boolean sent = false;
        for (Map.Entry<WebSocket, String> socket : sockets.entrySet()) {
            if (socket.getValue().equals(userId)) {
                sent |= socket.getKey().send(frame.toString());
            }
        }
        if (!sent) {
            return null;
        }
        unacknowledged.put(messageId, type);
        return messageId;
    }

    /** Waits up to timeoutMillis for an authenticated socket of the user. */
    public synchronized boolean awaitConnected(String userId, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!sockets.containsValue(userId)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Waits up to timeoutMillis for the app to acknowledge the message. */
    public synchronized boolean awaitAcknowledged(String messageId, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!acknowledged.contains(messageId)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    private synchronized void received(WebSocket webSocket, String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        String type = frame.has("Type") ? frame.get("Type").getAsString() : "";
        switch (type) {
            case "Authenticate": {
                State.Account account = state.accountOfToken(string(frame, "Token"));
                if (account == null || !account.userId.equals(string(frame, "UserId"))) {
                    webSocket.close(4001, "Not authenticated");
                    return;
                }
                sockets.put(webSocket, account.userId);
                break;
            }
            case "Support":
                sockets.put(webSocket, "");
                break;
            case "ACK":
                if (sockets.containsKey(webSocket) && unacknowledged.remove(string(frame, "MessageId")) != null) {
                    acknowledged.add(string(frame, "MessageId"));
                }
                break;
            default:
                webSocket.close(4000, "Unknown frame type " + type);
                return;
        }
        notifyAll();
    }

    private synchronized void closed(WebSocket webSocket) {
        sockets.remove(webSocket);
        notifyAll();
    }

    private static String string(JsonObject frame, String name) {
        JsonElement value = frame.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received(webSocket, text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            closed(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed(webSocket);
        }
    }
}
