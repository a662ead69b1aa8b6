package ag.app.android.Event;

import ag.app.android.Model.Snap.SnapWebSocketResponse;

/**
 * A snap check-in session was linked to a journey of the user (web socket message
 * "SnapToJourneyLinked").
 */
public class SnapCheckInWebSocketReceived {
    private final SnapWebSocketResponse response;

    public SnapCheckInWebSocketReceived(SnapWebSocketResponse response) {
        this.response = response;
    }

    public SnapWebSocketResponse getResponse() {
        return response;
    }
}
