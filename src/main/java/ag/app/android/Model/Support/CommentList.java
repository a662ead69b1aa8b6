/*
 * Binds a ticket id to the list of Comment objects for that ticket.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable {

    private String TicketID;
    /**
     * The list is stored and returned as the same reference, not copied, so a caller's changes to
     * it show up here. It is null on a default-built instance.
     */
    private List<Comment> CommentList;

    public CommentList() {
    }

    public CommentList(String TicketID, List<Comment> commentList) {
        this.TicketID = TicketID;
        CommentList = commentList;
    }

    public List<Comment> getCommentList() {
        return CommentList;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setCommentList(List<Comment> commentList) {
        CommentList = commentList;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }
}
