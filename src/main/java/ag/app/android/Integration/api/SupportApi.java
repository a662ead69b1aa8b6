package ag.app.android.Integration.api;

import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.Support.CommentList;
import ag.app.android.Model.Support.CreateSupportTicketRequest;
import ag.app.android.Model.Support.SendCommentRequest;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.Support.Topic;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Support tickets of the signed-in user (the user comes from the auth token).
 */
public interface SupportApi {

    @GET("Ticket/User")
    Call<List<Ticket>> getTicketsByUserId();

    @GET("Topic")
    Call<List<Topic>> getTopics();

    /**
     * The topics that belong to one screen of the app.
     */
    @GET("Topic")
    Call<List<Topic>> getTopics(@Query("context") String context);

    @POST("Ticket")
    Call<Void> createSupportTicket(@Body CreateSupportTicketRequest body);

    @GET("Ticket/{ticketId}/Comments")
    Call<CommentList> getCommentsByTicketId(@Path("ticketId") String ticketId, @Query("devId") String devId);

    @POST("Ticket/Comment")
    Call<Comment> sendComment(@Body SendCommentRequest body);
}
