package ag.app.android.Utils;

import ag.app.android.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimUtils {
    /**
     * Sets the visibility of a view to Visible, Invisible or Gone and uses the
     * appropriate animation (fade in, for Visible; fade out for Invisible and
     * Gone).
     *
     * @param view    View to set visibility.
     * @param visible Visibility to set on this view (Visible, Invisible or Gone).
     * @param context Context to use when generating the animation.
     */
    public static void animateVisibility(final View view, final int visible, Context context) {
        // If the view is already set to this visibility, do nothing
        if (view.getVisibility() == visible)
            return;

        Animation animation;

        // INVISIBLE and GONE both fade out. Any other value, which means VISIBLE, fades in.
        if (visible == View.INVISIBLE || visible == View.GONE)
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        else
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        // The animation starts before the visibility changes. A parent still draws a child that
        // has a running animation, so the fade-out stays visible after the view is set to
        // INVISIBLE or GONE.
        view.startAnimation(animation);
        view.setVisibility(visible);
    }
}
