/*
 * Pairs a session token with an int level and stores values only. The no-argument constructor
 * leaves Token null and Level 0.
 */
package ag.app.android.Model.Login;

/**
 * Model used to receive a token and set level
 */
public class Sessions {

    private int Level;
    private String Token;

    public Sessions() {
    }

    public Sessions(String token, int level) {
        Token = token;
        Level = level;
    }

    public int getLevel() {
        return Level;
    }

    public String getToken() {
        return Token;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setToken(String token) {
        Token = token;
    }
}
