package ag.app.android.Integration.api;

import ag.app.android.Model.Request.CreateRequestMessage;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Guest requests to the hotel and their message threads.
 */
public interface RequestApi {

    @GET("Request/Booking/{bookingId}/Guest/{guestId}")
    Call<List<Request>> getRequests(@Path("bookingId") String bookingId, @Path("guestId") String guestId);

    @GET("Request/{requestId}/Messages")
    Call<RequestMessage> getRequestMessages(@Path("requestId") String requestId);

    /**
     * Adds a guest's reply to a request's thread.
     */
    @POST("Request/{requestId}/Messages")
    Call<Void> sendRequestMessage(@Path("requestId") String requestId, @Body Message message);

    @PUT("Request/{requestId}/Seen")
    Call<Void> setRequestIsSeen(@Path("requestId") String requestId, @Query("isSeen") boolean isSeen);

    /**
     * Opens a new request; the answer carries the id the server gave it.
     */
    @POST("Request")
    Call<Request> createRequestMessage(@Body CreateRequestMessage body);
}
