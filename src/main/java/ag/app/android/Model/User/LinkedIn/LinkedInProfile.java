package ag.app.android.Model.User.LinkedIn;

import java.io.Serializable;

/**
 * The LinkedIn member that signed in: id and names from the profile answer.
 */
public class LinkedInProfile implements Serializable {
    private String Id;
    private String FirstName;
    private String LastName;
    private String Email;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }
}
