/*
 * Holds two text views handed in by the caller and keeps them unchanged; it looks nothing up
 * itself.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

public final class ActivityEntryBinding {
    public final TextView eventContent;
    public final TextView eventText;

    public ActivityEntryBinding(TextView textView, TextView textView2) {
        this.eventContent = textView;
        this.eventText = textView2;
    }
}
