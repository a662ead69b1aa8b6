/*
 * Holds a program's terms text, its version and whether the user has accepted it, with a
 * no-argument constructor, a full constructor, and getters and setters.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class ProgramTerms implements Serializable {

    private boolean Accepted;
    private String Terms;
    /**
     * A double, unlike the int Version in ProgramRegistrationCard.
     */
    private double Version;

    public ProgramTerms() {
    }

    public ProgramTerms(boolean Accepted, String Terms, double Version) {
        this.Accepted = Accepted;
        this.Terms = Terms;
        this.Version = Version;
    }

    public boolean getAccepted() {
        return Accepted;
    }

    public String getTerms() {
        return Terms;
    }

    public double getVersion() {
        return Version;
    }

    public void setAccepted(boolean Accepted) {
        this.Accepted = Accepted;
    }

    public void setTerms(String Terms) {
        this.Terms = Terms;
    }

    public void setVersion(double Version) {
        this.Version = Version;
    }

}
