/*
 * Turns a Salto key-created WebSocket payload into one log line. The constructor does all the
 * parsing up front: it takes a logger from the application component, deserializes the JSON with a
 * fresh Gson and keeps only the inner message. handleMessage then logs the key, hotel and guest
 * ids from it.
 */
package ag.app.android.Handler.Key.Salto;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.Salto.SaltoKeyMessage;
import ag.app.android.Model.Key.Salto.SaltoKeyWebSocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

import javax.inject.Inject;

public final class SaltoKeyCreatedHandler implements Handler {

    @Inject
    public AGLogger logger;

    public final SaltoKeyMessage saltoKey;

    public SaltoKeyCreatedHandler(String message, AeroGuestApplication aeroGuestApplication) {
        Gson gson = new Gson();

        logger = aeroGuestApplication.component.providesLoggerProvider.get();

        WebSocketResponse response = gson.fromJson(message, WebSocketResponse.class);
        SaltoKeyWebSocketMessage saltoKeyMessage = gson.fromJson(message, SaltoKeyWebSocketMessage.class);

        // saltoKey is final, so this one assignment fixes the message for the handler's lifetime;
        // a payload without a message object leaves it null.
        saltoKey = saltoKeyMessage.getMessage();
    }


    @Override
    public void handleMessage() {
        logger.logI("KeyId: " + saltoKey.getKeyId() + " HotelId: " + saltoKey.getHotelId() + " GuestId: " + saltoKey.getGuestId());
    }
}
