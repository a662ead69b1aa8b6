package androidx.core.provider;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each task on the thread of the given handler.
 */
public class RequestExecutor$HandlerExecutor implements Executor {

    private final Handler mHandler;

    public RequestExecutor$HandlerExecutor(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!mHandler.post(command)) {
            throw new RejectedExecutionException(mHandler.getLooper() + " is shutting down");
        }
    }
}
