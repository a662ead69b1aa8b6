package ag.app.android.aeroguest.databinding;

import android.view.View;

/**
 * Binding of the key screen's "door unlock error" state: its root layout (which logger also holds)
 * and its image (dbHelper). The first commit imports it under OneSignal's class name; OneSignal's
 * own class is the one the library loads, so this one lives here.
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
