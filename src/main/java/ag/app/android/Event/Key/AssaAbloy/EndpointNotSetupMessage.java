package ag.app.android.Event.Key.AssaAbloy;

/**
 * The Mobile Keys SDK reported that its endpoint is not set up; carries the invitation to set it
 * up with.
 */
public class EndpointNotSetupMessage {
    public String UserId;
    public String EndpointId;
    public String InvitationCode;
    public String Status;
}
