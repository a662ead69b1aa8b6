package com.onesignal.outcomes.data;

import android.view.View;

/**
 * The app's own class under this name (not OneSignal's): binding of the key screen's "door unlock
 * error" state, its root layout (which logger also holds) and its image (dbHelper).
 */
public final class OSOutcomeEventsCache {
    private final View rootView;
    public final Object dbHelper;
    public final Object logger;

    public OSOutcomeEventsCache(View rootView, Object dbHelper, Object logger) {
        this.rootView = rootView;
        this.dbHelper = dbHelper;
        this.logger = logger;
    }

    public View getRoot() {
        return rootView;
    }
}
