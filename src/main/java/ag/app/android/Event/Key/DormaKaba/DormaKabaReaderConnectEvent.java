package ag.app.android.Event.Key.DormaKaba;

/**
 * The key service is connected to a DormaKaba door reader.
 */
public class DormaKabaReaderConnectEvent {
}
