/*
 * Declares the Retrofit endpoints for reservations, booking sharing and takeover, NFC share
 * details, check-in start, hotel experiences, room types and sites. Each method returns an unsent
 * Call. Form-encoded methods send their @Field arguments as name=value pairs, and path
 * placeholders are matched by @Path name, not argument order.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingNFCDetails;
import ag.app.android.Model.Hotel.Booking.CheckInStartedRequest;
import ag.app.android.Model.Hotel.Booking.Grab.Site;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Booking.ReservationsModel;
import ag.app.android.Model.Hotel.Experience;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.User.ShareResponse;
import ag.app.android.Model.User.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface V2HotelApi {

    /**
     * pageState is a paging marker passed back in the query string, and pageSize limits the count
     * per page.
     */
    @GET("Reservation/User/{userId}")
    Call<ReservationsModel> getActiveReservations(@Path("userId") String userId, @Query("pageState") String pageState, @Query("pageSize") int pageSize);

    /**
     * Both archived overloads hit the same path. This one sends no pageState, and the next one
     * adds it for later pages.
     */
    @GET("Reservation/Archived/User/{userId}")
    Call<ReservationsModel> getArchivedReservations(@Path("userId") String userId, @Query("pageSize") int pageSize);

    @GET("Reservation/Archived/User/{userId}")
    Call<ReservationsModel> getArchivedReservations(@Path("userId") String userId, @Query("pageState") String pageState, @Query("pageSize") int pageSize);

    /**
     * The arguments are in the opposite order to the path segments, so bookingId must come first
     * even though {userId} appears first in the URL.
     */
    @GET("Reservation/User/{userId}/Booking/{bookingId}")
    Call<ReservationModel> getBooking(@Path("bookingId") String bookingId, @Path("userId") String userId);

    /**
     * All ten values go as form fields, and any null argument is left out of the body by Retrofit.
     */
    @POST("Booking/Share")
    @FormUrlEncoded
    Call<ShareResponse> shareBookingWithAGUser(@Field("SenderUserId") String senderId, @Field("SenderUserFirstName") String senderFirstName, @Field("SenderUserLastName") String senderLastName, @Field("SenderPhoneNumber") String senderPhoneNumber, @Field("SenderProfileImageUrl") String senderImageUrl, @Field("ReceiverUserId") String receiverId, @Field("ReceiverUserFirstName") String receiverFirstName, @Field("ReceiverUserLastName") String receiverLastName, @Field("ReceiverPhoneNumber") String receiverPhoneNumber, @Field("BookingId") String bookingId);

    /**
     * The PUT body is form-encoded with just the booking and guest ids, and any response body is
     * discarded.
     */
    @PUT("Booking/TakeOver")
    @FormUrlEncoded
    Call<Void> takeOverBooking(@Field("BookingId") String bookingId, @Field("GuestId") String guestId);

    /**
     * The booking is identified here by hotel, PMS booking number, reservation number and booking
     * id together.
     */
    @POST("Booking/Share/NFC")
    @FormUrlEncoded
    Call<ShareBookingNFCDetails> shareBookingNFCCredentials(@Field("HotelId") String hotelId, @Field("PMSBookingNumber") String pmsBookingNumber, @Field("ReservationNumber") String reservationNumber, @Field("BookingId") String bookingId);

    @POST("Guest/CheckinStarted")
    Call<Void> checkInStarted(@Body CheckInStartedRequest body);

    @GET("Experience/Published/Active")
    Call<List<Experience>> getHotelExperiences(@Query("HotelId") String hotelId);

    @GET("RoomType/Hotel/{hotelId}")
    Call<List<HotelRoomType>> getHotelRoomType(@Path("hotelId") String hotelId);

    /**
     * fromArchive is written into the query string as "true" or "false".
     */
    @GET("Hotel")
    Call<Hotel> getAeroGuestHotel(@Query("id") String id, @Query("fromArchive") boolean fromArchive);

    @GET("Hotel/Site/{chainCode}/{siteCode}")
    Call<Site> getSite(@Path("chainCode") String chainCode, @Path("siteCode") String siteCode);

    @GET("Booking/Share/NFC/Booking/{bookingId}/User/{userId}")
    Call<ShareBookingNFCDetails> getBookingNFCDetails(@Path("bookingId") String bookingId, @Path("userId") String userId);

    /**
     * The app user with this phone number; an error status when there is none.
     */
    @GET("User/Phone")
    Call<User> getUserByPhone(@Query("phoneNumber") String phoneNumber);

    /**
     * Takes the shared booking back from the guest.
     */
    @DELETE("Booking/Share")
    Call<Void> revokeSharing(@Query("guestId") String guestId, @Query("hotelId") String hotelId, @Query("pmsBookingNumber") String pmsBookingNumber, @Query("reservationNumber") String reservationNumber);

}
