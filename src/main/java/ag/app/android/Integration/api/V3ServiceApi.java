package ag.app.android.Integration.api;

import ag.app.android.Model.Hotel.AddOns;
import ag.app.android.Model.Hotel.HotelWifiModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface V3ServiceApi {

    @GET("Wifi/Hotel/{hotelId}")
    Call<HotelWifiModel> getHotelWifi(@Path("hotelId") String hotelId);

    @GET("AddOns/Hotel/{hotelId}")
    Call<List<AddOns>> getHotelAddOns(@Path("hotelId") String hotelId);
}
