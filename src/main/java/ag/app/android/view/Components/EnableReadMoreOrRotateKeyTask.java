/*
 * Runs one of two deferred UI actions, chosen by classId. With 0 it re-enables the read-more
 * control of an UnderlinedItem; with any other value it rotates an image on an AgKeyMainLayout
 * back to rest and schedules EnableRowOrStartSpinningTask to start that layout's spinning. The
 * layout passed in must be of the type its classId expects, or the cast in run fails.
 */
package ag.app.android.view.Components;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import java.util.Objects;

public final class EnableReadMoreOrRotateKeyTask implements Runnable {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final LinearLayout layout;

    public EnableReadMoreOrRotateKeyTask(LinearLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every other id, not just 1, takes the rotation branch.
        switch (this.classId) {
            case 0:
                ((UnderlinedItem) this.layout).binding.readMore.setEnabled(true);
                break;
            default:
                AgKeyMainLayout agKeyMainLayout = (AgKeyMainLayout) this.layout;
                int i = AgKeyMainLayout.$r8$clinit;
                Objects.requireNonNull(agKeyMainLayout);
                // Rotates from 35 to 0 degrees around the bottom-right corner (pivots relative to
                // self; 1.0 is the full width and height).
                Animation rotateAnimation = new RotateAnimation(35.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                // The rotation waits 250 ms and then runs for 1000 ms, so it ends about 1250 ms
                // after it starts.
                rotateAnimation.setInterpolator(new FastOutLinearInInterpolator());
                rotateAnimation.setDuration(1000);
                rotateAnimation.setStartOffset(250);
                // Fill-after keeps the view at 0 degrees once the animation ends instead of
                // snapping back.
                rotateAnimation.setFillEnabled(true);
                rotateAnimation.setFillAfter(true);
                // The 1500 ms delay is counted from here, so startSpinning runs about 250 ms after
                // the 1250 ms of offset plus rotation has finished.
                new Handler().postDelayed(new EnableRowOrStartSpinningTask(agKeyMainLayout, 1), 1500);
                ((ImageView) agKeyMainLayout.binding.unlockingDoorLayout.mScrollEventAdapter).startAnimation(rotateAnimation);

        }
    }
}
