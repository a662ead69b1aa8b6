/*
 * Holds the reply to a third-party login: a session token, an identifier, a level, an email and a
 * validity flag. It stores values only. The flag's accessors are isValid and setValid rather than
 * get and set names.
 */
package ag.app.android.Model.Login;

import java.io.Serializable;

/**
 * Model used to reply to Login Request
 */
public class ThirdPartyLoginResponse implements Serializable {

    /**
     * Token validation (True/False).
     */
    private boolean IsValid;
    private String Email;

    /**
     * An int that stays 0 after the no-argument constructor.
     */
    private int Level;
    private String Identifier;

    /**
     * The session token returned by the login
     */
    private String Token;

    /**
     * Takes the token first and the email last, an order unlike the field declarations.
     */
    public ThirdPartyLoginResponse(String token, String identifier, int level, boolean isValid, String email) {
        Token = token;
        Identifier = identifier;
        Level = level;
        IsValid = isValid;
        Email = email;
    }

    public ThirdPartyLoginResponse() {
    }

    public String getEmail() {
        return Email;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public int getLevel() {
        return Level;
    }

    public String getToken() {
        return Token;
    }

    public boolean isValid() {
        return IsValid;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }
}
