// Part of the backend stand-in (see Backend): the request API (RequestApi): a guest's requests to the hotel and their threads.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class RequestApi implements Backend.Api {
    private static final Pattern LIST = Pattern.compile("Request/Booking/([^/]+)/Guest/([^/]+)");
    private static final Pattern MESSAGES = Pattern.compile("Request/([^/]+)/Messages");
    private static final Pattern SEEN = Pattern.compile("Request/([^/]+)/Seen");

    private final State state;

    RequestApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        synchronized (state) {
            Matcher list = LIST.matcher(call.path), messages = MESSAGES.matcher(call.path), seen = SEEN.matcher(call.path);
            if (call.method.equals("GET") && list.matches()) {
                JsonArray result = new JsonArray();
                for (JsonObject request : state.requests.values()) {
                    if (list.group(1).equals(V2HotelApi.string(request, "BookingId")) && list.group(2).equals(V2HotelApi.string(request, "GuestId"))) {
                        result.add(summary(request));
                    }
                }
                return Call.ok(result);
            }
            if (call.is("POST", "Request")) {
                JsonObject body = call.json();
                JsonObject booking = state.bookings.get(V2HotelApi.string(body, "BookingId"));
                if (booking == null || !account.userId.equals(V2HotelApi.string(body, "UserId"))) {
                    return Call.status(403, "Not this guest's booking");
                }
                if (blank(V2HotelApi.string(body, "Subject")) || blank(V2HotelApi.string(body, "Message"))) {
                    return Call.serverError("Bad request", "A request needs a subject and a message");
                }
                JsonObject request = new JsonObject();
                String id = UUID.randomUUID().toString();
                request.addProperty("Id", id);
                for (String field : new String[]{"BookingId", "GuestId", "HotelId", "HotelName", "Subject"}) {
                    request.addProperty(field, V2HotelApi.string(body, field));
                }
                request.addProperty("Status", "Active");
                request.addProperty("UserId", account.userId);
                request.add("Messages", new JsonArray());
                request.getAsJsonArray("Messages").add(message(id, body, "Request"));
                state.requests.put(id, request);
                JsonObject answer = new JsonObject();
                answer.addProperty("Id", id);
                return Call.ok(answer);
            }
            JsonObject request = messages.matches() ? state.requests.get(messages.group(1)) : seen.matches() ? state.requests.get(seen.group(1)) : null;
            if (request == null) {
                return messages.matches() || seen.matches() ? Call.status(404, "No such request") : null;
            }
            if (!account.userId.equals(V2HotelApi.string(request, "UserId"))) {
                return Call.status(403, "Not this guest's request");
            }
            if (call.method.equals("GET") && messages.matches()) {
                JsonObject thread = new JsonObject();
                thread.addProperty("UserId", account.userId);
                thread.addProperty("Status", V2HotelApi.string(request, "Status"));
                thread.add("RequestMessages", request.getAsJsonArray("Messages"));
                return Call.ok(thread);
            }
            if (call.method.equals("POST") && messages.matches()) {
                JsonObject body = call.json();
                if (blank(V2HotelApi.string(body, "Message"))) {
                    return Call.serverError("Bad request", "A message needs text");
                }
                request.getAsJsonArray("Messages").add(message(V2HotelApi.string(request, "Id"), body, "Request"));
                return Call.empty();
            }
            if (call.method.equals("PUT") && seen.matches()) {
                request.addProperty("Seen", Boolean.parseBoolean(call.query("isSeen")));
                return Call.empty();
            }
            return null;
        }
    }

    /**
     * A message of the thread, stamped now; type "Request" for the guest's, "Reply" for the hotel's.
     */
    static JsonObject message(String requestId, JsonObject body, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("Id", requestId);
        message.addProperty("Time", Instant.now().toString());
        for (String field : new String[]{"GuestId", "BookingId", "UserId", "EmployeeId", "SenderFirstName", "SenderLastName", "Message", "ProfileImageUrl"}) {
            message.addProperty(field, V2HotelApi.string(body, field));
        }
        message.addProperty("Type", type);
        return message;
    }

    /**
     * The request as the list shows it: its latest message, and whether the guest has seen it.
     */
    private static JsonObject summary(JsonObject request) {
        JsonArray messages = request.getAsJsonArray("Messages");
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        JsonObject first = messages.get(0).getAsJsonObject();
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"Id", "BookingId", "HotelId", "HotelName", "Subject", "Status"}) {
            summary.addProperty(field, V2HotelApi.string(request, field));
        }
        summary.addProperty("LastRequestMessage", V2HotelApi.string(last, "Message"));
        summary.addProperty("LastRequestTime", V2HotelApi.string(last, "Time"));
        summary.addProperty("CreatedRequestTime", V2HotelApi.string(first, "Time"));
        summary.addProperty("FirstName", V2HotelApi.string(last, "SenderFirstName"));
        summary.addProperty("LastName", V2HotelApi.string(last, "SenderLastName"));
        summary.addProperty("SenderId", V2HotelApi.string(last, "UserId").isEmpty() ? V2HotelApi.string(last, "EmployeeId") : V2HotelApi.string(last, "UserId"));
        boolean guestWroteLast = "Request".equals(V2HotelApi.string(last, "Type"));
        summary.addProperty("WaitingReply", guestWroteLast);
        summary.addProperty("LastRequestIsSeen", guestWroteLast || (request.has("Seen") && request.get("Seen").getAsBoolean()));
        return summary;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
