/*
 * Retrofit interface that posts a token request to an absolute URL given by the caller, and
 * returns the raw JSON reply as a Gson JsonObject.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.apexx.ApexxFintechTokenRequest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApexxFintechApi {

    @POST
    Call<JsonObject> getApexxFintechEncryptedPayload(@Url String url, @Body ApexxFintechTokenRequest fintechTokenRequest);

}
