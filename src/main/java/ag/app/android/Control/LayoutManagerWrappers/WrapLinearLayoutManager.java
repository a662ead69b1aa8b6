package ag.app.android.Control.LayoutManagerWrappers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off while a list is being
 * changed.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public boolean isScrollEnabled = true;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
