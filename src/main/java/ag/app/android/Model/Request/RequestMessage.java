/*
 * Holds a user's request thread as a list of Message objects plus a status string.
 * getRequestMessages returns a fresh empty list while the stored list is null, without storing it,
 * so items added to that returned list are lost; attach a list with setRequestMessages or the
 * constructor.
 */
package ag.app.android.Model.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestMessage implements Serializable {

    /**
     * Status strings offered by the class; setStatus and the constructor accept any string.
     */
    public final static String ACTIVE = "Active";
    public final static String SOLVED = "Solved";

    private String UserId;

    private List<Message> RequestMessages;

    private String Status;

    public RequestMessage() {
    }

    public List<Message> getRequestMessages() {
        return (RequestMessages == null) ? new ArrayList<Message>() : RequestMessages;
    }

    public RequestMessage(String userId, String status, ArrayList<Message> requestMessages) {
        UserId = userId;
        Status = status;
        RequestMessages = requestMessages;
    }


    public String getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setRequestMessages(List<Message> requestMessages) {
        RequestMessages = requestMessages;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
