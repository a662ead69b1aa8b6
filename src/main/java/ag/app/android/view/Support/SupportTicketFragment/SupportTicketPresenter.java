/*
 * Loads a ticket's comments and posts new ones through SupportApi, then reports each outcome to
 * the attached SupportTicketView. getMessages records ticketID, and sendMessage uses it, so a load
 * must happen before any send. Every callback first checks isViewAttached, so a reply that arrives
 * after the view is detached is ignored.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.Support.CommentList;
import ag.app.android.Model.Support.SendCommentRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

public class SupportTicketPresenter extends BasePresenter<SupportTicketView> {
    @Inject
    public SupportApi supportApi;
    @Inject
    public Preferences preferences;
    /**
     * ticketID is set only by getMessages with a non-null ID. previousSentMessage is read and
     * cleared by the fragment when a send fails.
     */
    public String ticketID, previousSentMessage;
    @Inject
    public Context context;

    @Inject
    public SupportTicketPresenter() {
    }

    public void getMessages(String ticketId) {
        // A null ID returns without a request and keeps any earlier ticketID.
        if (ticketId == null) {
            return;
        }
        this.ticketID = ticketId;
        supportApi.getCommentsByTicketId(ticketId, preferences.getDevId()).enqueue(new ApiCallback<CommentList>() {
            @Override
            public void onSuccess(CommentList value) {
                if (!isViewAttached()) {
                    return;
                }

                if (value == null || value.getCommentList() == null) {
                    Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
                    return;
                }
                List<Comment> comments = value.getCommentList();
                Comment comment = comments.isEmpty() ? null : comments.get(comments.size() - 1);
                // When the thread ends with a comment not marked isSentFromAeroguest, an extra
                // item of type 3 is appended. An empty list gets no extra item.
                if (comment != null && !comment.isSentFromAeroguest()) {
                    comments.add(new Comment(3));
                }
                getView().showComments(comments);
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                // A connectivity check picks the message: no network shows a dialog through the
                // view, and any other failure shows a general snackbar.
                if (!NetworkUtils.isConnected(context)) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(serverErrorResponse.getDescription());
            }
        });
    }

    public void sendMessage(String message, String image) {
        if (isViewAttached()) {
            // The loader is hidden again by addCommentToList or showSentMessageError.
            getView().showSentMessageLoading(true);
        }
        String userId = preferences.getDevId();
        User user = preferences.getCurrentUser();
        // The sender ID defaults to the device ID and is replaced by the logged-in user's ID when
        // there is one. For example, with no current user the request carries
        // preferences.getDevId().
        if (user != null && user.getUserId() != null) {
            userId = user.getUserId();
        }
        // The anonymous callback can only capture effectively-final locals, and userId has been
        // reassigned, so it is copied here.
        String finalUserId = userId;
        supportApi.sendComment(new SendCommentRequest(ticketID, message, userId, image, (user = preferences.getCurrentUser()) != null ? user.getFullName() : null)).enqueue(new ApiCallback<Comment>() {
            @Override
            public void onSuccess(Comment value) {
                if (!isViewAttached()) {
                    return;
                }
                User currentUser = preferences.getCurrentUser();
                // The response body is not used. The shown comment is rebuilt from the sent text,
                // the image and the sender's full name and ID.
                getView().addCommentToList(new Comment(currentUser != null ? currentUser.getFullName() : null, message, finalUserId, image));
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                if (!NetworkUtils.isConnected(context)) {
                    // Both branches go through showSentMessageError, so the typed text is restored
                    // whichever message is shown.
                    getView().showSentMessageError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    getView().showSentMessageError(Utils.getString(context, R.string.comment_messageFailed));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showSentMessageError(serverErrorResponse.getDescription());
            }
        });
    }
}
