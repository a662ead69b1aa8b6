/*
 * Declares one POST endpoint that sends a ThreeDSecureLookupRequest body and reads a
 * ThreeDSecureLookupResponse back.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.ThreeDSecureLookupRequest;
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface V7PaymentApi {

    @POST("Payment/Adyen")
    Call<ThreeDSecureLookupResponse> payWithAdyen(@Body ThreeDSecureLookupRequest body);

}
