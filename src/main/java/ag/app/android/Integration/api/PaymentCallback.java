/*
 * A Retrofit callback base that turns each HTTP outcome into one of four abstract hooks for
 * subclasses. A 2xx status goes to onSuccess. 520 and 521 bodies are parsed into typed errors and
 * stop there. Every other failure goes to onError as an ApiError. Along the way, 403 and 426 post
 * a LogoutUserMessage and 429 posts a CooldownMessage on the default EventBus before falling
 * through to the generic path.
 */
package ag.app.android.Integration.api;

import ag.app.android.Event.CooldownMessage;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Model.Response.HttpErrorResponse;
import ag.app.android.Model.Response.PaymentErrorResponse;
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
public abstract class PaymentCallback<T> implements Callback<T> {

    private final String TAG = "ApiCallback";

    private final int UpgradeRequired = 426;

    private final int Cooldown = 429;

    private final int ServerError = 520;

    private final int PaymentResponse = 521;

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // getMessage() may be null, in which case the ApiError carries a null message.
        String errorMessage = throwable.getMessage();
        ApiError apiError = new ApiError(errorMessage);
        onError(apiError);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers 200–299. body() may be null, for example on Call<Void>, and
        // onSuccess receives that null.
        if (response.isSuccessful()) {
            this.onSuccess(response.body());
        } else {

            // There is no return here, so a 403 posts the logout event and then still reaches the
            // generic onError at the end.
            if (response.raw().code() == 403){
                LogoutUserMessage logoutMessage = new LogoutUserMessage();
                logoutMessage.reason = "Not Authorized";
                EventBus.getDefault().post(logoutMessage);
            }

            if (response.raw().code() == UpgradeRequired){
                LogoutUserMessage logoutMessage = new LogoutUserMessage();
                logoutMessage.reason = "Upgrade Required";
                EventBus.getDefault().post(logoutMessage);
            }

            // A 429 posts a CooldownMessage with the server's timeout seconds and then continues.
            // If reading or parsing the body fails, only a stack trace is printed.
            if (response.raw().code() == Cooldown) {
                Gson gson = new Gson();
                try {
                    HttpErrorResponse httpErrorResponse = gson.fromJson(response.errorBody().string(), HttpErrorResponse.class);
                    if (httpErrorResponse != null) {
                        int seconds = httpErrorResponse.getTimeOutSeconds();
                        CooldownMessage message = new CooldownMessage(seconds);
                        EventBus.getDefault().post(message);
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            // If the body cannot be read, onCustomServerError still runs, with null. The return
            // keeps onError from also being called.
            if (response.raw().code() == ServerError) {
                Gson gson = new Gson();
                ServerErrorResponse serverError = null;

                try {
                    serverError = gson.fromJson(response.errorBody().string(), ServerErrorResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                onCustomServerError(serverError);
                return;
            }

            // This is the same pattern for 521: on a read failure onPaymentError receives null,
            // and the return skips onError.
            if (response.raw().code() == PaymentResponse) {
                Gson gson = new Gson();
                PaymentErrorResponse paymentError = null;

                try {
                    paymentError = gson.fromJson(response.errorBody().string(), PaymentErrorResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                onPaymentError(paymentError);
                return;
            }

            // This is reached for any non-2xx code not handled above, including 403, 426 and 429.
            // If the error body cannot be read, the failure is only logged and no hook runs.
            try {
                ApiError error = ApiError.error(response.raw().code(), response.errorBody().string());
                onError(error);
            } catch (IOException e) {
                Log.d(TAG, "", e);
            }
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onError(ApiError error);

    public abstract void onPaymentError(PaymentErrorResponse error);

    public abstract void onCustomServerError(ServerErrorResponse error);

}
