/*
 * Describes one email entry: an id, the address text and two flags for primary and approved
 * status. The no-argument constructor leaves both flags false and the strings null.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class Email implements Serializable {
    private String Id;
    private String  Address;
    private boolean IsPrimary;
    private boolean IsApproved;

    public Email() {}

    /**
     * The email parameter is stored in the Address field, which getEmail and setEmail also read
     * and write.
     */
    public Email(String id, String email, boolean primary, boolean approved) {
        Id = id;
        Address = email;
        IsPrimary = primary;
        IsApproved = approved;
    }

    public boolean getApproved() {
        return IsApproved;
    }

    public String getEmail() {
        return Address;
    }

    public String getId() {
        return Id;
    }

    public boolean getPrimary() {
        return IsPrimary;
    }

    public void setApproved(boolean approved) {
        IsApproved = approved;
    }

    public void setEmail(String email) {
        Address = email;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPrimary(boolean primary) {
        IsPrimary = primary;
    }
}
