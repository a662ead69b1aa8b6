package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.CreateBookingHotelModel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.SubClasses.BillingAddress;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Booking api V3.
 */
public interface V3BookingApi {

    /**
     * One booking of the signed-in guest.
     */
    @GET("Reservation/{bookingId}")
    Call<ReservationModel> getBooking(@Path("bookingId") String bookingId);

    /**
     * Saves the guest's contact details on a booking made in the app, before it is paid.
     */
    @PUT("Reservation/{bookingId}/Contact")
    Call<Void> updateBooking(@Path("bookingId") String bookingId, @Body BillingAddress contact);

    /**
     * Books a rate of a hotel for the stay and rooms given; the answer is the new booking's bill,
     * to pay before the stay is confirmed.
     */
    @POST("Reservation")
    Call<Bill> reserve(@Body CreateBookingHotelModel body);
}
