package ag.app.android.Event.Key.AssaAbloy;

/**
 * Asks the key screen to fetch the endpoint's state again.
 */
public class UpdateEndpointMessage {
}
