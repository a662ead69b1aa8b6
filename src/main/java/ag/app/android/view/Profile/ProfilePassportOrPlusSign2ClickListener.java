package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;

import android.view.View;

/**
 * Click handler shared by two screens: classId 0 opens the passport of ProfileFragment, and
 * any other value is the plus sign of the second counter of AgTripleStepper.
 */
public final class ProfilePassportOrPlusSign2ClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ProfilePassportOrPlusSign2ClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((ProfileFragment) this.target).showPassport();
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.target;
                // The three counts together never pass maxValue; at the limit the plus signs grey
                // out.
                if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                    stepper.setValues(stepper.value1, stepper.value2 + 1, stepper.value3);
                    stepper.highlightMinusSign(1, true);
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() >= stepper.maxValue) {
                        stepper.setAllPlusHighlights(false);
                    }
                    stepper.mPlusButtonListener.onPlusButtonClicked(2);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
