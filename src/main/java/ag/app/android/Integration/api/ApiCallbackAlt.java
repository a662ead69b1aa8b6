/*
 * Lighter Retrofit callback. 2xx bodies go to onSuccess, while transport failures and non-2xx
 * statuses both go to onError, which does nothing unless overridden. No events are posted and the
 * error body is never read.
 */
package ag.app.android.Integration.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Keep
public abstract class ApiCallbackAlt<T> implements Callback<T> {

    public abstract void onSuccess(T model);

    public void onError(ApiError error) { }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String msg = t.getMessage();
        onError(new ApiError(msg));
    }

    /**
     * Non-2xx responses are reported through onError, as are transport failures.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            // The message joins status and reason phrase, for example "404 Not Found". The
            // ApiError code stays -1 because the message-only constructor is used.
            onError(new ApiError(response.code() + " " + response.message()));
        }
    }
}
