/*
 * Summarizes one support ticket: id, topic, timestamp, image, its latest Comment, a
 * new-notification flag and the list of AssignedTo people. The constructor fills everything except
 * the notification flag, which stays false until setNewNotification is called. The comment and the
 * assignee list are held by the reference passed in.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;
import java.util.List;

public class Ticket implements Serializable {

    private String Image;
    private String TimeStamp;
    private String Topic;
    private String TicketID;
    /**
     * Holds a single Comment, not a thread; a whole thread is carried by CommentList, which has
     * its own ticket id field.
     */
    private Comment LastComment;
    private boolean NewNotification;

    /**
     * The field shares its name with its element type, so inside this class the bare name
     * AssignedTo means the field. The constructor's parameter of the same name shadows it, which
     * is why the constructor writes this.AssignedTo.
     */
    private List<AssignedTo> AssignedTo;

    public Ticket() {
    }

    public Ticket(String image, String timeStamp, String topic, String ticketID, Comment lastComment, List<AssignedTo> AssignedTo) {
        Image = image;
        TimeStamp = timeStamp;
        Topic = topic;
        TicketID = ticketID;
        LastComment = lastComment;
        this.AssignedTo = AssignedTo;
    }

    public List<AssignedTo> getAssignedTo() {
        return AssignedTo;
    }

    public String getImage() {
        return Image;
    }

    public Comment getLastComment() {
        return LastComment;
    }

    public String getTicketID() {
        return TicketID;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getTopic() {
        return Topic;
    }

    public boolean isNewNotification() {
        return NewNotification;
    }

    public void setAssignedTo(List<AssignedTo> assignedTo) {
        AssignedTo = assignedTo;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLastComment(Comment lastComment) {
        LastComment = lastComment;
    }

    public void setNewNotification(boolean newNotification) {
        NewNotification = newNotification;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

}
