package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface V3PaymentApi {

    @PUT("PaymentMethods/{id}/Primary")
    Call<Void> setCardAsPrimary(@Path("id") String cardId, @Query("description") String description, @Query("isPrimary") boolean isPrimary);
}
