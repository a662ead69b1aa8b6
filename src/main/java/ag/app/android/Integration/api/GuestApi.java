package ag.app.android.Integration.api;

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
}
