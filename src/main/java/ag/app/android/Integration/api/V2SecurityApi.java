package ag.app.android.Integration.api;

import ag.app.android.Model.Login.LoginCredential;
import ag.app.android.Model.Login.LoginRequest;
import ag.app.android.Model.Login.ThirdPartyLoginRequest;
import ag.app.android.Model.Login.ThirdPartyLoginResponse;
import ag.app.android.Model.Security.AppVersionResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * V2 api for sessions, the app version and phone numbers
 */
public interface V2SecurityApi {

    @GET("AppVersion/Check")
    Call<AppVersionResponse> checkAppVersion(@Query("version") String version);

    @POST("Session")
    Call<LoginCredential> loginSession(@Body LoginRequest body);

    /**
     * Logs in with a Facebook or LinkedIn account; IsValid is false when no guest has it linked.
     */
    @POST("Session/ThirdParty")
    Call<ThirdPartyLoginResponse> loginThirdParty(@Body ThirdPartyLoginRequest body);

    @GET("Session/Logout")
    Call<ResponseBody> logoutUser(@Query("phoneNumber") String phoneNumber, @Query("deviceId") String deviceId);

    @GET("Session/SignIn")
    Call<JsonObject> signInVaerify(@Query("phoneNumber") String phoneNumber, @Query("userId") String userId);

    @GET("PhoneNumber/Validate")
    Call<PhoneNumberValidation> isValidPhoneNumber(@Query("phoneNumber") String phoneNumber);

    @GET("PhoneNumber/Validate/User")
    Call<PhoneNumberValidation> validateCellPhoneNumber(@Query("userId") String userId, @Query("phoneNumber") String phoneNumber);

    @GET("Countries")
    Call<ArrayList<CountryCode>> getCountries();
}
