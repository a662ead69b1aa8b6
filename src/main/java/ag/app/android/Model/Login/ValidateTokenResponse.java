/*
 * Holds a validation reply as two strings, an email and a validity value.
 */
package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Model used to reply to third party login request.
 */
public class ValidateTokenResponse implements Serializable {

    /**
     * The validity is kept as text, not a boolean, so callers must compare the string themselves;
     * nothing here parses it.
     */
    private String IsValid;
    private String Email;

    public ValidateTokenResponse() {
    }

    public ValidateTokenResponse(String isValid, String email){
        IsValid = isValid;
        Email = email;
    }

    public String getEmail() {
        return Email;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setEmail(String mEmail) {
        this.Email = mEmail;
    }

    public void setIsValid(String mIsValid) {
        this.IsValid = mIsValid;
    }
}
