package com.onesignal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The app's own view binding of the star button, under a OneSignal class name (the app's code
 * uses it so; OneSignal's class of this name, for e-mail subscription changes, goes unused).
 */
public class OSEmailSubscriptionStateChanges {
    public final RelativeLayout from;

    /** The star image. */
    public final View to;

    public OSEmailSubscriptionStateChanges(RelativeLayout rootView, ImageView star, int classId) {
        this.from = rootView;
        this.to = star;
    }
}
