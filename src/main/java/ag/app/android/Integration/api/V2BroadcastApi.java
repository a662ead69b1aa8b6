package ag.app.android.Integration.api;

import ag.app.android.Model.OneSignal.Player;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * V2 api for the push players of the broadcast service
 */
public interface V2BroadcastApi {

    @GET("Player")
    Call<Player> getPlayer(@Query("playerId") String playerId, @Query("agentId") String agentId, @Query("application") String application);

    @FormUrlEncoded
    @PUT("Player")
    Call<Void> createPlayer(@Field("AgentId") String agentId, @Field("Id") String id, @Field("PlayerId") String playerId,
                            @Field("Application") String application, @Field("Platform") String platform,
                            @Field("FirstName") String firstName, @Field("LastName") String lastName);

    @FormUrlEncoded
    @POST("Player")
    Call<Void> updatePlayer(@Field("AgentId") String agentId, @Field("PlayerId") String playerId, @Field("Application") String application,
                            @Field("Active") boolean active, @Field("LoggedIn") boolean loggedIn);

    @FormUrlEncoded
    @POST("Player/Notifications")
    Call<Void> enableNotifications(@Field("PlayerId") String playerId, @Field("AgentId") String agentId,
                                   @Field("Application") String application, @Field("Enabled") boolean enabled);
}
