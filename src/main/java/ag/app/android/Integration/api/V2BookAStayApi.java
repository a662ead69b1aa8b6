/*
 * Declares three POST endpoints for hotel availability searches and hotel content. The two
 * getGeneralAvailability overloads differ only by request body type, which picks the Circle or
 * Square path.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.AvailabilityRequest;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Book-a-stay api
 */
public interface V2BookAStayApi {
    @POST("Availability/Circle")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityCircleRequest body);

    @POST("Availability/Square")
    Call<HotelsAvailabilityResponse> getGeneralAvailability(@Body AvailabilityRequest body);

    @POST("Content/Hotel")
    Call<BookAStayHotelContent> getHotelBedHotelContent(@Body AvailabilityCircleRequest body);
}
