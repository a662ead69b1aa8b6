package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.MinibarItem;

public final class MinibarFragment$$ExternalSyntheticLambda0 implements AgSingleStepper.AgStepperListener {
    public final MinibarFragment f$0;
    public final MinibarItem f$1;

    /**
     * The whole total is recalculated on every change, including a drop to zero.
     */
    @Override
    public final void onValueChanged(int i) {
        MinibarFragment fragment = this.f$0;
        MinibarItem item = this.f$1;
        // A stepper dropping to zero hides itself again
        if (i == 0) {
            item.isStepperVisible(false);
        }
        fragment.calculateTotal();
    }

    public MinibarFragment$$ExternalSyntheticLambda0(MinibarFragment minibarFragment, MinibarItem minibarItem) {
        this.f$0 = minibarFragment;
        this.f$1 = minibarItem;
    }
}
