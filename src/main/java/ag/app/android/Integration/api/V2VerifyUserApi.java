package ag.app.android.Integration.api;

import ag.app.android.Model.User.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface V2VerifyUserApi {

    /**
     * Creates a user for the phone number; the answer is the new user.
     */
    @POST("User")
    @FormUrlEncoded
    Call<User> createUser(@Field("PhoneNumber") String phoneNumber);
}
