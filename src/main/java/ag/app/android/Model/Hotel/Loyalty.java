/*
 * Wraps a single loyalty program id as a Serializable holder with a getter and a setter.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class Loyalty implements Serializable {
    private String ProgramId;


    public Loyalty() {
    }

    public Loyalty(String programId) {
        ProgramId = programId;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }
}
