/*
 * Holds an email address together with a user id as a serializable pair; the two-argument
 * constructor fills both, while the no-argument one leaves them null until the setters run.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class AddEmailRequest implements Serializable {
    private String Email;
    private String UserId;

    public AddEmailRequest() {}

    public AddEmailRequest(String email, String userId) {
        Email = email;
        UserId = userId;
    }

    public String getEmail() {
        return Email;
    }

    public String getUserId() {
        return UserId;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
