package ag.app.android.Event;

/**
 * Bluetooth was switched on or off.
 */
public class BluetoothActivationMessage {
    private final boolean isActivated;

    public BluetoothActivationMessage(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean isActivated() {
        return isActivated;
    }
}
