/*
 * When the room key dialog is shown, this finds its standard bottom sheet container, sets the peek
 * height to the full display height from the fragment's displayMetrics, and expands it. It then
 * attaches the callback that tears down and dismisses the fragment when the sheet is hidden.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.R;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RoomKeyShowListener implements DialogInterface.OnShowListener {
    final RoomKeyBottomSheetFragment fragment;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(layout).setPeekHeight(fragment.displayMetrics.heightPixels);
        BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED);
        // A new callback is added each time the dialog is shown, so a dialog shown twice would
        // carry two callbacks.
        BottomSheetBehavior.from(layout).addBottomSheetCallback(new RoomKeyBottomSheetCallback(fragment));
    }

    public RoomKeyShowListener(RoomKeyBottomSheetFragment roomKeyBottomSheetFragment) {
        this.fragment = roomKeyBottomSheetFragment;
    }
}
