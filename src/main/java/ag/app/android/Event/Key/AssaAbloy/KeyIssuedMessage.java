package ag.app.android.Event.Key.AssaAbloy;

/**
 * A key was issued to the guest's endpoint; carries the server's description of it.
 */
public class KeyIssuedMessage {

  private String Description;

  public KeyIssuedMessage(String description) {
    Description = description;
  }

  public String getDescription() {
    return Description;
  }
}
