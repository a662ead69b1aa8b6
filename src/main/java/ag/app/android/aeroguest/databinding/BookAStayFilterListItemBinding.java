package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTripleStepper;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class BookAStayFilterListItemBinding {
    public final TextView bookAStayRoomText;
    public final AgTripleStepper occupancyFilter;
    public final LinearLayout rootView;

    /**
     * Order is root layout, then room label, then the occupancy stepper. Each is stored as passed.
     */
    public BookAStayFilterListItemBinding(LinearLayout linearLayout, TextView textView, AgTripleStepper agTripleStepper) {
        this.rootView = linearLayout;
        this.bookAStayRoomText = textView;
        this.occupancyFilter = agTripleStepper;
    }
}
