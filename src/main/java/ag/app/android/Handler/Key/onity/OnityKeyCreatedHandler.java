/*
 * Handles an Onity key-created push in the same steps as the endpoint-created handler. The
 * constructor sets the OnityUtils application context, gets the logger and unwraps the
 * OnityKeyCreatedMessage from the JSON. handleMessage waits three seconds, logs the key, hotel and
 * guest ids, and posts the parsed message on EventBus.
 */
package ag.app.android.Handler.Key.onity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.onity.OnityKeyCreatedMessage;
import ag.app.android.Model.Key.onity.OnityKeyWebSocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class OnityKeyCreatedHandler implements Handler {

    @Inject
    public AGLogger logger;

    public final OnityKeyCreatedMessage onityKeyCreatedMessage;

    public OnityKeyCreatedHandler(String message, AeroGuestApplication aeroGuestApplication) {
        Gson gson = new Gson();

        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        OnityUtils.setApplicationContext(aeroGuestApplication.getApplicationContext());

        WebSocketResponse response = gson.fromJson(message, WebSocketResponse.class);
        OnityKeyWebSocketMessage onityKeyMessage = gson.fromJson(message, OnityKeyWebSocketMessage.class);

        onityKeyCreatedMessage = onityKeyMessage.getMessage();
    }


    @Override
    public void handleMessage() {
        // A null message, from a payload with no message object, skips the wait, the log line and
        // the post.
        if(onityKeyCreatedMessage != null) {
            Log.d("wstest", "OnityKeyCreatedHandler handle message inside");
            try {
                // This blocks the calling thread for 3000 ms; an interrupt ends the wait early, is
                // logged, and the handler carries on.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.d("wstest", "Unable to sleep");
            }
            logger.logI("KeyId: " + onityKeyCreatedMessage.getKeyId() + " HotelId: " + onityKeyCreatedMessage.getHotelId() + " GuestId: " + onityKeyCreatedMessage.getGuestId());

            // The posted object is the parsed message itself, so subscribers pick it up by its
            // type.
            EventBus.getDefault().post(onityKeyCreatedMessage);
        }
    }
}
