package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Model.Support.Comment;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * The chat of one support ticket.
 */
public interface SupportTicketView extends View, Error {
    void scrollToBottom();

    void hideLoading();

    void showComments(List<Comment> comments);

    void showSentMessageError(String message);

    void addCommentToList(Comment comment);

    void showSentMessageLoading(boolean isLoading);
}
