/*
 * Declares the Retrofit endpoints for user accounts: profile fetch, create and update, email
 * management, phone confirmation, password reset, policy versions, social linking, passport OCR,
 * country codes, profile pictures and deletion. Each method returns an unsent Call. Several share
 * a path and differ only by HTTP method, so the verb decides the action.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.IdContainer;
import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.NewUser;
import ag.app.android.Model.User.PictureResponse;
import ag.app.android.Model.User.SocialMedia.LinkAccountRequest;
import ag.app.android.Model.User.TermsOfService.PrivacyPolicyUpdateRequest;
import ag.app.android.Model.User.TermsOfService.TermsAndConditionsUpdateRequest;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;
import ag.app.android.Model.User.TermsOfService.VersionCheckResponse;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.Passport.OCRRequest;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * V2 api for User endpoints
 */
public interface V2UserApi {

    /**
     * The same User path is used with GET to read, PUT to create and POST to update, and the id
     * goes in the query string here.
     */
    @GET("User")
    Call<User> getUserById(@Query("id") String id);

    /**
     * Creation replies with an IdContainer rather than the full User.
     */
    @PUT("User")
    Call<IdContainer> createUser(@Body NewUser body);

    @PUT("User/Email")
    Call<Email> addEmail(@Body AddEmailRequest body);

    /**
     * Both ids travel as query parameters, because this DELETE has no body.
     */
    @DELETE("User/Email")
    Call<Void> deleteEmail(@Query("userId") String userId, @Query("emailId") String emailId);

    /**
     * POST on User/Email sets the primary address with form fields, while PUT on the same path
     * adds an address.
     */
    @FormUrlEncoded
    @POST("User/Email")
    Call<Void> makeEmailPrimary(@Field("UserId") String userId, @Field("EmailId") String emailId);

    /**
     * This is a GET with only an identifier query parameter, and its reply body is discarded.
     */
    @GET("Confirmation/Email/SendEmailConfirmation")
    Call<Void> resendConfirmationMail(@Query("identifier") String identifier);

    @POST("Identity/Passport/OCR")
    Call<PassportResponse> checkOCR(@Body OCRRequest body);

    @DELETE("Master/User/Delete/Id")
    Call<Void> deleteProfileById(@Query("userId") String id);

    /**
     * This is the check that pairs with the getLatest…/update… calls below for terms and privacy
     * policy.
     */
    @GET("User/{userId}/Policies/Version/Check")
    Call<VersionCheckResponse> checkForUnsignedVersion(@Path("userId") String id);

    @GET("Policies/Latest/TermsAndConditions")
    Call<TermsOfServiceContent> getLatestTermsAndConditions();

    @PUT("User/UpdateTermsAndConditions")
    Call<Void> updateTermsAndConditions(@Body TermsAndConditionsUpdateRequest body);

    @GET("Policies/Latest/PrivacyPolicy")
    Call<TermsOfServiceContent> getLatestPrivacyPolicy();

    @PUT("User/UpdatePrivacyPolicy")
    Call<Void> updatePrivacyPolicy(@Body PrivacyPolicyUpdateRequest body);

    /**
     * The reply is kept as a raw ResponseBody, so the caller reads or closes it itself.
     */
    @POST("User")
    Call<ResponseBody> updateUser(@Body UpdateUserRequest body);

    @GET("User/Lookup/RestCountry")
    Call<ArrayList<CountryCode>> getCountryCode();

    /**
     * The Identifier field is filled from the phoneNumber argument, and the code is sent alongside
     * it as a form field.
     */
    @FormUrlEncoded
    @PUT("Confirmation")
    Call<ResponseBody> confirmPhoneNumber(@Field("Identifier") String phoneNumber, @Field("ConfirmationCode") String confirmationCode);

    @GET("Confirmation")
    Call<ResponseBody> checkPhoneNumber(@Query("phoneNumber") String phoneNumber);

    /**
     * Sends a code by SMS to the number of an account, for resetPassword.
     */
    @FormUrlEncoded
    @POST("Password/Reset/Code")
    Call<ResponseBody> sendPasswordResetCode(@Field("PhoneNumber") String phoneNumber);

    /**
     * Sets the account's new password when the code sent by sendPasswordResetCode is right.
     */
    @FormUrlEncoded
    @PUT("Password/Reset")
    Call<ResponseBody> resetPassword(@Field("PhoneNumber") String phoneNumber, @Field("ConfirmationCode") String confirmationCode, @Field("Password") String password);

    /**
     * The Facebook and LinkedIn links post the same LinkAccountRequest body to different paths.
     */
    @POST("User/Social/Facebook")
    Call<Void> linkAccountWithFacebook(@Body LinkAccountRequest body);

    @POST("User/Social/LinkedIn")
    Call<Void> linkAccountWithLinkedIn(@Body LinkAccountRequest body);

    @GET("User/UserByPhoneNumber")
    Call<User> getUser(@Query("phoneNumber") String phoneNumber);

    /**
     * The base64 image goes as one form field, so its '+', '/' and '=' characters are
     * percent-encoded, which adds to the body size.
     */
    @FormUrlEncoded
    @POST("User/Image")
    Call<PictureResponse> uploadProfilePicture(@Field("UserId") String userId, @Field("ImageBit64") String base64String);

}
