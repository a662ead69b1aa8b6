/*
 * Builds a RecyclerView that takes over a touch gesture only when it both wants to scroll and the
 * movement is more vertical than horizontal. It also merges repeated layout requests into one
 * layout pass posted to the view's queue. Every constructor creates the same gesture detector.
 */
package ag.app.android.view.Components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class AgRecyclerView extends RecyclerView
{

    /**
     * Reports a scroll only for mostly vertical movement, through YScrollDetector.
     */
    public final GestureDetector mGestureDetector;

    public AgRecyclerView(final Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public AgRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public AgRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent e)
    {
        // Both conditions must hold. Because && short-circuits, the detector only sees events for
        // which the RecyclerView itself would intercept.
        return super.onInterceptTouchEvent(e) && mGestureDetector.onTouchEvent(e);
    }

    public static final class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {

            // Example: a move of 3 px across and 10 px down gives 10 > 3, which counts as
            // vertical. Equal distances do not count.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    // Coalesces layout requests into a single layout pass posted to the message queue
    public boolean mRequestedLayout = false;

    /**
     * Still forwards every request to super. Only the extra direct layout call is coalesced:
     * several requests before the posted task runs produce a single call.
     */
    @Override
    @SuppressLint("WrongCall")
    public final void requestLayout() {

        super.requestLayout();
        if (!mRequestedLayout) {
            mRequestedLayout = true;
            post(new Runnable() {
                @Override
                public void run() {
                    // Cleared before calling layout, so a request made during that layout posts a
                    // fresh pass instead of being dropped.
                    mRequestedLayout = false;
                    // Lays the view out again within its current bounds, so the children are
                    // placed even when no layout traversal is scheduled.
                    layout(getLeft(), getTop(), getRight(), getBottom());
                }
            });
        }
    }
}
