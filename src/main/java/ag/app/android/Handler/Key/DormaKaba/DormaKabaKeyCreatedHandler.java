package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyWebSocketMessage;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a DormaKaba key-created message. It logs it and reposts the parsed message on the
 * default EventBus.
 */
public final class DormaKabaKeyCreatedHandler implements Handler {

    @Inject
    public AGLogger logger;

    public final DormaKabaKeyCreatedMessage dormaKabaKeyCreatedMessage;

    public DormaKabaKeyCreatedHandler(String message, AeroGuestApplication aeroGuestApplication) {
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        // This can be null when the JSON has no message, and handleMessage then does nothing.
        dormaKabaKeyCreatedMessage = new Gson().fromJson(message, DormaKabaKeyWebSocketMessage.class).getMessage();
    }

    @Override
    public void handleMessage() {
        if (dormaKabaKeyCreatedMessage != null) {
            logger.logI("DormaKaba key created");
            EventBus.getDefault().post(dormaKabaKeyCreatedMessage);
        }
    }
}
