/*
 * Declares a single POST endpoint that sends a JourneyTypeModel body, and only the result status
 * comes back.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.Booking.JourneyTypeModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface V3HotelApi {

    @POST("Journey/JourneyType")
    Call<Void> updateJourneyType(@Body JourneyTypeModel body);

}
