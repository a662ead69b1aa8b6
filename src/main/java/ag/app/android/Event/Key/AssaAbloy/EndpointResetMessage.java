package ag.app.android.Event.Key.AssaAbloy;

/**
 * Tells the key screen that the endpoint is being set up again from a new invitation.
 */
public class EndpointResetMessage {
}
