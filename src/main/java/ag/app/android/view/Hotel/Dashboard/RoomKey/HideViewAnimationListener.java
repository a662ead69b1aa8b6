/*
 * Animation listener that hides its target view once the animation ends; start and repeat events
 * are ignored.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.view.View;
import android.view.animation.Animation;

public final class HideViewAnimationListener implements Animation.AnimationListener {
    private final View targetView;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the view's layout space, so neighbouring views do not
        // shift when it disappears.
        this.targetView.setVisibility(View.INVISIBLE);
    }

    public HideViewAnimationListener(View view) {
        this.targetView = view;
    }
}
