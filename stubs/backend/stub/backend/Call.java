// Part of the backend stand-in (see Backend): one request as an API sees it.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    public static final Gson GSON = new Gson();

    public final RecordedRequest request;
    /** The path below the API's base path, e.g. "AppVersion/Check". */
    public final String path;
    public final String method;
    private final State state;
    private final String body;

    Call(RecordedRequest request, String path, State state) {
        this.request = request;
        this.path = path;
        this.method = request.getMethod();
        this.state = state;
        // A copy: every API under the same base path reads the body again.
        this.body = request.getBody().clone().readUtf8();
    }

    public boolean is(String method, String path) {
        return this.method.equals(method) && this.path.equals(path);
    }

    public String query(String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public JsonObject json() {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** The fields of a form-encoded body. */
    public Map<String, String> form() {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The account of the session token in the AGID header, or null. */
    public State.Account account() {
        return state.accountOfToken(header("AGID"));
    }

    public static MockResponse ok(Object body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    public static MockResponse empty() {
        return new MockResponse().setResponseCode(200);
    }

    public static MockResponse status(int code, String message) {
        return new MockResponse().setResponseCode(code).setBody(message);
    }

    /** A 520 answer, which the app reads as a ServerErrorResponse. */
    public static MockResponse serverError(String message, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        error.addProperty("Description", description);
        return new MockResponse().setResponseCode(520).setBody(error.toString());
    }
}
