package ag.app.android.Integration.api;

import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.RegistrationCard.PutRegistrationCardRequestModel;
import ag.app.android.Model.RegistrationCard.VerifyRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for hotel registration cards and verification images. getSignedGuestCard is
 * typed Call<Void>, so any card body is dropped and only the status is usable.
 * getVerificationImage needs a converter able to produce a String.
 */
public interface VerifyHotelApi {

    /**
     * Gets hotel registration card based on hotel id
     */
    @GET("Hotel/RegistrationCard/{hotelId}")
    Call<HotelRegistrationCard> getHotelRegistrationCard(@Path("hotelId") String hotelId);

    /**
     * Puts the signed registration card to the hotel registration endpoint
     */
    @PUT("Hotel/RegistrationCard/Sign")
    Call<Void> signRegistrationCard(@Body PutRegistrationCardRequestModel body);

    /**
     * Gets the signed registration card
     */
    @GET("Hotel/RegistrationCard/Sign/{hotelId}/{userId}/{guestId}")
    Call<Void> getSignedGuestCard(@Path("hotelId") String hotelId, @Path("userId")String userId, @Path("guestId")String guestId);

    /**
     * Posts image data for verification
     */
    @POST("Hotel/RegistrationCard/user/{userId}/booking/{bookingId}/images")
    Call<Void> uploadImageToRegistrationCard(@Path("userId")String userId, @Path("bookingId")String bookingId, @Body VerifyRequest body);

    /**
     * Returns value for configured verification image content
     */
    @GET("Hotel/RegistrationCard/user/{userId}/booking/{bookingId}/images")
    Call<String> getVerificationImage(@Path("userId") String userId, @Path("bookingId") String bookingId, @Query("verificationType") String imageType);
}
