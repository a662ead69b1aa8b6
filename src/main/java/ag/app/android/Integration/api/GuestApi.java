package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.GuestCheckInResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

public interface GuestApi {

    /**
     * The guest's expected arrival time, as an ISO date-time string.
     */
    @PUT("Guest/CheckInTime")
    @FormUrlEncoded
    Call<Void> checkInTime(@Field("GuestId") String guestId, @Field("CheckInTime") String checkInTime);

    /**
     * Checks the guest in, or pre-checks in before the arrival day. The answer holds the check-in
     * type and the room, when one is assigned.
     */
    @PUT("Guest/CheckIn")
    @FormUrlEncoded
    Call<GuestCheckInResponse> checkIn(@Field("GuestId") String guestId);
}
