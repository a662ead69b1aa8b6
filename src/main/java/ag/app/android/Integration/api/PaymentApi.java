/*
 * Declares the Retrofit endpoints for bills, customers, receipts, currencies, stored-card 3-D
 * Secure steps and gateway data. Each method returns an unsent Call typed to the body it expects.
 * Path arguments fill the {name} placeholders by matching @Path names, and @Query arguments are
 * appended to the query string.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.CardinalLoggingModel;
import ag.app.android.Model.Payment.Customer;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest;
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse;
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest;
import ag.app.android.Model.Payment.adyen.AdyenPaymentMethodRequest;
import ag.app.android.Model.Payment.adyen.AdyenPaymentResultRequest;
import ag.app.android.Model.Payment.apexx.ApexxCredentialsResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentApi {

    /**
     * Retrofit binds by annotation name, not by the Java parameter name, so the argument called
     * userId fills the {customerId} segment.
     */
    @GET("Bill/Booking/{bookingId}/Customer/{customerId}")
    Call<Bill> getBillByUserId(@Path("bookingId") String bookingId, @Path("customerId") String userId);

    @GET("Customer/{id}")
    Call<Customer> getCustomer(@Path("id") String id);

    /**
     * bookingId is sent as ?bookingId=… here, while the next endpoint puts its id into the path.
     */
    @GET("Receipt/List")
    Call<List<Receipt>> getReceiptsForBooking(@Query("bookingId") String bookingId);

    @GET("Receipt/List/User/{id}")
    Call<List<Receipt>> getReceiptsByUserId(@Path("id") String userId);

    /**
     * The reply is read as a flat string-to-string map, so the body must be a single object whose
     * values are all strings.
     */
    @GET("Currency/All")
    Call<HashMap<String, String>> getCurrencies();

    /**
     * The PUT carries no body; the new currency travels only as the preferredCurrency query
     * parameter.
     */
    @PUT("Customer/{id}/Currency")
    Call<Void> updateCurrency(@Path("id") String id, @Query("preferredCurrency") String preferredCurrency);

    @POST("CreditCardOnFile/Authenticate")
    Call<ThreeDSecureLookupResponse> authenticateCreditCard(@Body ThreeDSecureLookupRequest body);

    @POST("CreditCardOnFile/Authorize")
    Call<ThreeDSecureLookupResponse> authorizeCreditCard(@Body ThreeDSecurePaymentRequest body);

    @POST("PaymentActivity/LogActionCodeError")
    Call<Void> LogActionCodeError(@Body CardinalLoggingModel body);

    @GET("Bill/{billId}")
    Call<Bill> getBill(@Path("billId") String billId);

    /**
     * The body must convert to a single Boolean; the path is filled from the argument passed as
     * bookingId.
     */
    @GET("Site/AutoChargeChooseRoom/Hotel/{BookingId}")
    Call<Boolean> getAutoCharge(@Path("BookingId") String bookingId);

    @GET("Apexx/Credentials")
    Call<ApexxCredentialsResponse> getApexxCredentials();

    /**
     * Both Adyen calls return raw Gson trees rather than model classes. Callers must read the
     * fields themselves, and getAdyenPaymentResult accepts any JSON shape.
     */
    @POST("Adyen/GetPaymentMethods")
    Call<JsonObject> getAdyenPaymentMethods(@Body AdyenPaymentMethodRequest body);

    @POST("Adyen/GetPaymentResult")
    Call<JsonElement> getAdyenPaymentResult(@Body AdyenPaymentResultRequest body);

}
