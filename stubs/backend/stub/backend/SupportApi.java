// Part of the backend stand-in (see Backend): the support API (SupportApi): tickets, their comments, topics.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class SupportApi implements Backend.Api {
    private final State state;

    SupportApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "Not signed in");
        }
        if (call.is("GET", "Ticket/User")) {
            JsonArray tickets = new JsonArray();
            for (State.Ticket ticket : state.ticketsOf(account.userId)) {
                tickets.add(ticket.toJson());
            }
            return Call.ok(tickets);
        }
        if (call.is("GET", "Topic")) {
            return Call.ok(state.topics(call.query("context")));
        }
        if (call.is("POST", "Ticket")) {
            JsonObject body = call.json();
            String description = string(body, "Description");
            if (description == null || description.trim().isEmpty()) {
                return Call.serverError("Bad request", "A ticket needs a description");
            }
            State.Ticket ticket = state.openTicket(account.userId, string(body, "Topic"), string(body, "Context"));
            ticket.comments.add(comment(account, description, string(body, "Image")));
            return Call.empty();
        }
        if (call.method.equals("GET") && call.path.startsWith("Ticket/") && call.path.endsWith("/Comments")) {
            State.Ticket ticket = state.ticket(account.userId, call.path.substring(7, call.path.length() - 9));
            if (ticket == null) {
                return Call.status(404, "No such ticket");
            }
            ticket.newNotification = false;
            JsonObject list = new JsonObject();
            list.addProperty("TicketID", ticket.id);
            JsonArray comments = new JsonArray();
            ticket.comments.forEach(comments::add);
            list.add("CommentList", comments);
            return Call.ok(list);
        }
        if (call.is("POST", "Ticket/Comment")) {
            JsonObject body = call.json();
            State.Ticket ticket = state.ticket(account.userId, string(body, "TicketID"));
            if (ticket == null) {
                return Call.status(404, "No such ticket");
            }
            String text = string(body, "CommentText");
            String image = string(body, "CommentImage");
            if ((text == null || text.trim().isEmpty()) && image == null) {
                return Call.serverError("Bad request", "A comment needs a text or an image");
            }
            JsonObject comment = comment(account, text, image);
            ticket.comments.add(comment);
            return Call.ok(comment);
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** A comment written by the guest (not by support). */
    static JsonObject comment(State.Account account, String text, String image) {
        JsonObject comment = new JsonObject();
        comment.addProperty("CommentID", UUID.randomUUID().toString());
        comment.addProperty("Fullname", account.firstName + " " + account.lastName);
        comment.addProperty("Timestamp", Instant.now().toString());
        comment.addProperty("CommentText", text);
        comment.addProperty("CommentImage", image);
        comment.addProperty("Identifier", account.userId);
        comment.addProperty("SentFromAeroguest", false);
        return comment;
    }
}
