/*
 * A ViewPager that still swipes but also reports single taps to a click listener. A touch listener
 * feeds every event to a GestureDetector, and its listener calls the stored onClickListener with
 * the pager once a tap is confirmed as single.
 */
package ag.app.android.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that extends the behavior of the original one by
 * allowing a View.OnClickListener.
 */
public class ClickableViewPager extends ViewPager {
    public View.OnClickListener onClickListener;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);

        final GestureDetector gestureDetector =  new GestureDetector(context,
                new OnSingleTapConfirmedGestureListener(this));

        // This takes the view's only OnTouchListener slot, so a later setOnTouchListener call
        // would replace tap detection.
        setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);

            // Returning false is important, in order to let the ViewPager
            // handle gestures and implement the swipe-to-next/prev.
            return false;
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only stores the listener and does not call the superclass, so clicks come from the
        // gesture detector rather than the view's own click handling; null turns tap reporting
        // off.
        onClickListener = l;
    }

    public final class OnSingleTapConfirmedGestureListener
            extends GestureDetector.SimpleOnGestureListener {
        public final View view;

        public OnSingleTapConfirmedGestureListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only after the double-tap timeout passes with no second
            // tap, so a double tap never triggers the listener.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }

            return true;
        }
    }
}
