/*
 * Handles a SEOS endpoint-status push. The base class parses and saves the message; handleMessage
 * posts an UpdateEndpointMessage so subscribers can reload the endpoint state.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Handler.Handler;

import org.greenrobot.eventbus.EventBus;

public final class SeosEndpointStatusHandler extends BaseSeosHandler implements Handler {
    public SeosEndpointStatusHandler(String message, AeroGuestApplication aeroGuestApplication) {
        super(message, aeroGuestApplication);

        preferences = aeroGuestApplication.component.preferences();
        AGLogger logger = aeroGuestApplication.component.providesLoggerProvider.get();
    }

    @Override
    public void handleMessage() {
        EventBus.getDefault().post(new UpdateEndpointMessage());
        // A null new status throws here, after the event above has already gone out.
        boolean active = seosMessage.getNewStatus().equals("ACTIVE");
    }
}
