package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.DormaKaba.DormaKabaEndpointCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.DormaKabaEndpointWebSocketMessage;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a DormaKaba endpoint-created message. It logs it and reposts the parsed message on the
 * default EventBus.
 */
public final class DormaKabaEndpointCreatedHandler implements Handler {

    @Inject
    public AGLogger logger;

    public final DormaKabaEndpointCreatedMessage dormaKabaEndpointCreatedMessage;

    public DormaKabaEndpointCreatedHandler(String message, AeroGuestApplication aeroGuestApplication) {
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        // This can be null when the JSON has no message, and handleMessage then does nothing.
        dormaKabaEndpointCreatedMessage = new Gson().fromJson(message, DormaKabaEndpointWebSocketMessage.class).getMessage();
    }

    @Override
    public void handleMessage() {
        if (dormaKabaEndpointCreatedMessage != null) {
            logger.logI("DormaKaba endpoint created");
            EventBus.getDefault().post(dormaKabaEndpointCreatedMessage);
        }
    }
}
