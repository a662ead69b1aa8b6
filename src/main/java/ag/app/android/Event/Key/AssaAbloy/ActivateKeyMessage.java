/*
 * Mutable holder for a label and a description string; the no-arg constructor leaves both null
 * until the setters or the two-argument constructor fill them.
 */
package ag.app.android.Event.Key.AssaAbloy;

public class ActivateKeyMessage {

  private String Label;
  private String Description;

  public ActivateKeyMessage() {
  }

  public ActivateKeyMessage(String label, String description) {
    Label = label;
    Description = description;
  }

  public String getDescription() {
    return Description;
  }

  public String getLabel() {
    return Label;
  }

  public void setDescription(String description) {
    Description = description;
  }

  public void setLabel(String label) {
    Label = label;
  }
}
