/*
 * Carries one integer percentage; the no-arg constructor leaves it 0, and no range check is made
 * when it is set.
 */
package ag.app.android.Event.Key.AssaAbloy;

public class CredentialStatusUpdated {

  private int statusPercentage;

  public CredentialStatusUpdated() {
  }

  public CredentialStatusUpdated(int statusPercentage) {
    this.statusPercentage = statusPercentage;
  }

  public int getStatusPercentage() {
    return statusPercentage;
  }

  public void setStatusPercentage(int statusPercentage) {
    this.statusPercentage = statusPercentage;
  }
}
