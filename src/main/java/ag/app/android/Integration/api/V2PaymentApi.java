/*
 * Declares the Retrofit endpoints that list, create, rename and delete a customer's stored payment
 * methods, plus a card-type lookup. Each method returns an unsent Call, and ids fill the
 * {placeholders} by matching @Path names.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.PaymentTokens;
import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface V2PaymentApi {

    @GET("Customer/{customerId}/PaymentMethods")
    Call<List<CreditCard>> getAllCards(@Path("customerId") String customerId);

    /**
     * This is the same PaymentTokens body as createPaymentMethod, but the URL also carries a
     * billId, tying the new method to that bill.
     */
    @POST("Customer/{customerId}/Bill/{billId}/PaymentMethods")
    Call<PaymentMethod> createPaymentMethodFromPayment(@Path("customerId") String customerId, @Path("billId") String billId, @Body PaymentTokens request);

    @POST("Customer/{customerId}/PaymentMethods")
    Call<PaymentMethod> createPaymentMethod(@Path("customerId") String customerId, @Body PaymentTokens request);

    /**
     * Only the method id is in the URL, with no customer segment, and success carries no body.
     */
    @DELETE("PaymentMethods/{id}")
    Call<Void> deleteCard(@Path("id") String cardId);

    /**
     * PATCH sends a CardUpdateRequest body, and only the result status comes back.
     */
    @PATCH("PaymentMethods/{id}")
    Call<Void> updateCardName(@Path("id") String methodId, @Body CardUpdateRequest request);

    /**
     * The card number's first digits are sent as the number query parameter; the answer carries the
     * card's brand.
     */
    @GET("CardType")
    Call<PaymentMethod> validateCardType(@Query("number") String number);

}
