/*
 * Holds the result of a login: an identifier, a user id, a context string, a boolean result flag
 * and a list of Sessions, each with a token and a level. It only stores values; nothing here
 * checks the flag or the list.
 */
package ag.app.android.Model.Login;

import java.util.List;

/**
 * Model used to respond a successful login
 */

public class LoginCredential {

    private String Identifier;
    private String UserId;
    private String Context;
    private boolean Result;
    /**
     * The list is kept by reference, not copied, so changes to the list passed in or returned by
     * getSessions show up here. It is null after the no-argument constructor.
     */
    private List<Sessions> Sessions;

    public LoginCredential() {
    }

    public LoginCredential(String identifier, String userId, String context, boolean result, List<Sessions> sessions) {
        Identifier = identifier;
        UserId = userId;
        Context = context;
        Result = result;
        Sessions = sessions;
    }

    public String getContext() {
        return Context;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public boolean getResult() {
        return Result;
    }

    public List<Sessions> getSessions() {
        return Sessions;
    }

    public String getUserId() {
        return UserId;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public void setSessions(List<Sessions> sessions) {
        Sessions = sessions;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
