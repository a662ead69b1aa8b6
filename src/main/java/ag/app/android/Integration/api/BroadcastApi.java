package ag.app.android.Integration.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Broadcast api: remote log entries
 */
public interface BroadcastApi {

    /**
     * The entry goes as a ready JSON string; the scalars converter sends it unchanged.
     */
    @POST("Log")
    Call<ResponseBody> postLogJson(@Body String json, @Header("AGID") String token,
                                   @Header("ApplicationVersion") String appVersion,
                                   @Header("DeviceManufacturer") String deviceManufacturer,
                                   @Header("DeviceModel") String deviceModel);
}
