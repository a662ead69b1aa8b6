/*
 * Retrofit callback that retries a failed call up to three times, one second apart, before
 * reporting the error. Both transport failures and non-2xx replies go through handleErrorRetry. It
 * either schedules a RetryRunnable, which re-enqueues a clone of the call with this same callback,
 * or calls onError once the retries are used up. Because the same instance is reused, retryCount
 * accumulates across attempts.
 */
package ag.app.android.Integration.api;

import ag.app.android.Event.LogoutUserMessage;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallbackWithRetry<T> implements Callback<T> {
    public final String TAG = getClass().getSimpleName();
    private final static int RETRY_COUNT = 3;
    public int retryCount = 0;

    public abstract void onSuccess(T model);

    public abstract void onError(ApiError error);

    public final void handleErrorRetry(Call<T> call, ApiError error) {
        Log.e(TAG, error.getLocalizedMessage());
        // The post-increment compares the old value. Counts 0, 1 and 2 schedule retries, so the
        // fourth failure (count 3) reaches onError and leaves the count at 4.
        if (retryCount++ < RETRY_COUNT) {
            // new Handler() binds to the Looper of the thread running this callback, so the retry
            // is posted back to that thread.
            new Handler().postDelayed(new RetryRunnable(this, call), 1000L);
        } else {
            onError(error);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        String msg = t.getMessage();
        handleErrorRetry(call, new ApiError(msg));
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            // 403 and 426 post a logout event but still go through the retry path like any other
            // error.
            if (response.code() == 403) {
                LogoutUserMessage unAuthorizedEvent = new LogoutUserMessage();
                unAuthorizedEvent.reason = "Not Authorized";
                EventBus.getDefault().post(unAuthorizedEvent);
            }

            if (response.code() == 426) {
                LogoutUserMessage unAuthorizedEvent = new LogoutUserMessage();
                unAuthorizedEvent.reason = "Upgrade Required";
                EventBus.getDefault().post(unAuthorizedEvent);
            }

            try {
                handleErrorRetry(call, ApiError.error(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                Log.d(TAG, "", e);
            }
        }
    }
}
