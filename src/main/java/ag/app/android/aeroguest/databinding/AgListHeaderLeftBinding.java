package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class AgListHeaderLeftBinding {
    public final TextView headerListText;
    public final LinearLayout rootView;

    /**
     * Same shape as AgListHeaderBinding: the root first, then the header text view.
     */
    public AgListHeaderLeftBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.headerListText = textView;
    }
}
