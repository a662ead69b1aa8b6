package ag.app.android.Event.Key.DormaKaba;

/**
 * The key service has synchronised the keys with the DormaKaba backend.
 */
public class DormaKabaKeySynchronizedMessage {
}
