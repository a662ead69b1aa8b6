// Stand-in for the Skeleton library (not served by Maven Central): shows a placeholder layout in place of a view until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final View view;
    private final int layoutResId;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.layoutResId = builder.mSkeletonLayoutResID;
    }

    /** Puts the placeholder where the view stands (same parent, index and layout parameters). */
    public void show() {
        if (!(view.getParent() instanceof ViewGroup) || layoutResId == 0) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutResId, parent, false);
        parent.addView(skeleton, parent.indexOfChild(view), view.getLayoutParams());
        view.setVisibility(View.GONE);
    }

    /** Takes the placeholder away and shows the view again. */
    public void hide() {
        if (skeleton != null && skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        skeleton = null;
        view.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final View view;
        public int mSkeletonLayoutResID;
        public boolean mShimmer = true;

        public Builder(View view) {
            this.view = view;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
