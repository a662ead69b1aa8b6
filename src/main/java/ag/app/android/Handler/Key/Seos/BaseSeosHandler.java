/*
 * Shared base for SEOS WebSocket handlers: its constructor parses the raw JSON once into the
 * envelope and the inner SeosMessage, which it exposes as final fields, and saves the whole
 * wrapper in shared preferences. Subclasses call super first, so both fields are set before their
 * own setup runs.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.WebSocket.SeosMessage;
import ag.app.android.Model.WebSocket.SeosWebsocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

import javax.inject.Inject;

public class BaseSeosHandler {
    @Inject
    public Preferences preferences;

    public final WebSocketResponse webSocketResponse;
    public final SeosMessage seosMessage;

    public BaseSeosHandler(String message, AeroGuestApplication aeroGuestApplication) {
        Gson gson = new Gson();

        preferences = aeroGuestApplication.component.preferences();

        webSocketResponse = gson.fromJson(message, WebSocketResponse.class);
        SeosWebsocketMessage seosWebsocketMessage = gson.fromJson(message, SeosWebsocketMessage.class);
        seosMessage = seosWebsocketMessage.getMessage();

        // apply() writes asynchronously, and each new message replaces the one saved under this
        // key.
        preferences.sharedPreferences.edit()
                .putString("WebSocketResponse", preferences.gson.toJson(seosWebsocketMessage)).apply();
    }
}
