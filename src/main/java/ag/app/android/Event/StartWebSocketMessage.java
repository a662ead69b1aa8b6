package ag.app.android.Event;

import ag.app.android.Model.User.User;

/**
 * Asks the application to open the user's web socket with these credentials.
 */
public class StartWebSocketMessage {
    public User user;
    public String UserId;
    public String Token;
    public String PhoneNumber;
    public String DevId;
    public boolean hardReset;
}
