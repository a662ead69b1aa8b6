package ag.app.android.Event.Key.AssaAbloy;

/**
 * Asks for the mobile keys endpoint to be set up with this invitation code.
 */
public class SetupEndpointMessage {
  public String UserId;
  public String EndpointId;
  public String InvitationCode;
  public String Status;
}
