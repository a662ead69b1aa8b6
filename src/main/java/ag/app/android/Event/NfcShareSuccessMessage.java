package ag.app.android.Event;

/**
 * Another phone has read the shared booking link from the emulated NFC tag.
 */
public class NfcShareSuccessMessage {
}
