/*
 * Offers two separate services: building a bounded background thread pool, and, as a Handler,
 * announcing a BookingReceivedMessage on the default EventBus whenever handleMessage runs.
 */
package ag.app.android.Injection;

import ag.app.android.Event.BookingReceivedMessage;
import ag.app.android.Handler.Handler;

import androidx.appcompat.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public final class DatabaseModule implements Handler {
    public DatabaseModule() {}

    /**
     * Core and maximum size are both maximumPoolSize and the queue is unbounded, so the pool never
     * grows past that count and extra tasks wait instead of being rejected; a size of zero or less
     * throws IllegalArgumentException.
     */
    public ExecutorService createExecutorService(int maximumPoolSize, ThreadFactory threadFactory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), threadFactory);
        // Even core threads exit after 60 idle seconds, so a quiet pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);

        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to change its
        // sizes or timeout.
        ExecutorService executorService = Executors.unconfigurableExecutorService(
                executor);

        return executorService;
    }

    public DatabaseModule(R.drawable drawable) {}

    @Override
    public void handleMessage() {
        // Each call posts a new message object; subscribers registered for BookingReceivedMessage
        // on the default bus receive it.
        EventBus.getDefault().post(new BookingReceivedMessage());
    }
}
