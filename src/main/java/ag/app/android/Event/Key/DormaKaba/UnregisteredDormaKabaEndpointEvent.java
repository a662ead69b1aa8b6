package ag.app.android.Event.Key.DormaKaba;

/**
 * The key service found its endpoint unregistered at DormaKaba: the keys must be set up again.
 */
public class UnregisteredDormaKabaEndpointEvent {
}
