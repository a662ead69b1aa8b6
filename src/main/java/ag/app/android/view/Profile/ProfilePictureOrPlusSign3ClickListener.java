package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;

import android.view.View;

/**
 * Click handler shared by two screens: classId 0 opens the profile picture of ProfileFragment, and
 * any other value is the plus sign of the third counter of AgTripleStepper.
 */
public final class ProfilePictureOrPlusSign3ClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ProfilePictureOrPlusSign3ClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((ProfileFragment) this.target).showImageSelection();
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.target;
                // The three counts together never pass maxValue; at the limit the plus signs grey
                // out.
                if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                    stepper.setValues(stepper.value1, stepper.value2, stepper.value3 + 1);
                    stepper.highlightMinusSign(2, true);
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() >= stepper.maxValue) {
                        stepper.setAllPlusHighlights(false);
                    }
                    stepper.mPlusButtonListener.onPlusButtonClicked(3);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
