/*
 * Holds what is needed to post a comment on a support ticket: ticket id, text, identifier, an
 * image string and the sender's full name. Its fields are a subset of Comment's, with the
 * constructor taking the ticket id first and the full name last. Values are stored as given, and
 * any may be null on a default-built instance.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;

public class SendCommentRequest implements Serializable {

    private String Fullname;
    private String TicketID;
    private String CommentText;
    private String Identifier;
    private String CommentImage;

    public SendCommentRequest() {
    }

    public SendCommentRequest(String TicketID, String commentText, String identifier, String commentImage, String fullname) {
        this.TicketID = TicketID;
        CommentText = commentText;
        Identifier = identifier;
        CommentImage = commentImage;
        Fullname = fullname;
    }

    public String getCommentImage() {
        return CommentImage;
    }

    public String getCommentText() {
        return CommentText;
    }

    public String getFullname() {
        return Fullname;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setCommentImage(String commentImage) {
        CommentImage = commentImage;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public void setFullname(String fullname) {
        Fullname = fullname;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }
}
