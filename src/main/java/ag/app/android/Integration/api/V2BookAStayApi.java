package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.AvailabilityRequest;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;

import ag.app.android.Model.Payment.Bill;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Book-a-stay api
 */
public interface V2BookAStayApi {
    /**
     * Two overloads share this name. The request type picks the circle or square availability
     * endpoint.
     */
    @POST("Availability/Circle")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityCircleRequest body);

    @POST("Availability/Square")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityRequest body);

    /**
     * Hotel content reuses the circle request as its body.
     */
    @POST("Content/Hotel")
    Call<BookAStayHotelContent> getHotelBedHotelContent(@Body AvailabilityCircleRequest body);

    /**
     * Reserves a rate of a hotel for the dates and rooms given (HotelCode, ProviderCode,
     * ProviderName, StartDate, EndDate, RateKey, Rooms, UserId); the answer is the new booking's
     * bill, to pay before the stay is confirmed.
     */
    @POST("Reservation")
    Call<Bill> reserve(@Body JsonObject body);
}
