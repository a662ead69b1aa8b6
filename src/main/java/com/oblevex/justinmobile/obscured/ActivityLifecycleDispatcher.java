/*
 * Fans each activity lifecycle event out to every listener in the public callbacks list. Each
 * callback method first takes a copy of the list under the list's own lock, then calls the
 * matching method on each listener in list order without holding the lock. Code that adds or
 * removes listeners works on callbacks directly and needs to lock on that same list for the copy
 * to see a consistent state.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/*
 * Dispatches activity lifecycle callbacks to multiple listeners.
 */

public class ActivityLifecycleDispatcher implements ActivityLifecycleListener {

    public ArrayList<ActivityLifecycleListener> callbacks = new ArrayList<ActivityLifecycleListener>();

    static {
        new ActivityLifecycleDispatcher();
    }

    /**
     * Private, so instances can only be created from inside this class.
     */
    private ActivityLifecycleDispatcher() {
    }

    // Snapshot the list so that callbacks can be (un)registered from a callback
    public final Object[] snapshotCallbacks() {
        synchronized (callbacks) {
            // Returns null rather than an empty array when there are no listeners, which is why
            // every dispatch method checks for null. Because the copy is taken first, a listener
            // removed during dispatch still gets the current event: with listeners [A, B], if A
            // removes B in onActivityStarted, B still receives that start.
            return callbacks.size() > 0 ? callbacks.toArray() : null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            // An exception thrown by one listener ends the loop, so the listeners after it miss
            // that event.
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityCreated(activity, savedInstanceState);
        }
    }


    @Override
    public final void onActivityDestroyed(Activity activity) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityDestroyed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Object[] objects = snapshotCallbacks();
        if (objects == null) return;

        for (Object obj : objects) {
            ActivityLifecycleListener l = (ActivityLifecycleListener) obj;
            l.onActivityStopped(activity);
        }
    }
}
