package ag.app.android.aeroguest.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the frame layout is exposed to callers of this binding.
 */
public final class AddCardSheetFragmentLayoutBinding {
    public final FrameLayout addCardSheetFrameLayout;

    public AddCardSheetFragmentLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.addCardSheetFrameLayout = frameLayout;
    }
}
