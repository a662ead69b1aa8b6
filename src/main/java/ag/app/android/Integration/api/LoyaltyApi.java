/*
 * Declares the Retrofit endpoints for loyalty cards, members, entries, programs and registration
 * cards. Each method only builds a Call; nothing is sent until the caller executes or enqueues it.
 * Each {placeholder} in a path is filled from the String argument whose @Path name matches it.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.HasChanges;
import ag.app.android.Model.MyRewards.LoyaltyResponseModel;
import ag.app.android.Model.MyRewards.Member;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @GET("Card/User/{userId}")
    Call<LoyaltyResponseModel> getLoyaltyCardsForUserId(@Path("userId") String userId);

    @PUT("Member/{id}")
    Call<Member> updateMember(@Path("id") String id, @Body Member member);

    @POST("Member/Sign/RegistrationCard")
    Call<Void> postRegistrationCard(@Body CreateProgramRegistrationCardRequest body);

    @GET("Entry/Member/{memberId}")
    Call<List<Entry>> getEntries(@Path("memberId") String memberId);

    @GET("Hotel/{hotelId}")
    Call<List<Program>> getProgramsForHotel(@Path("hotelId") String hotelId);

    /**
     * Shares its path with setUserHasSeen below, and only the HTTP method differs: GET reads a
     * HasChanges body here.
     */
    @GET("Card/User/{userId}/IsSeen")
    Call<HasChanges> getHasChanges(@Path("userId") String userId);

    /**
     * Call<Void> drops any response body, so the caller learns only whether the POST succeeded.
     */
    @POST("Card/User/{userId}/IsSeen")
    Call<Void> setUserHasSeen(@Path("userId") String userId);

    @GET("RegistrationCard/Program/{id}/Latest")
    Call<ProgramRegistrationCard> getLatestRegistrationCard(@Path("id") String id);

}
