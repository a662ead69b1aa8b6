/*
 * Pairs an id with a full name for one person a support ticket is assigned to. Ticket keeps a list
 * of these, and both values are stored as given.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;

public class AssignedTo implements Serializable {

    private String Id;
    private String Fullname;

    public AssignedTo() {
    }

    public AssignedTo(String id, String fullname) {
        Id = id;
        Fullname = fullname;
    }

    public String getFullname() {
        return Fullname;
    }

    public String getId() {
        return Id;
    }

    public void setFullname(String fullname) {
        Fullname = fullname;
    }

    public void setId(String id) {
        Id = id;
    }

}
