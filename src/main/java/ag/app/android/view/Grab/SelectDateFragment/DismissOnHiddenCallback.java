/*
 * Dismisses the given SelectDateFragment as soon as its bottom sheet reaches the hidden state, and
 * ignores slide progress.
 */
package ag.app.android.view.Grab.SelectDateFragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DismissOnHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SelectDateFragment fragment;

    public DismissOnHiddenCallback(SelectDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(final View view, int newState) {
        // Dragging, settling, collapsed and expanded states all leave the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.fragment.dismiss();
        }
    }

    @Override
    public void onSlide(final View view, float slideOffset) {
    }
}
