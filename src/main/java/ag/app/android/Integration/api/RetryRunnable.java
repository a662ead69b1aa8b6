/*
 * Runnable posted by ApiCallbackWithRetry that logs the attempt and re-enqueues a clone of the
 * failed call with the same callback.
 */
package ag.app.android.Integration.api;

import android.util.Log;

import retrofit2.Call;

public final class RetryRunnable implements Runnable {

    private final Call call;
    private final ApiCallbackWithRetry retry;

    public RetryRunnable(ApiCallbackWithRetry retry, Call call) {
        this.retry = retry;
        this.call = call;

    }

    @Override
    public final void run() {
        ApiCallbackWithRetry retry = this.retry;
        Call call = this.call;
        Log.v(retry.TAG, "Retrying... (" + retry.retryCount + " out of " + 3 + ")");
        // A Retrofit Call can run only once, so a clone is enqueued. The logged count is already
        // incremented, for example 1 of 3 on the first retry.
        call.clone().enqueue(retry);
    }
}
