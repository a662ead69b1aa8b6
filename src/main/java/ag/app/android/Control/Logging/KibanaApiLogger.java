/*
 * Builds one log entry from the current user, device id, level, optional metrics and message,
 * turns it into JSON with Gson, and sends it without waiting through broadcastApi. The token, the
 * app version and the device maker and model go along as separate arguments. preferences, context
 * and gson are injected, but broadcastApi is not, and postLog dereferences it, so it must be
 * assigned before the first call.
 */
package ag.app.android.Control.Logging;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.BroadcastApi;
import ag.app.android.Model.Request.LogRequest;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class for easily using a Kibana logger
 */
@Singleton
public final class KibanaApiLogger {

    @Inject
    public Preferences preferences;
    @Inject
    public Context context;
    @Inject
    public Gson gson;

    /**
     * Assigned from outside after construction, because the constructor and the factory leave it
     * unset.
     */
    public BroadcastApi broadcastApi;

    @Inject
    public KibanaApiLogger() {
    }

    /**
     * posts a log entry
     * @param metrics optional metrics of the entry
     * @param message optional message of the entry
     * @param levelString level of the entry
     */
    public final void postLog(final HashMap<String, Integer> metrics, String message, String levelString) {
        final LogRequest logRequest;
        // The user is read on every call, so each entry carries whoever is signed in at that
        // moment.
        User user = preferences.getCurrentUser();
        if (user != null) {
            logRequest = new LogRequest(
                    "Stayhub PROD", preferences.getDevId(),levelString,
                    metrics, "ANDROID", Build.VERSION.RELEASE,
                    user.getUserId(), message);
        }else {
            // With no current user the same fields are sent, and a constant UUID built from two
            // zero halves takes the user id position.
            logRequest = new LogRequest(
                    "Stayhub PROD", preferences.getDevId(),levelString,
                    metrics, "ANDROID", Build.VERSION.RELEASE, new UUID(0, 0).toString(), message);
        }
        String json = gson.toJson(logRequest);
        String appVersion = Utils.getAppVersion(context);
        // enqueue returns at once, so postLog finishes before the request does, and neither
        // callback acts on the outcome.
        broadcastApi.postLogJson(json, preferences.getToken(), appVersion, Build.MANUFACTURER, Build.MODEL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });

    }
}
