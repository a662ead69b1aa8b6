/*
 * Retrofit interface for removing a guest by id, and for a form-encoded PUT that shares a booking
 * given hotel, PMS booking number, internal reservation number, email and phone.
 */
package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface BookingApi {

    @DELETE("Guest")
    Call<Void> removeGuest(@Query("id") String id);

    /**
     * Fields are form-encoded, and a null argument is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @PUT("Site/SharedBookingSignal")
    Call<Void> shareBookingWithNoneAGUser(@Field("HotelId") String hotelId,
                                          @Field("PMSBookingNumber") String pmsBookingNumber,
                                          @Field("InternalReservationNumber") String internalReservationNumber,
                                          @Field("Email") String email,
                                          @Field("Phone") String phone);
}
