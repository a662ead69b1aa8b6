/*
 * Retrofit interface for the door-key service. Unlock and open requests are sent as JSON bodies,
 * while key-chain update, delete and activation posts are form-encoded. Health queries per lock
 * vendor take user, device, guest and hotel identifiers, and door-list lookups put their
 * identifiers in the URL path. Site and lock-service-code lookups take only a hotel id. Retrofit
 * drops null query and form arguments, but rejects null path arguments before any request is sent.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.GuestKey.GuestKeyEndpointHealth;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockRequest;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockResponse;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockResponse;
import ag.app.android.Model.Key.Salto.SaltoKeyHealth;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Key.Tesa.RukoActivateRequest;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.Key.Tesa.RukoRevokeRequest;
import ag.app.android.Model.Key.onity.OnityActivateRequest;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.LockServiceCode;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * keychain service API
 */
public interface KeychainApi {
    /**
     * The configured converter serializes the request object as the JSON body and parses the reply
     * into GuestKeyUnlockResponse.
     */
    @POST("GuestKey/Unlock")
    Call<GuestKeyUnlockResponse> guestKeyUnlock(@Body GuestKeyUnlockRequest request);

    @POST("Hotek/Open")
    Call<HotekKeyUnlockResponse> openHotekDoor(@Body HotekKeyUnlockRequest request);

    /**
     * Returns the raw ResponseBody unconverted, so the caller has to read and close it.
     */
    @FormUrlEncoded
    @POST("Key/Chain")
    Call<ResponseBody> updateKeychain(@Field("UserId") String UserId, @Field("Context") String Context, @Field("DeviceId") String DeviceId);

    @FormUrlEncoded
    @POST("Key/Chain/Delete")
    Call<ResponseBody> deleteKeychain(@Field("UserId") String UserId, @Field("Context") String Context, @Field("DeviceId") String DeviceId);

    /**
     * The reply body is parsed into a Boolean by the converter, so a non-boolean body fails
     * conversion.
     */
    @FormUrlEncoded
    @POST("DormaKaba/Key/Chain/Activate")
    Call<Boolean> activateDormaKabaKeyChain(@Field("UserId") String UserId, @Field("Context") String Context, @Field("DeviceId") String DeviceId);

    @GET("DormaKaba/Key/Chain")
    Call<DormaKabaKeyChain> getDormaKabaKeyChain(@Query("userId") String UserId, @Query("context") String Context, @Query("deviceId") String DeviceId);

    /**
     * Returns the same model as getDormaKabaKeyChain, adding guest, booking, identifier and hotel
     * filters to the query.
     */
    @GET("DormaKaba/Key/Chain/Health")
    Call<DormaKabaKeyChain> getDormaKabaKeyChainHealth(
            @Query("userId") String UserId,
            @Query("context") String Context,
            @Query("deviceId") String DeviceId,
            @Query("guestId") String GuestId,
            @Query("bookingId") String BookingId,
            @Query("identifier") String Identifier,
            @Query("hotelId") String HotelId
    );

    /**
     * Generic health check; unlike several vendor-specific variants, it takes no booking or
     * identifier argument.
     */
    @GET("Key/Chain/Health")
    Call<EndpointHealth> getKeyChainHealth(
            @Query("userId") String UserId,
            @Query("context") String Context,
            @Query("deviceId") String DeviceId,
            @Query("guestId") String GuestId,
            @Query("hotelId") String HotelId
    );

    /**
     * Takes the same query set as the booking-aware health checks, plus guestName, which Retrofit
     * URL-encodes.
     */
    @GET("GuestKey/Health")
    Call<GuestKeyEndpointHealth> getGuestKeyEndpointHealth(
            @Query("userId") String UserId,
            @Query("context") String Context,
            @Query("deviceId") String DeviceId,
            @Query("guestName") String guestName,
            @Query("guestId") String GuestId,
            @Query("bookingId") String BookingId,
            @Query("identifier") String Identifier,
            @Query("hotelId") String HotelId
    );

