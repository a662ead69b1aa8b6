/*
 * Pairs a check box with its text view, both supplied by the caller and stored as they are.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

public final class AgCheckBoxBinding {
    public final CheckBox checkBox;
    public final TextView mainText;

    public AgCheckBoxBinding(CheckBox checkBox2, TextView textView) {
        this.checkBox = checkBox2;
        this.mainText = textView;
    }
}
