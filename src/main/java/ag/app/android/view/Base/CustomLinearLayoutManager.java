/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls run slower because it scales
 * the scroller's time per pixel.
 */
package ag.app.android.view.Base;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Multiplies the time per pixel, so 7 makes smooth scrolls seven times slower than a rate of
     * 25 / densityDpi.
     */
    public final float factor = 7.0f;

    public CustomLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: at 420 dpi, 25 / 420 * 7 ≈ 0.417, so a
                // 1000-pixel scroll takes about 417 ms.
                return (25.0f / ((float) displayMetrics.densityDpi)) * factor;
            }

            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
