/*
 * Builds a navigation drawer that, while it slides, scales down and shifts the content view set
 * through setContent, and switches the status bar's light-icon flag. Each slide event reads both
 * the activity and the content fields, so setContent has to be called before the user can open the
 * drawer. The open, close and state-change callbacks do nothing.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public class AgNavigationDrawer extends DrawerLayout {

    /**
     * Fraction of height the content loses when the drawer is fully open: scaleY is 1 - 0.2 *
     * offset, so 1.0 when closed, 0.9 at half open and 0.8 when fully open.
     */
    static final float MAX_SCALE = 0.2f;
    static final float MENU_SHIFT = 240; //dp

    public Activity activity;
    public View content;

    public AgNavigationDrawer(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final DrawerLayout.DrawerListener listener = new DrawerLayout.DrawerListener() {
            @Override
            public final void onDrawerStateChanged(final int newState) {
            }

            @Override
            public final void onDrawerSlide(final View drawerView, final float slideOffset) {

                if (content != null) {
                    final float scaleFactor = MAX_SCALE;
                    // The animator is started with zero duration, so each slide event applies the
                    // new scale and shift at once and the content follows the drawer frame by
                    // frame.
                    final ViewPropertyAnimator animator = content.animate()
                        .scaleY(1 - scaleFactor * slideOffset);
                    final DisplayMetrics metrics = new DisplayMetrics();
                    // Display metrics are read again on every slide event, so the shift follows
                    // the current window width, for example after a rotation.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Example: a width of 1080 px at density 3 gives 1080 / (1080 / 3) = 3, so a
                    // fully open drawer shifts 3 * 240 = 720 px. The divisions are in float, so
                    // density 2.625 gives 630 px.
                    final int screenWidth = metrics.widthPixels;
                    // Converts the dp shift to pixels
                    animator
                        .translationX(screenWidth / (screenWidth / getResources().getDisplayMetrics().density) * slideOffset * MENU_SHIFT)
                        .setDuration(0)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                }

                // An offset of exactly 0 means fully closed. The flag is ORed in, so the light
                // status bar is restored while the other system UI flags are kept.
                if (slideOffset == 0) {

                    int flags = content.getSystemUiVisibility();
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    content.setSystemUiVisibility(flags);
                    activity.getWindow().setStatusBarColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                }
                else {

                    // Any open position replaces all system UI flags with SYSTEM_UI_FLAG_VISIBLE
                    // (zero), which clears the light-status-bar flag and every other flag. Only
                    // the flags differ between the two branches.
                    content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    activity.getWindow().setStatusBarColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                }
            }

            @Override
            public final void onDrawerOpened(final View drawerView) {
            }

            @Override
            public final void onDrawerClosed(final View drawerView) {
            }
        };
        addDrawerListener(listener);
    }

    /**
     * Stores the activity whose window and status bar are styled and the view that is scaled and
     * shifted.
     */
    public void setContent(final Activity activity, final View content) {

        this.activity = activity;
        this.content = content;
    }
}
