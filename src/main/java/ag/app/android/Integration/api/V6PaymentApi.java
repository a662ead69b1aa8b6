package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.ThreeDSecureLookupRequest;
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse;
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Payment api V6: card payments with 3-D Secure.
 */
public interface V6PaymentApi {

    /**
     * The lookup step: answers whether the card needs a challenge.
     */
    @POST("Payment/3DSecure/Start")
    Call<ThreeDSecureLookupResponse> start3dSecure(@Body ThreeDSecureLookupRequest body);

    /**
     * Pays the bill once the challenge is passed; the answer carries the receipt.
     */
    @POST("Payment/3DSecure/Continue")
    Call<ThreeDSecureLookupResponse> continue3dSecure(@Body ThreeDSecurePaymentRequest body);
}
