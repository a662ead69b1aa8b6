package ag.app.android.Control.Logging;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Integration.api.BroadcastApi;
import ag.app.android.Integration.api.HostSelectionInterceptor;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each level method passes its text to one KibanaApiLogger and returns this, so calls can be
 * chained, e.g. logger.logI(a).logW(b).
 */
@Singleton
public class AGLogger implements Serializable {


    @Inject
    public KibanaApiLogger kibanaApiLogger;

    public AGLogger(Context applicationContext){
        // The logger comes from the application's component, so the context's application must be
        // an AeroGuestApplication or this cast throws.
        KibanaApiLogger logger = ((AeroGuestApplication) applicationContext.getApplicationContext()).component.kibanaApiLoggerProvider
                .get();
        kibanaApiLogger = logger;
        // the Kibana logger posts its entries through the broadcast API
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.stayhub.example/Broadcast/API/V1/")
                .client(new OkHttpClient.Builder().addInterceptor(new HostSelectionInterceptor()).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        // postLog calls broadcastApi with no null check, so it must be set here before any log
        // method runs. The scalars converter comes before Gson, so the String body is sent as
        // plain text.
        logger.broadcastApi = retrofit.create(BroadcastApi.class);
    }


    /**
     * logs an Error
     * @param message the message you want to log
     * @return this
     */
    public final AGLogger logE(String message){
        kibanaApiLogger.postLog(null, message, "Error");
        return this;
    }

    /**
     * logs an Information
     * @param message the message you want to log
     * @return this
     */
    public final AGLogger logI(String message){
        kibanaApiLogger.postLog(null, message, "Information");
        return this;
    }

    /**
     * logs a Warning
     * @param message the message you want to log
     * @return this
     */
    public final AGLogger logW(String message){
        kibanaApiLogger.postLog(null, message, "Warning");
        return this;
    }

    /**
     * logs an information with additional metrics HashMap
     * @param metrics HashMap
     * @return this
     */
    public final AGLogger withMetricI(HashMap<String, Integer> metrics){
        // A metrics entry has no message text and is always logged at Information level.
        kibanaApiLogger.postLog(metrics, null, "Information");
        return this;
    }
}
