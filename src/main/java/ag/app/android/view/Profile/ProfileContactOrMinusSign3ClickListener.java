package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.view.View;

/**
 * Click handler shared by two screens: classId 0 opens the contact information of ProfileFragment, and
 * any other value is the minus sign of the third counter of AgTripleStepper.
 */
public final class ProfileContactOrMinusSign3ClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ProfileContactOrMinusSign3ClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((ProfileFragment) this.target).showInformation(UpdateUserPresenter.ContextKeys.Contact);
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.target;
                // At zero the click does nothing; otherwise the count drops by one, never below
                // the counter's minimum.
                if (stepper.value3 != 0) {
                    stepper.setValues(stepper.value1, stepper.value2, stepper.value3 > stepper.childrenMinValue ? stepper.value3 - 1 : stepper.childrenMinValue);
                    if (stepper.value3 == stepper.childrenMinValue) {
                        stepper.highlightMinusSign(2, false);
                    }
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                        stepper.setAllPlusHighlights(true);
                    }
                    stepper.mMinusButtonListener.onMinusButtonClicked(3);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
