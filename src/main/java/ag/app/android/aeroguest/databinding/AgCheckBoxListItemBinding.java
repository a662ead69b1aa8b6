/*
 * Keeps a linear layout root and a child that is typed only as ViewGroup, so callers must cast to
 * reach anything more specific.
 */
package ag.app.android.aeroguest.databinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class AgCheckBoxListItemBinding {
    public final ViewGroup agCheckBox;
    public final LinearLayout rootView;

    public AgCheckBoxListItemBinding(LinearLayout linearLayout, ViewGroup viewGroup) {
        this.rootView = linearLayout;
        this.agCheckBox = viewGroup;
    }
}
