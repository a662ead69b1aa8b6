/*
 * Bottom sheet callback that closes the room key sheet when it reaches the hidden state: it ends
 * the fragment's tasks, then dismisses it.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RoomKeyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final RoomKeyBottomSheetFragment fragment;

    public RoomKeyBottomSheetCallback(RoomKeyBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        // terminateTasks unregisters receivers through getActivity(), so it runs before dismiss
        // starts removing the fragment; every other state, and every slide offset, is ignored.
        if (i == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.terminateTasks();
            fragment.dismiss();
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float slideOffset) {
    }
}
