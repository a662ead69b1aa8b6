/*
 * Animation listener that makes its view VISIBLE when the animation ends; start and repeat events
 * are ignored.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.view.View;
import android.view.animation.Animation;

public final class ShowViewAnimationListener implements Animation.AnimationListener {
    private final View targetView;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Visibility changes only at the end, so a view that was hidden becomes visible once the
        // slide-in animation finishes.
        this.targetView.setVisibility(View.VISIBLE);
    }

    public ShowViewAnimationListener(View view) {
        this.targetView = view;
    }
}
