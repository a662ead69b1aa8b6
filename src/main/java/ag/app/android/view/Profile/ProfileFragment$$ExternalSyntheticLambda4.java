package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.view.View;

/**
 * Click handler shared by two screens: $r8$classId 0 opens the contact information of ProfileFragment, and
 * any other value is the minus sign of the third counter of AgTripleStepper.
 */
public final /* synthetic */ class ProfileFragment$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ProfileFragment$$ExternalSyntheticLambda4(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((ProfileFragment) this.f$0).showInformation(UpdateUserPresenter.ContextKeys.Contact);
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.f$0;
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
