package com.brivono.fs.trframework;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

/**
 * Timer class similar to Android timer.
 */
public final class UUTimer {
    /**
     * A map of all registered timer objects mapped to their timerId.
     */
    public static final HashMap<String, UUTimer> timers;

    /** Used to create a new thread specifically for handler stuff. */
    public static LooperThread timerThread;

    public String timerId;
    public TimerDelegate delegate;

    /** The number of milliseconds between callbacks. */
    public long delayMillis;

    /** Indicates whether to repeat the timer or just fire once and de-register. */
    public boolean repeating;

    /** User defined payload data. */
    public Object payload;

    /** The runnable task upon which this timer sets up during the handler postDelayed call. */
    public Runnable task;

    static {
        // Loading this class starts the shared "UUTimer" thread, so every timer callback runs on
        // that one thread, not the caller's.
        timers = new HashMap<>();
        timerThread = new LooperThread("UUTimer");
    }

    /** Delegate for timer callback. */
    public interface TimerDelegate {
        void onTimer();
    }

    public UUTimer(final String timerId, final long delayMillis, final boolean repeating,
                    final Object payload, final TimerDelegate delegate) {
        this.timerId = timerId;
        this.delayMillis = delayMillis;
        this.repeating = repeating;
        this.payload = payload;
        this.delegate = delegate;

        // Runs on the timer thread for each firing. Exceptions from the delegate are logged, so
        // they never reach the looper.
        this.task = new Runnable() {
            @Override
            public void run() {
                try {
                    // The delegate is read once into a local so it cannot change between the null
                    // check and the call.
                    TimerDelegate timerDelegate = UUTimer.this.delegate;
                    if (timerDelegate != null) {
                        timerDelegate.onTimer();
                    }
                } catch (Exception ex) {
                    ErrorLog.ex(ex);
                } finally {
                    // A one-shot timer is deregistered even when onTimer throws.
                    if (!UUTimer.this.repeating) {
                        cancel();
                    }
                }

                try {
                    // A repeating timer posts itself again only after onTimer returns, so each
                    // period counts from the end of the previous callback.
                    if (UUTimer.this.repeating) {
                        post();
                    } else {
                        removeCallbacks();
                    }
                } catch (Exception ex) {
                    ErrorLog.ex(ex);
                }
            }
        };
    }

    /**
     * Returns the timer associated with the passed in timerId or null if not found.
     * @param timerId This timers id.
     * @return The found timer or null if none exist with supplied timerId
     */
    public static UUTimer getTimer(final String timerId) {
        UUTimer result;

        // The map is shared between the timer thread and callers; every access locks on it.
        synchronized (timers) {
            result = timers.get(timerId);
        }

        return result;
    }

    /** Cancels this timer and removes it from the registered timers. */
    public final void cancel() {
        // Pending callbacks must be removed while task still refers to the runnable. Once task is
        // null, post and removeCallbacks do nothing, so a cancelled timer cannot be restarted.
        removeCallbacks();

        this.task = null;

        try {
            synchronized (timers) {
                timers.remove(timerId);
            }
        } catch(Exception ex) {
            ErrorLog.ex(ex);
        }
    }

    /** Removes this timers callback. The runnable task remains valid. */
    public final void removeCallbacks() {
        try {
            if (task != null) {
                // The handler is null only if the looper was unavailable at thread start; timers
                // then never fire or cancel, and the failure is only logged.
                Handler handler = timerThread.handler;
                if (handler != null) {
                    handler.removeCallbacks(task);
                } else {
                    Log.d(LooperThread.className, "Handler is null! unable to remove runnable!");
                }
            }
        } catch(Exception ex) {
            ErrorLog.ex(ex);
        }
    }

    /** Sends this timer to the UUTimer thread. */
    public final void post() {
        try {
            if (task != null) {
                System.currentTimeMillis();
                Handler handler = timerThread.handler;
                if (handler != null) {
                    // postDelayed counts uptime, so time spent in deep sleep does not count toward
                    // delayMillis.
                    handler.postDelayed(task, delayMillis);
                } else {
                    Log.d(LooperThread.className, "Handler is null! unable to post!");
                }
            }
        } catch(Exception ex) {
            ErrorLog.ex(ex);
        }
    }

    /**
     * Registering replaces any map entry with the same id without cancelling the old timer;
     * startTimer cancels first for that reason.
     */
    public final void register() {
        try {
            synchronized (timers) {
                timers.put(timerId, this);
            }
        } catch(Exception ex) {
            ErrorLog.ex(ex);
        }

        post();
    }

    /**
     * Sets up a timer to callback after the delayMillis have expired. If there is an existing
     * timer with the same timerId it will be cancelled before the new one starts.
     *
     * @param timerId A unique id for this timer
     * @param delayMillis The number of milliseconds to wait before calling the TimerDelegate's onTimer callback
     * @param payload An object payload that the user can include with the timer
     * @param delegate The TimerDelegate that will be called when the timer expires
     */
    public static void startTimer(String timerId, long delayMillis, Object payload, TimerDelegate delegate) {
        // The cancel comes before the delay check, so a delay of zero or less only stops an
        // existing timer.
        cancelTimer(timerId);

        if (delayMillis > 0) {
            new UUTimer(timerId, delayMillis, false, payload, delegate).register();
        }
    }

    /**
     * Cancels a timer.
     * @param timerId This timers id.
     */
    public static void cancelTimer(String timerId) {
        UUTimer timer = getTimer(timerId);

        if (timer != null) {
            timer.cancel();
        }

    }
}
