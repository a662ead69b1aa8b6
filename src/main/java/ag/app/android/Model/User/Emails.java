/*
 * Wraps a list of Email entries; the list is kept by reference, so changes made through getEmails
 * show in this object.
 */
package ag.app.android.Model.User;

import java.io.Serializable;
import java.util.List;

public class Emails implements Serializable {
    public List<Email> Emails;

    public Emails() {}

    public Emails(List<Email> emails) {
        this.Emails = emails;
    }

    public List<Email> getEmails() {
        return Emails;
    }

    public void setEmails(List<Email> emails) {
        Emails = emails;
    }
}
