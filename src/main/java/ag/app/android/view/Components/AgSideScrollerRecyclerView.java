/*
 * RecyclerView variant that keeps at most one item touch listener and intercepts a touch only when
 * both RecyclerView and a YScrollDetector-backed gesture detector accept it. Each requestLayout
 * also posts one extra layout pass at the current bounds. Once an adapter is set, later setAdapter
 * calls are ignored, and forceSetAdapter is the only way to replace it.
 */
package ag.app.android.view.Components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AgSideScrollerRecyclerView extends RecyclerView {

    /**
     * True while a posted layout runnable is pending; reset inside that runnable.
     */
    public boolean mRequestedLayout = false;
    public final GestureDetector mGestureDetector;
    /**
     * Holds at most one listener, because addOnItemTouchListener only adds while the list is
     * empty.
     */
    public final ArrayList listeners = new ArrayList<>();

    public AgSideScrollerRecyclerView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new AgRecyclerView.YScrollDetector());
    }

    public AgSideScrollerRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mGestureDetector = new GestureDetector(context, new AgRecyclerView.YScrollDetector());
    }

    public AgSideScrollerRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mGestureDetector = new GestureDetector(context, new AgRecyclerView.YScrollDetector());
    }

    @Override
    public final void addOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        // A second listener is dropped silently while one is registered; the first must be removed
        // before another can be added.
        if (listeners.isEmpty()) {
            listeners.add(onItemTouchListener);
            super.addOnItemTouchListener(onItemTouchListener);
        }
    }

    @Override
    public final void removeOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        // The list is only checked for emptiness, so removing an unregistered listener while
        // another is held still reaches super.
        if (!listeners.isEmpty()) {
            listeners.remove(onItemTouchListener);
            // RecyclerView also clears the intercepting listener, so a removed listener stops
            // receiving the ongoing gesture.
            super.removeOnItemTouchListener(onItemTouchListener);
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public final void requestLayout() {
        super.requestLayout();

        // Several calls before the runnable runs collapse into one pass; three requestLayout calls
        // in one frame post a single runnable.
        if (!mRequestedLayout) {
            mRequestedLayout = true;

            post(() -> {
                // Cleared first so a requestLayout triggered by the layout below can schedule
                // another pass.
                mRequestedLayout = false;

                layout(
                        getLeft(),
                        getTop(),
                        getRight(),
                        getBottom()
                );
                onLayout(
                        false,
                        getLeft(),
                        getTop(),
                        getRight(),
                        getBottom()
                );
            });
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so the gesture detector only sees events that RecyclerView itself
        // would intercept.
        return super.onInterceptTouchEvent(motionEvent) && mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void setAdapter(Adapter mAdapter) {
        // After the first adapter, any later call is ignored, setAdapter(null) included.
        if (super.getAdapter() == null)
            super.setAdapter(mAdapter);
    }

    public final void forceSetAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }


}
