/*
 * Pairs an access-granted flag with an error message string. After the no-arg constructor the flag
 * is false and the message null, and the setters can change either one afterward.
 */
package ag.app.android.Event.Key.DormaKaba;

public class DormaKabaUnlockingStatusEvent {

  private String ErrorMessage;
  private boolean IsAccessGranted;

  public DormaKabaUnlockingStatusEvent() {
  }

  public DormaKabaUnlockingStatusEvent(boolean isAccessGranted, String errorMessage) {
    IsAccessGranted = isAccessGranted;
    ErrorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return ErrorMessage;
  }

  public boolean isAccessGranted() {
    return IsAccessGranted;
  }

  public void setAccessGranted(boolean accessGranted) {
    IsAccessGranted = accessGranted;
  }

  public void setErrorMessage(String errorMessage) {
    ErrorMessage = errorMessage;
  }
}
