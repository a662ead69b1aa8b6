package ag.app.android.Event;

/**
 * Location services were switched on or off.
 */
public class LocationStatusChangedMessage {
    private final boolean isActivated;

    public LocationStatusChangedMessage(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean isActivated() {
        return isActivated;
    }
}
