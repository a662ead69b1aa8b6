/*
 * Base Retrofit callback that routes each reply to one of three hooks: onSuccess for 2xx,
 * onCustomServerError for status 520, and onError for every other failure. Before that, statuses
 * 403 and 426 post a LogoutUserMessage on the default EventBus. Status 429 posts a CooldownMessage
 * built from the JSON error body. These events are sent in addition to the hook, not in place of
 * it. Subclasses implement onSuccess and onError, and may override onCustomServerError, whose
 * default does nothing.
 */
package ag.app.android.Integration.api;

import ag.app.android.Event.CooldownMessage;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Model.Response.HttpErrorResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Keep
public abstract class ApiCallback<T> implements Callback<T> {

    private final String TAG = "ApiCallback";

    private final int UpgradeRequired = 426;
    private final int Cooldown = 429;
    private final int ServerError = 520;

    public abstract void onSuccess(T model);

    public abstract void onError(ApiError error);

    public void onCustomServerError(ServerErrorResponse error) { }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A transport failure carries no HTTP status, so the ApiError keeps its default code of
        // -1.
        String msg = t.getMessage();
        onError(new ApiError(msg));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // For 2xx the converted body is passed on as is, and may be null, for example on an empty
        // 204 reply.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {

            if (response.code() == 403) {
                LogoutUserMessage unAuthorizedEvent = new LogoutUserMessage();
                unAuthorizedEvent.reason = "Not Authorized";
                EventBus.getDefault().post(unAuthorizedEvent);
            }

            if (response.code() == UpgradeRequired) {
                LogoutUserMessage unAuthorizedEvent = new LogoutUserMessage();
                unAuthorizedEvent.reason = "Upgrade Required";
                EventBus.getDefault().post(unAuthorizedEvent);
            }

            if (response.code() == Cooldown) {
                Gson gson = new Gson();
                try {
                    // The error body is read as text and parsed. A parse or I/O failure is only
                    // printed, and a null parse result posts no event.
                    HttpErrorResponse res = gson.fromJson(response.errorBody().string(), HttpErrorResponse.class);
                    if (res != null) {
                        EventBus.getDefault().post(new CooldownMessage(res.getTimeOutSeconds()));
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }

            }

            if (response.code() == ServerError) {
                ServerErrorResponse res = null;
                Gson gson = new Gson();
                try {
                    // If reading the body throws IOException, res stays null and
                    // onCustomServerError receives null.
                    res = gson.fromJson(response.errorBody().string(), ServerErrorResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                onCustomServerError(res);
                // Returning here keeps a 520 reply from also reaching onError.
                return;
            }

            try {
                // The ApiError holds the HTTP status and the raw error body text, for example code
                // 404 with the server's message body.
                onError(ApiError.error(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                Log.d(this.TAG, "", e);
            }
        }
    }
}
