/*
 * Turns single taps on RecyclerView children into callbacks that carry the item position. Each
 * intercepted event is passed to a gesture detector, which reports true only when a single tap
 * completes. The adapter position of the child under that point is then sent to the listener. The
 * listener never claims events, so scrolling and child views keep working as usual.
 */
package ag.app.android.Control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Performing item click on recycler view
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public final OnItemClickListener mListener;
    public GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report a completed single tap.
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector only receives events that land on a child
        // while a listener is set.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(view.getChildAdapterPosition(childView));
        }
        // Returning false leaves the gesture with the RecyclerView, so onTouchEvent here is never
        // invoked.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
