package ag.app.android.Event;

/**
 * Asks the application to end the session; reason tells why.
 */
public class LogoutUserMessage {
    public String reason;
}
