/*
 * Starts SEOS endpoint setup from an invitation push, but only when the message names an endpoint
 * different from the one saved in preferences, so a repeated invitation for the saved endpoint
 * does nothing. For a new endpoint it resets the saved activation status to false and saves the
 * new id. It then logs and counts the invitation, and posts a setup request followed by an
 * endpoint reset on EventBus.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.EndpointResetMessage;
import ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.KeyChain.ActivationStatus;

import android.util.Log;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SeosInvitationHandler extends BaseSeosHandler implements Handler {

    @Inject
    public AGLogger logger;

    public SeosInvitationHandler(String message, AeroGuestApplication aeroGuestApplication) {
        super(message, aeroGuestApplication);

        preferences = aeroGuestApplication.component.preferences();
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
    }

    @Override
    public void handleMessage() {
        // Example: saved id null or "A" with message "B" runs setup; saved "B" with message "B"
        // skips everything.
        if (preferences.getEndpointId() == null || !preferences.getEndpointId().equals(seosMessage.getEndpointId())) {
            // Preferences are updated before either event is posted, so the saved state already
            // names the new, not yet activated endpoint.
            preferences.sharedPreferences.edit()
                    .putString("ActivationStatus", preferences.gson.toJson(new ActivationStatus(false))).apply();
            preferences.setEndpointId(seosMessage.getEndpointId());

            logger.logI("Invitation status: " + seosMessage.getStatus());
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("InvitationCodeReceived", 1);
            }});
            SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
            // The user id comes from the envelope's id, not from the inner SEOS message.
            setupEndpointMessage.UserId = webSocketResponse.getId();
            setupEndpointMessage.EndpointId = seosMessage.getEndpointId();
            setupEndpointMessage.InvitationCode = seosMessage.getInvitationCode();
            setupEndpointMessage.Status = seosMessage.getStatus();
            Log.i("wstest", "ACTIVATING");
            EventBus.getDefault().post(setupEndpointMessage);

            EndpointResetMessage resetMessage = new EndpointResetMessage();
            EventBus.getDefault().post(resetMessage);



        }
    }
}
