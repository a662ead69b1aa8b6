package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback for calls whose answer nobody waits for: success and failure are both dropped.
 */
public abstract class ApiCallbackFireAndForget<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
