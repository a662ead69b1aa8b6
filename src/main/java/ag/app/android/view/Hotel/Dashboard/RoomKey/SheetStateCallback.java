/*
 * Dismisses the key fragment when its bottom sheet reaches the half-expanded or hidden state, so
 * dragging the sheet away closes the screen.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final HotekKeyFragment fragment;

    public SheetStateCallback(HotekKeyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int newState) {
        // Dragging, settling and expanded states are ignored; only these two states end the
        // screen.
        if(newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_HIDDEN)
            fragment.dismiss();
    }

    @Override
    public void onSlide(@NonNull View sheet, float slideOffset) {
        int id = sheet.getId();
    }
}
