package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.Grab.BookingClaimResponse;
import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim;
import ag.app.android.Model.Hotel.Booking.Grab.ClaimBookingRequestModel;
import ag.app.android.Model.Hotel.Booking.Grab.ComparePMSRequest;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.RateHotelRequest;
import ag.app.android.Model.Hotel.RateHotelResponse;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.Model.RoomUpselling.UpsellingRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Hotel api V1: grabbing a booking into the app, room upgrades and hotel ratings.
 */
public interface HotelApi {

    /**
     * Null query values are left out of the request.
     */
    @GET("Grab/Hotel/{hotelId}")
    Call<GrabBookingResponseModel> grabBooking(@Path("hotelId") String hotelId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("userId") String userId, @Query("bookingNumber") String bookingNumber, @Query("productType") String productType);

    @GET("Grab/Hotel/{hotelId}/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Path("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber, @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName);

    @GET("Grab/Hotel/{hotelId}/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Path("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber, @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName, @Query("arrivalDate") String arrivalDate);

    @GET("Grab/Hotel/{hotelId}/Bookings")
    Call<List<DetermineGrabResponseModel>> grabBookingByHotelId(@Path("hotelId") String hotelId, @Query("userId") String userId, @Query("phoneNumber") String phoneNumber, @Query("email") String email, @Query("firstName") String firstName, @Query("lastName") String lastName, @Query("arrivalDate") String arrivalDate, @Query("pmsBookingNumber") String pmsBookingNumber);

    /**
     * Answers the booking whose PMS number matches the given one.
     */
    @POST("Grab/ComparePMS")
    Call<BookingToClaim> compareBookingPMS(@Body ComparePMSRequest body);

    @POST("Grab/Cooldown")
    Call<Void> incrementCooldownCounter();

    /**
     * Claims the listed bookings at the hotel into the guest's trips; answers each one's outcome.
     */
    @POST("Grab/Claim")
    Call<List<BookingClaimResponse>> claimBookings(@Body ClaimBookingRequestModel body);

    @GET("Upselling/Booking/{bookingId}/Options")
    Call<UpgradeRoomOptions> getRoomUpgradeOptions(@Path("bookingId") String bookingId);

    @GET("Upselling/Booking/{bookingId}/Options")
    Call<UpgradeRoomOptions> getRoomUpgradeOptions(@Path("bookingId") String bookingId, @Query("roomType") String roomType, @Query("features") String[] features);

    @GET("Upselling/Booking/{bookingId}/Rooms")
    Call<RoomUpsellingModel> getRoomUpselling(@Path("bookingId") String bookingId, @Query("features") String[] features);

    @PUT("Upselling/Upsell")
    Call<Void> upsellRoom(@Body UpsellingRequest body);

    @PUT("Upselling/RandomRoom")
    Call<Void> setRandomRoom(@Body UpsellingRequest body);

    @GET("Rating/Hotel/{hotelId}/Guest/{guestId}")
    Call<RateHotelResponse> getRating(@Path("hotelId") String hotelId, @Path("guestId") String guestId);

    @POST("Rating")
    Call<RateHotelResponse> rateHotel(@Body RateHotelRequest body);
}
