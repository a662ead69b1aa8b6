/*
 * Reacts to a minibar row's stepper. At zero it hides the stepper again, and after any change it
 * makes the fragment recompute its total and purchase list.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.MinibarItem;

public final class MinibarItemStepperListener implements AgSingleStepper.AgStepperListener {
    public final MinibarFragment fragment;
    public final MinibarItem item;

    @Override
    public final void onValueChanged(int i) {
        // A stepper dropping to zero hides itself again
        if (i == 0) {
            item.isStepperVisible(false);
        }
        // Runs for every value, zero included, so removed units leave the total.
        fragment.calculateTotal();
    }

    public MinibarItemStepperListener(MinibarFragment minibarFragment, MinibarItem minibarItem) {
        this.fragment = minibarFragment;
        this.item = minibarItem;
    }
}
