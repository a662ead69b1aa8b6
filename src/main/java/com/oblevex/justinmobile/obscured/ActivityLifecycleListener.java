package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.os.Bundle;

/** Told of the app's activities' lifecycle; a listener overrides the events it needs. */
public interface ActivityLifecycleListener {
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
