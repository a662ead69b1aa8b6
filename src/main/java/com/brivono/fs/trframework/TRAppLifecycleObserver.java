package com.brivono.fs.trframework;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/** Follows the app's started activities and tells its listeners when the app state changes. */
public final class TRAppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onAppStateChanged(AppState state);

        void onIdleModeChanged();
    }

    public static TRAppLifecycleObserver sharedInstance;

    public final Context context;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public int startedActivities;
    public AppState state = AppState.Passive;

    public TRAppLifecycleObserver(Context context) {
        this.context = context.getApplicationContext();
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(this);
        }
        state = compute();
    }

    public static AppState getAppState() {
        return sharedInstance != null ? sharedInstance.state : AppState.Background;
    }

    public static AppState getState() {
        return getAppState();
    }

    public static AppState currentState() {
        return getAppState();
    }

    /** Re-reads the state (the lock screen may have changed) and tells listeners of a change. */
    public static void refreshState() {
        if (sharedInstance != null) {
            sharedInstance.update();
        }
    }

    public static boolean isPhoneLocked() {
        if (sharedInstance == null) {
            return false;
        }
        KeyguardManager keyguard = (KeyguardManager) sharedInstance.context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    private AppState compute() {
        if (startedActivities > 0) {
            return AppState.Listening;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked() ? AppState.Background : AppState.Passive;
    }

    private void update() {
        AppState next = compute();
        ArrayList<Listener> copy;
        synchronized (this) {
            if (next == state) {
                return;
            }
            state = next;
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onAppStateChanged(next);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        update();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        update();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
