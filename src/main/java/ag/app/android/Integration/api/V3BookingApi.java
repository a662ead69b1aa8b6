package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import retrofit2.Call;
import retrofit2.http.GET;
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
}
