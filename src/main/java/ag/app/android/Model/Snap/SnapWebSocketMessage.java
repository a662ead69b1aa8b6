package ag.app.android.Model.Snap;

import java.io.Serializable;

/**
 * Envelope of the web socket message that a snap check-in session was created for the user.
 */
public class SnapWebSocketMessage implements Serializable {
    private String Id;
    private String MessageId;
    private String Type;
    private SnapWebSocketResponse Message;

    public SnapWebSocketResponse getMessage() {
        return Message;
    }
}
