/*
 * Adapts Android's Application.ActivityLifecycleCallbacks to an ActivityLifecycleListener: each
 * lifecycle callback is passed unchanged, with the same arguments, to the listener held in
 * delegate. The methods are final, so a subclass cannot intercept or reorder the forwarding.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passthrough class used to manage the Lifecycle of contexts.
 *
 * This class forwards <code>Application.ActivityLifecycleCallbacks</code> to the
 * delegate listener.
 */
class ActivityLifecycleDelegate implements Application.ActivityLifecycleCallbacks {

    /**
     * Public and non-final, so whichever listener is stored here when a callback arrives receives
     * it; a null value would make every forwarded call throw NullPointerException.
     */
    public ActivityLifecycleListener delegate;

    public ActivityLifecycleDelegate(ActivityLifecycleListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        delegate.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        delegate.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        delegate.onActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        delegate.onActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        delegate.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        delegate.onActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        delegate.onActivityStopped(activity);
    }
}
