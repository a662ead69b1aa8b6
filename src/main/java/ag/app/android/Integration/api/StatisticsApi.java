package ag.app.android.Integration.api;

import ag.app.android.Model.Statistics.SkipPaymentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {

    @POST("Statistics/SkipPayment")
    Call<Void> skipPayment(@Body SkipPaymentRequest body);
}
