package ag.app.android.Model.User.LinkedIn.Email;

import java.io.Serializable;

/**
 * The "handle~" object of LinkedIn's email answer.
 */
public class Handle implements Serializable {
    private String emailAddress;
}
