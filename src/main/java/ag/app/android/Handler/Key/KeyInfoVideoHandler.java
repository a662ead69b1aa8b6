package ag.app.android.Handler.Key;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoMessage;
import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoWebSocketMessage;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a message that the hotel sent a key info video. It logs it and reposts the parsed
 * message on the default EventBus.
 */
public final class KeyInfoVideoHandler implements Handler {

    @Inject
    public AGLogger logger;

    public final KeyInfoVideoMessage keyInfoVideoMessage;

    public KeyInfoVideoHandler(String message, AeroGuestApplication aeroGuestApplication) {
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        keyInfoVideoMessage = new Gson().fromJson(message, KeyInfoVideoWebSocketMessage.class).getMessage();
    }

    @Override
    public void handleMessage() {
        if (keyInfoVideoMessage != null) {
            logger.logI("Key info video received");
            EventBus.getDefault().post(keyInfoVideoMessage);
        }
    }
}
