package ag.app.android.Integration.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface V3UserApi {

    /**
     * Sends a confirmation code by SMS to the number.
     */
    @POST("User/ConfirmationCode")
    @FormUrlEncoded
    Call<ResponseBody> sendConfirmationCode(@Field("PhoneNumber") String phoneNumber);
}