    /**
     * Rooms is a list, so Retrofit writes one Rooms field per element: rooms [101, 102] becomes
     * Rooms=101&Rooms=102, and an empty list sends no Rooms field. Start and end dates go as
     * separate year, month and day integers.
     */
    @FormUrlEncoded
    @POST("Key/Chain/DoorUnlocked")
    Call<Void> doorUnlocked(
            @Field("HotelId") String hotelId,
            @Field("EndpointId") String endpointId,
            @Field("GuestId") String guestId,
            @Field("Rooms") List<String> rooms,
            @Field("Description") String description,
            @Field("CredentialId") String credentialId,
            @Field("StartDateYear") int startDateYear,
            @Field("StartDateMonth") int startDateMonth,
            @Field("StartDateDay") int startDateDay,
            @Field("EndDateYear") int endDateYear,
            @Field("EndDateMonth") int endDateMonth,
            @Field("EndDateDay") int endDateDay
    );

    /**
     * All six values go as form fields, and the Boolean result comes from converting the response
     * body.
     */
    @FormUrlEncoded
    @POST("DoorUnlockSession")
    Call<Boolean> postDoorUnlockSession(
            @Field("DeviceId") String deviceId,
            @Field("UserId") String userId,
            @Field("BookingId") String bookingId,
            @Field("HotelId") String hotelId,
            @Field("EventType") String eventType,
            @Field("DoorUnlockCaseId") String doorUnlockCaseId
    );

    @GET("Site")
    Call<Site> getSite(@Query("hotelId") String hotelId);

    /**
     * Identifies the guest by phone number and name as well as by ids, all sent as query
     * parameters.
     */
    @GET("Salto/Key/Chain/Health")
    Call<SaltoKeyHealth> getSaltoKey(
            @Query("userId") String userId,
            @Query("guestId") String guestId,
            @Query("phoneNumber") String phoneNumber,
            @Query("firstName") String firstName,
            @Query("lastName") String lastName,
            @Query("hotelId") String hotelId
    );

    @GET("Ruko/Key/Chain/Health")
    Call<RukoKeyChainHealth> getRukoKeyChainHealth(
            @Query("userId") String UserId,
            @Query("context") String Context,
            @Query("deviceId") String DeviceId,
            @Query("guestId") String GuestId,
            @Query("identifier") String Identifier,
            @Query("hotelId") String HotelId
    );

    @GET("Onity/Key/Chain/Health")
    Call<OnityKeyChainHealth> getOnityKeyChainHealth(
            @Query("userId") String UserId,
            @Query("context") String Context,
            @Query("deviceId") String DeviceId,
            @Query("guestId") String GuestId,
            @Query("hotelId") String HotelId
    );

    /**
     * Identifiers are percent-encoded into the path, so a value containing a slash stays inside
     * its one segment.
     */
    @GET("Hotek/Hotel/{hotelId}/User/{userId}/Guest/{guestId}")
    Call<DoorResponse> getHotekDoors(
            @Path("hotelId") String hotelId,
            @Path("userId") String userId,
            @Path("guestId") String guestId
    );

    @GET("Godo/Hotel/{hotelId}/Booking/{pmsBookingNumber}/{reservationNumber}")
    Call<DoorResponse> getGodoDoors(
            @Path("hotelId") String hotelId,
            @Path("pmsBookingNumber") String pmsBookingNumber,
            @Path("reservationNumber") String reservationNumber
    );

    /**
     * Takes four path identifiers; the template's literal segments, including the lowercase
     * booking, are sent as written.
     */
    @GET("SaltoKS/Hotel/{hotelId}/User/{userId}/Guest/{guestId}/booking/{bookingId}")
    Call<DoorResponse> getSaltoKSDoors(
            @Path("hotelId") String hotelId,
            @Path("userId") String userId,
            @Path("guestId") String guestId,
            @Path("bookingId") String bookingId
    );

    @GET("Ruko/Pin/Hotel/{hotelId}/User/{userId}/Guest/{guestId}/booking/{bookingId}")
    Call<DoorResponse> getTesaPinCodeDoors(
            @Path("hotelId") String hotelId,
            @Path("userId") String userId,
            @Path("guestId") String guestId,
            @Path("bookingId") String bookingId
    );

    @GET("Site/LockServiceCode")
    Call<LockServiceCode> getLockServiceCode(
            @Query("hotelId") String hotelId
    );

    /**
     * Call<Void> ignores any response body, so success is judged by the HTTP status alone.
     */
    @POST("Ruko/Key/Chain/Activate")
    Call<Void> activateRukoEndpoint(@Body RukoActivateRequest activateRequest);

    @POST("Ruko/Key/Chain/Terminate")
    Call<Void> revokeRukoEndpoint(@Body RukoRevokeRequest activateRequest);

    @POST("Onity/Key/Chain/Activate")
    Call<Void> activateOnityKey(@Body OnityActivateRequest onityActivateRequest);

}
