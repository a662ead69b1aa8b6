package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The steps of a passport chip read as a row of bars: the bars up to the step reached are filled.
 */
public class ScanningProgress extends LinearLayout {
    public static final int STEPS = 4;

    public ScanningProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STEPS; i++) {
            View bar = new View(context);
            LayoutParams params = new LayoutParams(0, Utils.convertDpToPixel(4, context), 1);
            params.setMargins(Utils.convertDpToPixel(2, context), 0, Utils.convertDpToPixel(2, context), 0);
            addView(bar, params);
        }
        setLoadProgress(0);
    }

    /**
     * Fills the first progress bars, e.g. 2 of the 4.
     */
    public void setLoadProgress(int progress) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(Utils.getColor(getContext(), i < progress ? R.color.AG_Purple : R.color.AG_LightGrey));
        }
    }
}
