package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.view.View;

/**
 * Click handler shared by two screens: classId 0 opens the address of ProfileFragment, and
 * any other value is the plus sign of the first counter of AgTripleStepper.
 */
public final class ProfileAddressOrPlusSign1ClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ProfileAddressOrPlusSign1ClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((ProfileFragment) this.target).showInformation(UpdateUserPresenter.ContextKeys.Address);
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.target;
                // The three counts together never pass maxValue; at the limit the plus signs grey
                // out.
                if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                    stepper.setValues(stepper.value1 + 1, stepper.value2, stepper.value3);
                    stepper.highlightMinusSign(0, true);
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() >= stepper.maxValue) {
                        stepper.setAllPlusHighlights(false);
                    }
                    stepper.mPlusButtonListener.onPlusButtonClicked(1);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
