/*
 * Retrofit interface for place search and hotel content. It covers autocomplete predictions,
 * coordinates for a chosen prediction, a place near a latitude and longitude, rank reporting,
 * hotel info lookup and booking cancellation. Paths are relative and resolve against the Retrofit
 * base URL.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionCoordinatesResponse;
import ag.app.android.Model.BookAStay.PredictionResponse;
import ag.app.android.Model.BookAStay.RankRequest;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelInfoResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.HotelInfoRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookAStayApi {

    @GET("Search/Place/Autocomplete")
    Call<PredictionResponse> getAutoCompletePrediction(@Query("input") String input, @Query("sessionToken") String token);

    @GET("Search/Place/Autocomplete")
    Call<PredictionResponse> getAutoCompletePrediction(@Query("input") String input, @Query("sessionToken") String token, @Query("resultType") String resultType);

    @GET("Search/Location/{id}")
    Call<PredictionCoordinatesResponse> getPredictionCoordinates(@Path("id") String id, @Query("predictionGroupType") String predictionGroupType, @Query("predictionType") String predictionType, @Query("sessionToken") String sessionToken);

    @GET("Search/Location")
    Call<Prediction> getAroundLocation(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Call<Void> discards any response body, so only the status matters.
     */
    @POST("Search/Rank")
    Call<Void> postSearchRank(@Body RankRequest rankRequest);

    @POST("Content/Hotel/Info")
    Call<GrabHotelInfoResponseModel> postHotelContent(@Body HotelInfoRequestModel hotelInfoRequestModel);

    @DELETE("HotelBeds/Booking")
    Call<Void> cancelBooking(@Query("bookingReference") String bookingReference, @Query("guestId") String guestId, @Query("bookingId") String bookingId);
}
